package app.browser.web;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Shows one page of its adapter at a time; a horizontal fling turns to the next or previous page.
 * Page changes go to the listener (onPageSelected for the selected page).
 */
public class BannerPager extends FrameLayout {

    private final GestureDetector detector;
    private BannerPagerAdapter adapter;
    private ViewPager.OnPageChangeListener listener;
    private int current;

    public BannerPager(Context context) {
        super(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                setCurrentItem(current + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(BannerPagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (BannerPager.this.adapter == null) return;
                current = Math.max(0, Math.min(current, BannerPager.this.adapter.getCount() - 1));
                showPage();
            }
        });
        showPage();
    }

    public BannerPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) return;
        current = item;
        showPage();
        if (listener != null) listener.onPageSelected(item);
    }

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void showPage() {
        removeAllViews();
        if (adapter.getCount() > 0) addView(adapter.getView(current, this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Drops the listener, the adapter and the page (on destroy).
     */
    public void release() {
        listener = null;
        adapter = null;
        removeAllViews();
    }
}
