/*
 * Declares a receiver that dispatches the Message it is given.
 */
package app.browser.web;

import android.os.Message;

public interface MessageTarget {

	void dispatchMessage(Message message);
}
