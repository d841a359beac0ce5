/*
 * Builds the js module's parser once and hands that same instance to the resolver and the error
 * handler, so all three share one product cache.
 */
package app.browser.web;

/** The parts of the js_module. */
public class JsComponents {

	private final JsResponseParser responseParser;
	private final JsResolver resolver;
	private final JsErrorHandler errorHandler;

	public JsComponents(AppLocator locator, JsModule module) {
		// Created first because the other two constructors take it.
		responseParser = new JsResponseParser(locator);
		resolver = new JsResolver(responseParser);
		errorHandler = new JsErrorHandler(responseParser);
	}

	public JsResponseParser getResponseParser() {
		return responseParser;
	}

	public JsResolver getResolver() {
		return resolver;
	}

	public JsErrorHandler getErrorHandler() {
		return errorHandler;
	}

}
