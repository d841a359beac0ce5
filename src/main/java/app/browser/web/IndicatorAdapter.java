/*
 * Supplies the onboarding pages: a count of two or three, and for each position a newly inflated
 * view whose image and background color are picked by index. The count is cached in pageCount and
 * changes only when updatePageCount runs.
 */
package app.browser.web;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tb.titan.browser.R;

class IndicatorAdapter extends BaseAdapter {

    final OnboardingFragment owner;

    private int pageCount;

    public IndicatorAdapter(OnboardingFragment owner) {
        this.owner = owner;
        // The count is fixed at construction, so a later change in the account check shows only
        // after another updatePageCount call.
        updatePageCount();
    }

    /**
     * Two pages normally, three when the account check passes.
     */
    public void updatePageCount() {
        pageCount = 2;
        if (owner.activity.getAdModule().hasAccount()) {
            pageCount = 3;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 0, and any position past 2, keeps these defaults, while 1 and 2 swap in their
        // own pair.
        int colorRes = R.color.e6;
        int imageRes = R.drawable.i6;
        switch (position) {
            case 1:
                colorRes = R.color.e7;
                imageRes = R.drawable.i7;
                break;
            case 2:
                colorRes = R.color.e8;
                imageRes = R.drawable.i8;
                break;
            default:
                break;
        }

        // A new view is inflated on every call and convertView is never reused.
        View view = View.inflate(owner.activity, R.layout.cj, null);
        ImageView imageView = view.findViewById(R.id.fc);
        imageView.setImageResource(imageRes);
        view.setBackgroundResource(colorRes);
        return view;
    }
}
