package app.browser.web;

import android.os.Message;

public interface MessageHandlerView extends BaseView {
	
	void handleMessage(Message message);
	
}
