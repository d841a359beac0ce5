/*
 * A BaseModule registered under a given name that builds a JsComponents holder in onCreate and
 * exposes that holder's parser, error handler and resolver. The getters dereference the holder, so
 * they must not be called before onCreate has run. destroy releases the resolver and then the
 * parser.
 */
package app.browser.web;

import android.os.Message;

public class JsModule extends BaseModule {
    private JsComponents moduleHolder;
    private String moduleName;

    public JsModule(AppLocator locator, String moduleName) {
        super(locator, moduleName);
        this.moduleName = moduleName;
    }

    @Override
    public void destroy() {
        // A failure while releasing the resolver is printed and swallowed so that the parser is
        // still released.
        try {
            getResolver().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.getResponseParser().release();
    }

    @Override
    protected void onCreate() {
        moduleHolder = new JsComponents(this.locator, this);
    }

    @Override
    protected void handleMessage(Message msg) {
    }

    @Override
    protected void onStart() {
    }
    @Override
    protected void onStop() {
    }
    public JsResponseParser getResponseParser() {
        return this.moduleHolder.getResponseParser();
    }

    public JsErrorHandler getErrorHandler() {
        return this.moduleHolder.getErrorHandler();
    }

    public JsResolver getResolver() {
        return this.moduleHolder.getResolver();
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

}
