/*
 * Adds the JavaScript bridge, a BrowserWebViewClient, a title-tracking BrowserChromeClient and
 * pinch zoom to the base web fragment, along with script evaluation and teardown of the view.
 */
package app.browser.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewFragment extends BaseWebFragment<VideoActivity> {
	
	protected JsBridge jsBridge;
	private BrowserChromeClient chromeClient;

	public WebViewFragment(Context context) {
		super(context);
	}
	
	@Override
	protected void setupWebView(WebViewImpl webView) {
		jsBridge = new JsBridge(webView);
		BrowserWebViewClient client = new BrowserWebViewClient(app);
		client.setJsBridge(jsBridge);
		webView.setWebViewClient(client);
		// Only where the platform exposes just the bridge's @JavascriptInterface methods to pages.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(jsBridge, "JNative");
		}
		chromeClient = new BrowserChromeClient();
		webView.setWebChromeClient(chromeClient);
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected View createWebView() {
		WebView webView = (WebView) super.createWebView();
		WebSettings webSettings = webView.getSettings();
		// Runs after the base settings, so zoom enabled here overrides the base's
		// setSupportZoom(false); pinch zoom works with no on-screen controls.
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		return webView;
	}
	
	public void evaluateJs(String script) {
		jsBridge.evaluateJs(script);
	}
	
	public String getTitle() {
		// Returns null until setupWebView has run and a title has arrived, and the last received
		// title after that.
		if(chromeClient == null) return null;
		return chromeClient.getTitle();
	}
	
	public void destroyWebView() {
		if(webView == null) return;
		// The view is detached before destroy, and the field is cleared so that a later loadUrl
		// attaches a new view.
		ViewGroup parent = (ViewGroup) webView.getParent();
		if(parent != null) {
			parent.removeView(webView);
		}
		webView.removeAllViews();
		webView.clearCache(true);
		webView.destroy();
		webView = null;
	}

}
