package app.browser.web;

public class SitesSpanSizeLookup extends sx {
    private SitesAdapter adapter;
    private int spanCount;

    public SitesSpanSizeLookup(int spanCount, SitesAdapter adapter) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    /**
     * Span width comes from the adapter, given the grid's total of spanCount columns.
     */
    @Override
    public int a(int position) {
        return adapter.getSpanSize(position, spanCount);
    }
}
