/*
 * Callback through which a JsRequestHandler hands a resolved string to its view.
 */
package app.browser.web;

public interface JsResultCallback {

    void showResult(String data);
}
