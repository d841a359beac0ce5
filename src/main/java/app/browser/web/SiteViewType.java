/*
 * Base for the sites grid's per-type factories: a subclass only names a layout resource.
 * SitesAdapter calls create to inflate that layout and bind to put a site's title into it.
 */
package app.browser.web;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tb.titan.browser.R;

/** Builds the item view of one view type of the sites grid and shows a site in it. */
public abstract class SiteViewType {
    private final int layout;

    protected SiteViewType(int layout) {
        this.layout = layout;
    }

    public RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false so that RecyclerView can attach the view itself. The empty
        // anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    /**
     * Every layout used here must contain a TextView with the id site_title, since bind looks it
     * up and casts it.
     */
    public void bind(RecyclerView.ViewHolder holder, SiteEntry entry) {
        ((TextView) holder.itemView.findViewById(R.id.site_title)).setText(entry.getTitle());
    }
}
