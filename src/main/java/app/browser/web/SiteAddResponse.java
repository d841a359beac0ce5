/*
 * A Response with only a status, built by SearchConfig after a site has been posted.
 */
package app.browser.web;

/** The answer to adding a site to the backend. */
public class SiteAddResponse extends Response {
    public SiteAddResponse(int status) {
        super(status);
    }
}
