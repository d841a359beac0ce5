package app.browser.web;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;

/** Sends a site to the backend (POST <server>/sites) and answers a SiteAddResponse. */
public class SearchConfig {
    private final VideoActivity app;

    public SearchConfig(VideoActivity app) {
        this.app = app;
    }

    public void search(ResultListener listener, SiteListResponse request, SiteEntry entry) {
        String url = SiteRequest.sitesUrl(request.getSession()).build().toString();
        RequestInfo info = new RequestInfo("POST", url);
        byte[] body;
        try {
            body = entry.toJson().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        app.getSender().execute("POST", url, body,
                (status, answer) -> listener.receiveResult(new SiteAddResponse(Response.statusOf(status)), info, entry));
    }
}
