// Stand-in for the support library's GridLayoutManager.SpanSizeLookup (short name sx).
package app.browser.web;

public abstract class sx {

    /** getSpanSize: how many columns the item at the position takes */
    public abstract int a(int position);
}
