/*
 * A BaseContract that also accepts Message objects through handleMessage.
 */
package app.browser.web;

import android.os.Message;

public interface MessageHandlerView extends BaseContract {
	
	void handleMessage(Message message);
	
}
