/*
 * Declares the callback Sender uses, given the request, its context and the answer body as a
 * string or null.
 */
package app.browser.web;

public interface ResultCallback {

	void receiveResult(BaseRequest request, RequestContext ctx, Object data);

}
