/*
 * Hosts a WebViewImpl. createWebView builds the view, sets cookie, focus and WebSettings options,
 * and calls the setupWebView hook partway through. loadUrl creates the view on demand, then checks
 * the address and loads it. The navigation and URL getters hand off to webView and turn failures
 * into false or null. onPageChanged clears the view's loading flag, and isIdle reads that same
 * flag.
 */
package app.browser.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import java.io.File;
import java.net.URLDecoder;
import java.util.Map;

public class BaseWebFragment<A extends AppLocator> extends BaseFragment<A> {
	
	private String url;
	protected WebViewImpl webView;

	public BaseWebFragment(Context context) {
		super(context);
	}
	
	/**
	 * If webView is still null, the NullPointerException is caught and false is returned;
	 * canGoForward works the same way.
	 */
	public boolean canGoBack() {
		try {
			return webView.canGoBack();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void goBack() {
		webView.goBack();
	}
	
	public boolean canGoForward() {
		try {
			return webView.canGoForward();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void goForward() {
		webView.goForward();
	}
	
	public String getUrl() {
		try {
			return webView.getUrl();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Receives the decoded, lower-cased address, so an upper-case or percent-encoded javascript:
	 * prefix is refused too.
	 */
	private boolean isInvalidUrl(String url) {
		return StringResources.isNullOrEmpty(url) || url.startsWith("javascript:");
	}
	
	/** The address decoded for the checks, or as given when it isn't percent-encoding. */
	private static String decode(String url) {
		try {
			// URLDecoder also turns '+' into a space, which only affects the checks made on the
			// decoded copy.
			return URLDecoder.decode(url, "utf-8");
		} catch (Exception e) {
			return url;
		}
	}
	
	/**
	 * 加载指定的页面
	 */
	public void loadUrl(String url) {
		// Builds and attaches the view on first use, so loadUrl may be called before the view
		// exists.
		if(webView == null) {
			attachView(getContext());
		}
		try {
			// The checks run on this decoded, lower-cased copy, while the original argument is
			// what gets loaded.
			this.url = decode(url).toLowerCase();
			if(isInvalidUrl(this.url)) {
				webView.loadUrl("file:///android_asset/web/error/404.htm");
				return;
			}
			boolean internetProtocol = (this.url.startsWith("http://") || this.url.startsWith("https://"));
			boolean fileProtocol = this.url.startsWith("file://");
			boolean blankProtocol = this.url.equals("about:blank");
			if(!(internetProtocol || fileProtocol || blankProtocol)) {
				this.url = url = "";
			}
			Map<String, String> headers = HeaderBuilder.build(app, null);
			webView.loadUrl(url, headers);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPageProgress(int progress) {
		super.onPageProgress(progress);
	}
	
	/**
	 * True once onPageChanged has cleared the view's loading flag; it throws if the view doesn't
	 * exist yet.
	 */
	public boolean isIdle() {
		return !webView.isLoading();
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected View createWebView() {
		webView = new WebViewImpl(this, getContext());
		webView.setVerticalScrollBarEnabled(false);
		try {
			CookieManager.getInstance().setAcceptCookie(true);
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        		CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        	}
        	CookieManager.getInstance();
        	CookieManager.setAcceptFileSchemeCookies(true);
		} catch (Exception e) {
	        e.printStackTrace();
	    }
		webView.setFocusableInTouchMode(true);
	    webView.setFocusable(true);
	    webView.requestFocusFromTouch();
		// The subclass hook runs before the settings below, so WebSettings changes made there are
		// overwritten; a subclass adjusts settings after calling super.createWebView instead.
		setupWebView(webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCacheMaxSize(1024 * 1024);
		webSettings.setAllowFileAccess(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAppCachePath(getCachePath());
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// From Lollipop the WebView blocks mixed content by default; compatibility mode lets
			// some insecure content load on secure pages.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		return webView;
	}
	
	private String getCachePath() {
		// Builds <cache root>/<app name>/web_cache and creates it if missing. When StorageStats
		// reports a legacy cache there, it is moved under <files root>/<app name>. A null cache
		// root yields null.
		String cache = StorageStats.getCacheRoot();
		if(cache != null) {
			cache += (File.separator + app.getName() + File.separator + "web_cache");
			File file = new File(cache);
			if(!file.exists()) {
				file.mkdirs();
			}
			boolean legacy = StorageStats.hasLegacyCache(cache);
			if(legacy) {
				String files = StorageStats.getFilesRoot() + (File.separator + app.getName());
				StorageStats.moveDirectory(cache, files);
			}
		}
		return cache;
	}
	
	@Override
	protected void onPageChanged(int position) {
		// The presenter is told first, then the loading flag is cleared so that isIdle reports
		// true.
		presenter.onPageChanged(position);
		webView.setLoading(false);
	}
	
	protected void setupWebView(WebViewImpl webView) {
		
	}
	
}
