package app.browser.web;

import android.net.Uri;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Asks the backend for the site list (GET <server>/sites), caches it and answers a SiteListResponse. */
public class SiteRequest {
    private final Session session;
    private final String category;
    private final String query;
    private final String since;
    private final ResultListener listener;

    public SiteRequest(Session session, String category, String query, String since, ResultListener listener) {
        this.session = session;
        this.category = category;
        this.query = query;
        this.since = since;
        this.listener = listener;
    }

    static Uri.Builder sitesUrl(Session session) {
        return Uri.parse(AppConfig.getInstance().getServerUrl() + "/sites").buildUpon()
                .appendQueryParameter("session", session.getId());
    }

    private static void addParameter(Uri.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) builder.appendQueryParameter(name, value);
    }

    public void execute() {
        VideoActivity app = VideoActivity.getInstance();
        Uri.Builder builder = sitesUrl(session);
        addParameter(builder, "category", category);
        addParameter(builder, "query", query);
        addParameter(builder, "since", since);
        String url = builder.build().toString();
        RequestInfo info = new RequestInfo("GET", url);
        app.getSender().execute("GET", url, null, (status, body) -> {
            List<SiteEntry> sites = null;
            if (Response.statusOf(status) == Response.STATUS_OK && body != null) {
                try {
                    String json = new String(body, StandardCharsets.UTF_8);
                    sites = SiteEntry.parseList(json);
                    SitesStore.writeCache(app, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int result = sites == null ? Response.STATUS_FAILED : Response.STATUS_OK;
            listener.receiveResult(new SiteListResponse(session, result), info, sites);
        });
    }
}
