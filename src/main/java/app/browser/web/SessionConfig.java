/*
 * Creates a SiteListResponse that carries the shared session from the app's RequestFactory and
 * status 0.
 */
package app.browser.web;

/** Makes the requests that go out with the app's session. */
public class SessionConfig {
    private final VideoActivity app;

    public SessionConfig(VideoActivity app) {
        this.app = app;
    }

    public SiteListResponse createRequest() {
        return new SiteListResponse(app.getRequestFactory().getSession(), Response.STATUS_OK);
    }
}
