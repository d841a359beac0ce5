package app.browser.web;

import android.content.Context;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

	protected JsBridge jsBridge;

	public BaseWebViewClient(Context context) {
	}

	public void setJsBridge(JsBridge jsBridge) {
		this.jsBridge = jsBridge;
	}

}
