package app.browser.web;

/** What was asked: the method and the address of a request. */
public class RequestInfo {
    public final String method;
    public final String url;

    public RequestInfo(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
