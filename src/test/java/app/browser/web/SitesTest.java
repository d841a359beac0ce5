/*
 * Drives the main activity's home screen under Robolectric: the sites grid, the site page a tap
 * opens, search, refresh, the long-press menu and how video results are saved. Every test first
 * calls sites(), which builds the activity and runs the simulated clock past the splash. Views are
 * then read through rows() and cell(), which skip the ad row that comes first. Tests that need the
 * backend start a local BackendServer and point AppConfig at it. The @After method stops that
 * server and resets BillingClient's static state.
 */
package app.browser.web;

import static app.browser.web.WebTest.await;
import static app.browser.web.WebTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.MainActivity;
import com.google.android.gms.ads.AdView;
import com.tb.titan.browser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SitesTest {
    /**
     * Null unless the test called startServer(); the refresh test nulls it after stopping it, so
     * stopServer() skips it.
     */
    private BackendServer server;
    private ActivityController<MainActivity> screen;
    private MainActivity home;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        BillingClient.reset();
    }

    /** The home screen after the splash: the sites grid, its back stack holding it. */
    private SitesFragment sites() {
        // Set before buildActivity, so it is in place while the activity is created and resumed.
        AppConfig.getInstance().setSession(false);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        home = screen.get();
        // Thirteen seconds of simulated main-looper time, enough for the splash to end and a
        // SitesFragment to fill R.id.gw, as the cast below requires.
        idle(13000);
        return (SitesFragment) shown();
    }

    private Fragment shown() {
        return home.getFragmentManager().findFragmentById(R.id.gw);
    }

    private ViewGroup rows() {
        // The grid's rows are the children of the RecyclerView's first child view, not of the
        // RecyclerView itself, hence the cast.
        return (ViewGroup) home.<RecyclerView>findViewById(R.id.wy).getChildAt(0);
    }

    /** The cell of a site; the grid's first row is the ad (ads are on after the splash). */
    private View cell(int position) {
        // Position 0 maps to row 1, because row 0 is the ad.
        return rows().getChildAt(position + 1);
    }

    private int adRows() {
        int ads = 0;
        for (int i = 0; i < rows().getChildCount(); i++) {
            View row = rows().getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof AdView) ads++;
        }
        return ads;
    }

    private static String title(View cell) {
        return ((TextView) cell.findViewById(R.id.site_title)).getText().toString();
    }

    /**
     * The expected count is usually the back-stack size read before the tap plus one, so exactly
     * one entry must have been pushed.
     */
    private void assertOpened(String url, int backStack) {
        assertTrue(shown() instanceof SiteDetailsFragment);
        assertEquals(url, ((SiteDetailsFragment) shown()).getUrl());
        assertEquals(backStack, home.getFragmentManager().getBackStackEntryCount());
    }

    private static String text(int id) {
        return VideoActivity.getInstance().getString(id);
    }

    private void startServer() {
        server = BackendServer.start();
        AppConfig.getInstance().setServerUrl(server.getUrl());
    }

    @Test
    public void gridShowsStoreSitesWithSpanSizes() {
        sites();
        RecyclerView grid = home.findViewById(R.id.wy);
        SitesAdapter adapter = (SitesAdapter) grid.getAdapter();
        assertEquals(10, adapter.getItemCount());
        assertEquals(1, adRows());
        assertEquals("Popular sites", title(cell(0)));
        assertEquals("Wikipedia", title(cell(1)));
        // Row 0, the ad, gives the full grid width. Cells 0, 5 and 7 span all of it, while
        // Wikipedia's cell takes a quarter, e.g. 270 pixels of a 1080-pixel row.
        int full = rows().getChildAt(0).getWidth();
        assertTrue(full > 0);
        assertEquals(full, cell(0).getWidth());
        assertEquals(full / 4, cell(1).getWidth());
        assertEquals(full, cell(5).getWidth());
        assertEquals(full, cell(7).getWidth());
        // The first resume sent R.id.la, which asks for storage permission; a later resume sends nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        screen.pause().resume();
        // Runs whatever the second resume posted before the dialog count is read again.
        idle(0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tapOpensSitePageOnBackStack() {
        sites();
        // Read before the tap, so the check is an increase of exactly one, whatever the splash
        // left on the stack.
        int backStack = home.getFragmentManager().getBackStackEntryCount();
        cell(1).performClick();
        idle(0);
        assertOpened("https://www.wikipedia.org", backStack + 1);
    }

    @Test
    public void sitePageAnswersAProductQuery() {
        // Added before sites(), so the product is in BillingClient's catalog from the start;
        // "$4.99" is the price string the page must receive.
        BillingClient.addProduct(new SkuDetails("titan_browser_sub_1_monthly.1", "$4.99", 4_990_000, "P1M", "", 0));
        sites();
        cell(1).performClick();
        idle(0);
        SiteDetailsFragment page = (SiteDetailsFragment) shown();
        page.jsBridge.queryProduct("titan_browser_sub_1_monthly.1");
        // Idling one retry delay gives JsErrorHandler time to retry a query that got no answer,
        // before the WebView's last loaded URL is read.
        idle(JsErrorHandler.RETRY_DELAY_MS);
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        // The answer reaches the page as a javascript: URL calling onProductResult with a JSON
        // object; the message argument prints that URL if the check fails.
        assertTrue(loaded, loaded.startsWith("javascript:onProductResult({") && loaded.contains("\"price\":\"$4.99\""));
    }

    @Test
    public void gridShowsOneAdRowAgainAfterASitePageAndNoneWithAdsOff() {
        sites();
        // The same open-and-back round runs with ads on and then off; after each return the grid
        // must hold one ad row or none.
        for (boolean adsOn : new boolean[] {true, false}) {
            AdSdk.getInstance().setEnabled(adsOn);
            cell(1).performClick();
            idle(0);
            home.onBackPressed();
            idle(0);
            assertTrue(shown() instanceof SitesFragment);
            assertEquals(adsOn ? 1 : 0, adRows());
        }
        // Puts the shared AdSdk instance back to enabled after the loop left it off.
        AdSdk.getInstance().setEnabled(true);
    }

    private void search(String text) {
        SearchField field = home.findViewById(R.id.dk);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(0);
    }

    @Test
    public void searchOpensAddressAtOnceWhenAdPageCannotOpen() {
        sites();
        // With the ad setting off, no loading dialog is waited on: the address opens as soon as
        // the search runs.
        VideoActivity.getInstance().getAdModule().getAdSettings().setAdEnabled(false);
        int backStack = home.getFragmentManager().getBackStackEntryCount();
        search("https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        assertOpened("https://www.youtube.com/watch?v=dQw4w9WgXcQ", backStack + 1);
    }

    @Test
    public void searchOpensAddressAfterAdPageTimeout() {
        sites();
        AdSdk.getInstance().setEnabled(true);
        int backStack = home.getFragmentManager().getBackStackEntryCount();
        search("http://example.com/b");
        // With ads on, the search first shows a LoadingDialog and leaves the grid in place. Only
        // after 11 simulated seconds is the dialog hidden and the address opened.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(shown() instanceof SitesFragment);
        idle(11000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpened("http://example.com/b", backStack + 1);
    }

    @Test
    public void refreshShowsBackendListAndToastsFailureWhenDown() throws Exception {
        startServer();
        server.seed("sites", "[{\"title\":\"Served\",\"url\":\"http://s.test\",\"kind\":1,\"type\":5}]");
        sites();
        View refresh = home.findViewById(R.id.bl);
        refresh.performClick();
        // The request is answered off the main thread, so await polls until the toast shows
        // instead of relying on a single idle.
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(text(R.string.bx), ShadowToast.getTextOfLatestToast());
        assertEquals(2, home.<RecyclerView>findViewById(R.id.wy).getAdapter().getItemCount());
        assertEquals("Served", title(cell(0)));

        server.stop();
        server = null;
        refresh.performClick();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(text(R.string.be), ShadowToast.getTextOfLatestToast());
        assertEquals("Served", title(cell(0)));
    }

    private void addFromMenu(int position) {
        // A long press opens a SiteMenu titled R.string.c2; its positive button must act and also
        // dismiss the menu.
        cell(position).performLongClick();
        idle(0);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof SiteMenu);
        assertEquals(text(R.string.c2), ((TextView) menu.findViewById(R.id.site_menu_title)).getText().toString());
        menu.findViewById(R.id.site_menu_positive).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void menuAddSendsSiteOrToastsForKindNone() throws Exception {
        startServer();
        sites();
        // Cell 0 toasts R.string.b at once, with no await, and sends nothing: the server ends with
        // a single request, from cell 2.
        addFromMenu(0);
        assertEquals(text(R.string.b), ShadowToast.getTextOfLatestToast());

        addFromMenu(2);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(text(R.string.bx), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.received("sites").size());
        assertTrue(server.received("sites").get(0).contains("www.youtube.com"));
    }

    @Test
    public void videoResponseSavesOnlyNewerState() {
        SitesFragment sites = sites();
        Context app = VideoActivity.getInstance();
        // The third VideoInfo value becomes the last id. 500 is saved first. 400 is lower, so the
        // second URL is not written. 600 then replaces both the URL and the id.
        sites.receiveResult(new VideoResponse(0), null, new VideoInfo("http://v.test/1", 5, 500));
        sites.receiveResult(new VideoResponse(0), null, new VideoInfo("http://v.test/2", 6, 400));
        assertEquals("http://v.test/1", app.getSharedPreferences(PlayerState.PREFS, 0).getString("url", null));
        sites.receiveResult(new VideoResponse(0), null, new VideoInfo("http://v.test/3", 7, 600));
        assertEquals("http://v.test/3", app.getSharedPreferences(PlayerState.PREFS, 0).getString("url", null));
        assertEquals(600, SyncPrefs.getLastId(app));
    }
}
