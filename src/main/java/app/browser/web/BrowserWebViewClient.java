/*
 * Turns page start and page finish into R.id.md and R.id.mc messages sent through
 * BaseWebView.dispatchMessage, and loads link clicks itself only when their scheme begins with
 * http.
 */
package app.browser.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tb.titan.browser.R;

public class BrowserWebViewClient extends BaseWebViewClient {
	
	private VideoActivity app;

	public BrowserWebViewClient(Context context) {
		super(context);
		initApp();
	}
	
	private void initApp() {
		app = VideoActivity.getInstance();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if(view instanceof BaseWebView) {
			BaseWebView baseView = (BaseWebView) view;
			Message message = Message.obtain();
			message.what = R.id.md;
			baseView.dispatchMessage(message);
		}
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if(view instanceof BaseWebView) {
			BaseWebView baseView = (BaseWebView) view;
			Message message = Message.obtain();
			message.what = R.id.mc;
			baseView.dispatchMessage(message);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Always returns true, so the WebView never follows a link on its own. http and https
		// links are loaded again through view.loadUrl, and any other scheme is dropped; for
		// example, a tel: link loads nothing.
		super.shouldOverrideUrlLoading(view, url);
		if(!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme().toLowerCase();
			boolean internetProtocol = (scheme.startsWith("http") || scheme.startsWith("https"));
			if(internetProtocol) {
				view.loadUrl(url);
			}
		}
		return true;
	}

}
