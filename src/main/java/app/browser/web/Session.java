/*
 * Each Session gets a random UUID as its id, once, when it is created.
 */
package app.browser.web;

import java.util.UUID;

/** One run of the app as the backend sees it; the context of every request it sends. */
public class Session implements RequestContext {

	private final String id = UUID.randomUUID().toString();

	public String getId() {
		return id;
	}

}
