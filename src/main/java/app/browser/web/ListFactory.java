/*
 * Builds its rows from the site_list layout. The base bind fills the shared fields first, then
 * this method adds the address to the site_url view.
 */
package app.browser.web;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tb.titan.browser.R;

/** View type 5 of the sites grid: a full-width row with the site's title and address. */
public class ListFactory extends SiteViewType {
    public ListFactory() {
        super(R.layout.site_list);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, SiteEntry entry) {
        super.bind(holder, entry);
        ((TextView) holder.itemView.findViewById(R.id.site_url)).setText(entry.getUrl());
    }
}
