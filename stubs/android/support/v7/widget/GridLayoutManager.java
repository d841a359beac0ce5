// Stand-in for the support library's GridLayoutManager: lays a RecyclerView's item views out in
// rows of spanCount columns, each item as wide as the columns its span-size lookup gives it.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager {

    private final int spanCount;
    /**
     * Null until setSpanSizeLookup is called, where the support class starts with a lookup giving
     * each item one column; measure needs it set.
     */
    private SpanSizeLookup spanSizeLookup;
    private int[] offsets = new int[0];

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    /** Measures each item to its columns' width and returns the height of all rows. */
    int measure(ViewGroup parent, int width) {
        int top = 0;
        int rowHeight = 0;
        int column = 0;
        offsets = new int[parent.getChildCount() * 2];
        for (int i = 0; i < parent.getChildCount(); i++) {
            int span = spanSizeLookup.getSpanSize(i);
            // An item wider than spanCount is not rejected, as the support class does by throwing;
            // it is laid out past the right edge.
            if (column + span > spanCount) {
                top += rowHeight;
                rowHeight = 0;
                column = 0;
            }
            View child = parent.getChildAt(i);
            int left = width * column / spanCount;
            int right = width * (column + span) / spanCount;
            child.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY), heightSpec(child));
            offsets[i * 2] = left;
            offsets[i * 2 + 1] = top;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column += span;
        }
        return top + rowHeight;
    }

    void layout(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount() && i * 2 < offsets.length; i++) {
            View child = parent.getChildAt(i);
            int left = offsets[i * 2];
            int top = offsets[i * 2 + 1];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private static int heightSpec(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params != null && params.height >= 0) {
            return View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public abstract static class SpanSizeLookup {

        /** How many columns the item at the position takes. */
        public abstract int getSpanSize(int position);
    }
}
