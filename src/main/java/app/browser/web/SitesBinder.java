/*
 * Connects every bound cell to the one shared SitesItemView. The cell carries its SiteEntry as its
 * tag, and the click handlers read that tag back. refresh redraws every row of the grid.
 */
package app.browser.web;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Joins the grid's cells to their sites and their taps to the item view; redraws the grid. */
public class SitesBinder {
    private final SitesItemView itemView;
    private final RecyclerView recyclerView;

    public SitesBinder(SitesItemView itemView, RecyclerView recyclerView) {
        this.itemView = itemView;
        this.recyclerView = recyclerView;
    }

    public void bind(View cell, SiteEntry entry) {
        // The tag is set before the listeners, so it is present by the time any click arrives;
        // SitesItemView casts it to SiteEntry.
        cell.setTag(entry);
        cell.setOnClickListener(itemView);
        cell.setOnLongClickListener(itemView);
    }

    public void refresh() {
        // notifyDataSetChanged rebinds every row, including the overlay row's count and position
        // shift.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
