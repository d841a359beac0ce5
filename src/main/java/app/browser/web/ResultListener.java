/*
 * Declares receiving a response, the request's info and a value.
 */
package app.browser.web;

/** Receives the answer of a backend request. */
public interface ResultListener {
    void receiveResult(Response response, RequestInfo requestInfo, Object value);
}
