// Stand-in for the support library's RecyclerView: a ScrollView holding one view per item of its
// Adapter, placed by its GridLayoutManager. Views are built for every item and not recycled.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    private final ViewGroup items;
    private final List<ViewHolder> holders = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        items = new ViewGroup(context) {
            @Override protected void onMeasure(int widthSpec, int heightSpec) {
                int width = MeasureSpec.getSize(widthSpec);
                setMeasuredDimension(width, layoutManager.measure(this, width));
            }

            @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
                layoutManager.layout(this);
            }
        };
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        items.requestLayout();
    }

    /**
     * Ignores its argument and keeps no animator, where the support class runs the animator's item
     * animations.
     */
    public void setItemAnimator(ItemAnimator itemAnimator) {
    }

    /**
     * Ignores its argument, which in the support class lets adapter changes skip a full layout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void rebuild() {
        items.removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = create(position);
            holders.add(holder);
            items.addView(holder.itemView);
        }
    }

    private ViewHolder create(int position) {
        int viewType = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(items, viewType);
        holder.viewType = viewType;
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private void rebind(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        ViewHolder holder = holders.get(position);
        if (holder.viewType != adapter.getItemViewType(position)) {
            holder = create(position);
            holders.set(position, holder);
            items.removeViewAt(position);
            items.addView(holder.itemView, position);
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Needs the adapter set on a RecyclerView first, as owner is null before that; the support
         * class's adapter does nothing when unobserved.
         */
        public final void notifyDataSetChanged() {
            owner.rebuild();
        }

        public final void notifyItemChanged(int position) {
            owner.rebind(position);
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Items change without animation here. */
    public abstract static class ItemAnimator {
    }
}
