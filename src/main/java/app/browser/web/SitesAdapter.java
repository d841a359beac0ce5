/*
 * A RecyclerView adapter over a SitesStore. When the store holds an overlay, position 0 is the
 * overlay's layout under TYPE_AD and every site moves down one position. Each site's view type
 * selects the SiteViewType in the map that inflates and binds its cell; the optional SitesBinder
 * then attaches the tag and click handlers. getSpanSize serves a grid layout's span lookup.
 */
package app.browser.web;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/** The sites grid's items: the store's ad overlay as a full-width first row, then its sites, each built by the SiteViewType of its view type. */
public class SitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type that gets a single column in getSpanSize.
     */
    static final int TYPE_THUMBNAIL = 3;
    static final int TYPE_AD = -1;

    private final Map<Integer, SiteViewType> viewTypes;
    private final SitesStore store;
    /**
     * Stays null until SitesPresenter sets it; until then cells are bound without tags or click
     * handlers.
     */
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
        if (viewType == TYPE_AD) {
            FrameLayout layout = store.getOverlay().layout;
            // The overlay's single layout instance is reused. It is first detached from any former
            // parent, because a view that already has a parent cannot be added to another.
            if (layout.getParent() != null) ((ViewGroup) layout.getParent()).removeView(layout);
            return new RecyclerView.ViewHolder(layout) {
            };
        }
        // The map must hold a factory for every view type a site can report, or get returns null
        // here.
        return viewTypes.get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The overlay row needs no binding; its content is the layout itself.
        if (position < adRows()) return;
        // Example: with an overlay, position 3 shows site 2; without one, it shows site 3.
        SiteEntry entry = store.get(position - adRows());
        viewTypes.get(entry.getViewType()).bind(holder, entry);
        if (binder != null) {
            binder.bind(holder.itemView, entry);
        }
    }

    @Override
    public int getItemCount() {
        return store.size() + adRows();
    }

    @Override
    public int getItemViewType(int position) {
        return position < adRows() ? TYPE_AD : store.get(position - adRows()).getViewType();
    }

    private int adRows() {
        // Recomputed on every call, so setting or clearing the overlay shifts all counts and
        // indices at once, and the grid has to be redrawn afterwards.
        return store.getOverlay() == null ? 0 : 1;
    }

    /** Thumbnails take one column, every other row the full width. */
    public int getSpanSize(int position, int spanCount) {
        // Example: with spanCount 3, a thumbnail takes 1 span, while the overlay or any other type
        // takes all 3.
        return getItemViewType(position) == TYPE_THUMBNAIL ? 1 : spanCount;
    }
}
