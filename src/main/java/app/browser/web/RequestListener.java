/*
 * Declares a callback that is told the id of a completed request.
 */
package app.browser.web;

public interface RequestListener {

	void onRequestComplete(int requestId);
}
