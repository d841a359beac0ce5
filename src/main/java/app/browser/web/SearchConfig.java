/*
 * Turns a SiteEntry into UTF-8 JSON and posts it through the app's Sender to the sites URL for the
 * request's session. The listener then gets a SiteAddResponse with the mapped status on the main
 * thread, with the entry handed back as the value.
 */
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
        byte[] body;
        try {
            body = entry.toJson().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // A JSON failure is thrown to the caller and never reaches the listener.
            throw new IllegalArgumentException(e);
        }
        app.getSender().execute("POST", SiteRequest.sitesUrl(request.getSession()), body,
                (status, answer) -> listener.receiveResult(new SiteAddResponse(Response.statusOf(status)), null, entry));
    }
}
