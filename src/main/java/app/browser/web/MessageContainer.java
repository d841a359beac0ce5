/*
 * Declares handling a message now and posting one to be handled later.
 */
package app.browser.web;

import android.os.Message;

/** A view group that takes the messages of the views inside it. */
public interface MessageContainer {

	void handleMessage(Message message);

	void postMessage(Message message);
}
