/*
 * Adds nothing to MessageHandlerView; it only gives that contract this name.
 */
package app.browser.web;

public interface MessageContract extends MessageHandlerView {
	
}
