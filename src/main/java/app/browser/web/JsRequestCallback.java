/*
 * Receives the outcome of the bridge's post and weather requests, and reports codes 0 and 2 for
 * each as R.id messages through the bridge's BaseWebView.
 */
package app.browser.web;

import android.os.Message;

import com.tb.titan.browser.R;

class JsRequestCallback implements ResultCallback {
	
	final JsBridge owner;
	
	JsRequestCallback(JsBridge owner) {
		this.owner = owner;
	}

	@Override
	public void receiveResult(BaseRequest request, RequestContext ctx, Object data) {
		try {
			// A null request, a view that isn't a BaseWebView, or any other code sends nothing.
			if(request == null) return;
			if(request instanceof PostRequest) {
				int result = request.getCode();
				switch(result) {
					case 0:
						if(!(owner.webView instanceof BaseWebView)) return;
						BaseWebView basedView = (BaseWebView) owner.webView;
						Message message = Message.obtain();
						message.what = R.id.m9;
						basedView.dispatchMessage(message);
						break;
					case 2:
						if(!(owner.webView instanceof BaseWebView)) return;
						basedView = (BaseWebView) owner.webView;
						message = Message.obtain();
						message.what = R.id.m_;
						basedView.dispatchMessage(message);
						break;
				}
			} else if(request instanceof WeatherRequest) {
				// Weather results map code 0 to R.id.mh and code 2 to R.id.mg.
				int result = request.getCode();
				switch(result) {
					case 0:
						if(!(owner.webView instanceof BaseWebView)) return;
						BaseWebView basedView = (BaseWebView) owner.webView;
						Message message = Message.obtain();
						message.what = R.id.mh;
						basedView.dispatchMessage(message);
						break;
					case 2:
						if(!(owner.webView instanceof BaseWebView)) return;
						basedView = (BaseWebView) owner.webView;
						message = Message.obtain();
						message.what = R.id.mg;
						basedView.dispatchMessage(message);
						break;
				}
			}
		} catch(Exception e) {
			
		} finally {
			// finally runs on every path, including the early returns and caught exceptions, so
			// this callback always leaves pendingRequests.
			owner.pendingRequests.remove(this);
		}
	}

}
