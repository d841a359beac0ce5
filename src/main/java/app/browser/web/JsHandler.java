/*
 * Runs JsBridge's follow-up work for codes 0x01 to 0x07 on the handler's thread, reading string
 * arguments back out of each message's Bundle.
 */
package app.browser.web;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class JsHandler extends Handler {
	
	/**
	 * Held weakly, so a pending message doesn't keep a discarded bridge alive; messages that
	 * arrive after collection are dropped.
	 */
	private final WeakReference<JsBridge> ownerRef;
	
	public JsHandler(JsBridge owner) {
		ownerRef = new WeakReference<>(owner);
	}

	@Override
	public void handleMessage(Message msg) {
		JsBridge bridge = ownerRef.get();
		if(bridge == null) return;
		// Other what values are ignored.
		switch(msg.what) {
			case 0x01:
				String jsonEncrypt = (String) msg.getData().get("onSuccess");
				bridge.sendPostData(jsonEncrypt);
				break;
			case 0x02:
				bridge.notifyJsonError();
				break;
			case 0x03:
				bridge.notifyAdFailed();
				break;
			case 0x04:
				bridge.notifyAdSuccess();
				break;
			case 0x05:
				bridge.handleWeatherFailed();
				break;
			case 0x06:
				String city = (String) msg.getData().get("onSuccess");
				bridge.sendWeatherRequest(city);
				break;
			case 0x07:
				String productId = (String) msg.getData().get("queryProduct");
				bridge.sendProductQuery(productId);
				break;
		}
	}

}
