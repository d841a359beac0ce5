/*
 * Declares an empty interface that only extends BaseContract.
 */
package app.browser.web;

public interface WebViewContract extends BaseContract {
	
}
