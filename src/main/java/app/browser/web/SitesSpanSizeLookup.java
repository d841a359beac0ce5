/*
 * Lets the grid ask the sites adapter how many columns each position spans, passing on the column
 * count given at construction.
 */
package app.browser.web;

import android.support.v7.widget.GridLayoutManager;

public class SitesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private SitesAdapter adapter;
    private int spanCount;

    public SitesSpanSizeLookup(int spanCount, SitesAdapter adapter) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getSpanSize(position, spanCount);
    }
}
