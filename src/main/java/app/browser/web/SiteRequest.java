/*
 * Fetches the site list from the configured server through the app's Sender. On success it parses
 * the list and stores the raw JSON in SitesStore's cache, where SitesPresenter later reads it. The
 * listener always gets exactly one result: a SiteListResponse marked OK with the parsed list, or
 * marked FAILED with a null list.
 */
package app.browser.web;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Asks the backend for the site list (GET <server>/sites), caches it and answers a SiteListResponse. */
public class SiteRequest {
    private final Session session;
    private final ResultListener listener;

    // The sites screen asks with no category, query or start point: the whole list.
    public SiteRequest(Session session, String category, String query, String since, ResultListener listener) {
        this.session = session;
        this.listener = listener;
    }

    static String sitesUrl(Session session) {
        // Builds <server>/sites?session=<id>; appendQueryParameter encodes the session id for the
        // URL.
        return Uri.parse(AppConfig.getInstance().getServerUrl() + "/sites").buildUpon()
                .appendQueryParameter("session", session.getId()).build().toString();
    }

    public void execute() {
        VideoActivity app = VideoActivity.getInstance();
        app.getSender().execute("GET", sitesUrl(session), null, (status, body) -> {
            List<SiteEntry> sites = null;
            // A non-OK status or a null body skips parsing, so sites stays null and the result
            // becomes FAILED.
            if (Response.statusOf(status) == Response.STATUS_OK && body != null) {
                try {
                    String json = new String(body, StandardCharsets.UTF_8);
                    sites = SiteEntry.parseList(json);
                    // The cache is written only after parseList has returned, so a body that
                    // throws while parsing never replaces the cached list.
                    SitesStore.writeCache(app, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Parse errors are caught above and also end up here as FAILED, because sites is still
            // null.
            int result = sites == null ? Response.STATUS_FAILED : Response.STATUS_OK;
            listener.receiveResult(new SiteListResponse(session, result), null, sites);
        });
    }
}
