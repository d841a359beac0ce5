/*
 * A Response that also keeps the Session it was made for, so whoever receives the result can tell
 * which session the site list belongs to.
 */
package app.browser.web;

/**
 * The answer to a site-list request (the list is the value handed on with it). Made by
 * SessionConfig.createRequest it is also the request that carries the session of an add.
 */
public class SiteListResponse extends Response {
    private final Session session;

    public SiteListResponse(Session session, int status) {
        super(status);
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
