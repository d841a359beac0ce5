/*
 * Keeps the grid's list of sites and its optional ad overlay in memory. It also keeps the last
 * fetched site-list JSON under the key sites in a private SharedPreferences file named
 * sites_cache. The cache methods are static and need only a Context, so SiteRequest writes and
 * SitesPresenter reads without sharing an instance.
 */
package app.browser.web;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The sites the grid shows, and the cached site list (JSON) that the last refresh fetched. */
public class SitesStore {
    private final List<SiteEntry> sites = new ArrayList<>();
    private OverlayEvent overlay;

    public void setSites(List<SiteEntry> entries) {
        // Replaces the whole list. The entries are copied into the store's own list, so later
        // changes to the caller's list do not reach the grid.
        sites.clear();
        sites.addAll(entries);
    }

    /** The ad overlay shown as the grid's first row, or null. */
    public OverlayEvent getOverlay() {
        return overlay;
    }

    public void setOverlay(OverlayEvent overlay) {
        this.overlay = overlay;
    }

    public SiteEntry get(int position) {
        return sites.get(position);
    }

    public int size() {
        return sites.size();
    }

    private static SharedPreferences cache(Context context) {
        return context.getSharedPreferences("sites_cache", Context.MODE_PRIVATE);
    }

    /** The cached list, or null when there is none. */
    public static String readCache(Context context) {
        return cache(context).getString("sites", null);
    }

    public static void writeCache(Context context, String json) {
        // apply returns at once and writes to disk in the background.
        cache(context).edit().putString("sites", json).apply();
    }
}
