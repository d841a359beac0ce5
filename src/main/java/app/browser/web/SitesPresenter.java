/*
 * Loads the grid's contents into SitesStore and asks SitesBinder to redraw. The site list comes
 * from the JSON that SiteRequest cached, when there is any, and otherwise from the raw resource
 * sites; the overlay comes from the download store. Building the presenter hands the binder to the
 * adapter, so cells get their click handlers.
 */
package app.browser.web;

import android.content.Context;

import com.tb.titan.browser.R;

import java.io.InputStream;
import java.util.Scanner;

/** Fills the store from the cached site list, else from the bundled default list, and the ad overlay; redraws the grid. */
public class SitesPresenter {
    private final SitesBinder binder;
    private final SitesStore store;

    public SitesPresenter(SitesAdapter adapter, SitesBinder binder, SitesStore store) {
        this.binder = binder;
        this.store = store;
        adapter.setBinder(binder);
    }

    public void load() {
        Context context = AppLocator.getInstance().getContext();
        try {
            String cached = SitesStore.readCache(context);
            // If reading or parsing throws, setSites and setOverlay are both skipped and the store
            // keeps its previous contents.
            store.setSites(SiteEntry.parseList(cached != null ? cached : readDefault(context)));
            store.setOverlay(VideoActivity.getInstance().getDownloadStore().getOverlay());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The grid is redrawn even after a failure, showing whatever the store holds.
        reload();
    }

    private static String readDefault(Context context) throws java.io.IOException {
        try (InputStream in = context.getResources().openRawResource(R.raw.sites)) {
            // The \A delimiter (start of input) makes next return the whole stream as one token;
            // an empty file throws, which load catches.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    public void reload() {
        binder.refresh();
    }

    public void handleAction(int action) {
        // Only action j3 reloads; every other action is ignored.
        if (action == R.id.j3) {
            load();
        }
    }
}
