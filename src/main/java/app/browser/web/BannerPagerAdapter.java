package app.browser.web;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pager's pages, taken from an IndicatorAdapter.
 */
public class BannerPagerAdapter {

    private final IndicatorAdapter pages;

    public BannerPagerAdapter(IndicatorAdapter pages) {
        this.pages = pages;
    }

    public int getCount() {
        return pages.getCount();
    }

    View getView(int position, ViewGroup parent) {
        return pages.getView(position, null, parent);
    }

    public void notifyDataSetChanged() {
        pages.notifyDataSetChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        pages.registerDataSetObserver(observer);
    }
}
