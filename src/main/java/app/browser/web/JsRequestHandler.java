/*
 * Looks up a product id through the js_module components and passes the resolved string to an
 * optional callback view. execute() queries the parser for the current request: a FOUND result is
 * resolved at once, and NOT_YET or UNAVAILABLE results go to the error handler. receiveResult
 * later delivers results that arrive asynchronously in the same way.
 */
package app.browser.web;

import android.os.Message;

public class JsRequestHandler<V extends JsResultCallback> implements ResultListener {

    protected V view;
    protected JsModule module;
    protected PurchaseParams request;
    protected JsResponseParser parser;
    protected JsErrorHandler errorHandler;
    protected JsResolver resolver;

    public JsRequestHandler(AppLocator locator, V view) {
        this.view = view;
        // The cast fails if js_module is registered as any other module type; the components are
        // fetched once here, so the module must have been created before this handler.
        this.module = (JsModule) locator.getModule("js_module");
        this.parser = this.module.getResponseParser();
        this.errorHandler = this.module.getErrorHandler();
        this.resolver = this.module.getResolver();
    }

    public void execute() {
        // With no request set through setRequest, this does nothing.
        if (this.request == null) return;
        JsQueryResult response = this.parser.query(this.request.getProductId());
        int code = response.getStatus();
        if (code == JsQueryResult.FOUND) {
            String result = this.resolver.resolve(this.request.getProductId());
            deliverResult(result);
        } else if (code == JsQueryResult.NOT_YET || code == JsQueryResult.UNAVAILABLE) {
            this.errorHandler.handle(this, response, this.request.getProductId());
        }
    }

    protected void deliverResult(String result) {
        if (this.view != null) {
            this.view.showResult(result);
        }
    }

    /**
     * After this, results are dropped silently because both delivery paths check view for null.
     */
    public void detachView() {
        this.view = null;
    }

    public void handleMessage(Message msg) {

    }

    @Override
    public void receiveResult(Response data, RequestInfo from, Object extra) {
        // Responses of other types and non-FOUND statuses are ignored; the id comes from the
        // response itself, not from the current request.
        if (data instanceof JsQueryResult) {
            JsQueryResult response = (JsQueryResult) data;
            if (data.getStatus() == JsQueryResult.FOUND) {
                String result = this.resolver.resolve(response.getId());
                if (this.view != null) {
                    this.view.showResult(result);
                }
            }
        }
    }

    public void setRequest(PurchaseParams request) {
        this.request = request;
    }
}
