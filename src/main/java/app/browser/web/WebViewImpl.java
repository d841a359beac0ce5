/*
 * A BaseWebView tied to its fragment, keeping a loading flag for BaseWebFragment.isIdle and
 * tracking whether the page is scrolled to the top.
 */
package app.browser.web;

import android.content.Context;

public class WebViewImpl extends BaseWebView {
	
	final BaseWebFragment owner;
	private boolean loading;
	private boolean scrollAllowed = true;
	private boolean atTop = true;

	public WebViewImpl(BaseWebFragment owner, Context context) {
		super(context);
		this.owner = owner;
	}
	
	public boolean isLoading() {
		return loading;
	}
	
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	/* (non-Javadoc)
	 * @see android.webkit.WebView#onScrollChanged(int, int, int, int)
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// t is the new vertical offset, so atTop is true only at offset 0.
		atTop = (t == 0);
	}

	@Override
	public void receiveResult(BaseRequest request, RequestContext ctx, Object data) {
	}

}
