package app.browser.web;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Map;

/** The sites grid's items: the store's sites, each built by the SiteViewType of its view type. */
public class SitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_THUMBNAIL = 3;

    private final Map<Integer, SiteViewType> viewTypes;
    private final SitesStore store;
    private SitesBinder binder;

    public SitesAdapter(Map<Integer, SiteViewType> viewTypes, SitesStore store) {
        this.viewTypes = viewTypes;
        this.store = store;
    }

    void setBinder(SitesBinder binder) {
        this.binder = binder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewTypes.get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteEntry entry = store.get(position);
        viewTypes.get(entry.getViewType()).bind(holder, entry);
        if (binder != null) {
            binder.bind(holder.itemView, entry);
        }
    }

    @Override
    public int getItemCount() {
        return store.size();
    }

    @Override
    public int getItemViewType(int position) {
        return store.get(position).getViewType();
    }

    /** Thumbnails take one column, every other row the full width. */
    public int getSpanSize(int position, int spanCount) {
        return getItemViewType(position) == TYPE_THUMBNAIL ? 1 : spanCount;
    }
}
