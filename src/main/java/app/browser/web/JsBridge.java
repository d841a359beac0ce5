/*
 * Exposes callbacks to page JavaScript and turns each one into a numbered message for JsHandler,
 * which calls back into the bridge on the handler's thread. From there the bridge sends post and
 * weather requests through the locator's sender and keeps each JsRequestCallback in
 * pendingRequests until it reports. It also starts product queries and notifies the view tree by
 * dispatching R.id messages through BaseWebView. Results go back to the page through evaluateJs.
 */
package app.browser.web;

import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.Titan;
import com.tb.titan.browser.R;

import java.util.ArrayList;
import java.util.List;

public class JsBridge implements BridgeStatus, JsResultCallback {
	
	private JsHandler handler;
	WebView webView;
	/**
	 * Holds in-flight callbacks so they stay referenced until JsRequestCallback removes itself on
	 * completion.
	 */
	List<ResultCallback> pendingRequests;
	private boolean loaded = false;
	private AppLocator appInstance;
	private Titan titanInstance;
	
	JsBridge(WebView view) {
		webView = view;
		appInstance = AppLocator.getInstance();
		titanInstance = (Titan)appInstance;
		pendingRequests = new ArrayList<>();
		// The handler is built on the constructing thread's Looper, which is where the follow-up
		// methods below run.
		handler = new JsHandler(this);
	}

	@Override
	public boolean isReady() {
		return loaded;
	}
	
	void evaluateJs(String script) {
		// Runs the script in the current page through a javascript: URL, bypassing the checks in
		// BaseWebFragment.loadUrl.
		webView.loadUrl("javascript:" + script);
	}
	
	@JavascriptInterface
	public void onSuccess(String jsonEncrypt) {
		// JavascriptInterface methods are called on a WebView background thread, so each one only
		// packs its argument into a message; code 0x01 here leads to sendPostData.
		Message message = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("onSuccess", jsonEncrypt);
		message.setData(bundle);
		message.what = 0x01;
		handler.sendMessage(message);
	}
	
	@JavascriptInterface
	public void onJsonException(String rawData) {
		Message message = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("onJsonException", rawData);
		message.setData(bundle);
		message.what = 0x02;
		handler.sendMessage(message);
	}
	
	@JavascriptInterface
	public void onAdSuccess() {
		Message message = handler.obtainMessage();
		message.what = 0x04;
		handler.sendMessage(message);
	}
	
	@JavascriptInterface
	public void onAdFailed() {
		Message message = handler.obtainMessage();
		message.what = 0x03;
		handler.sendMessage(message);
	}
	
	@JavascriptInterface
	public void onWeatherSuccess(String city) {
		Bundle bundle = new Bundle();
		// Stored under the same onSuccess key as onSuccess uses; it is the what code 0x06 that
		// routes it to sendWeatherRequest.
		bundle.putString("onSuccess", city);
		Message message = handler.obtainMessage();
		message.what = 0x06;
		message.setData(bundle);
		handler.sendMessage(message);
	}
	
	@JavascriptInterface
	public void onWeatherFailed(String data) {
		Message message = handler.obtainMessage();
		message.what = 0x05;
		handler.sendMessage(message);
	}
	
	@JavascriptInterface
	public void queryProduct(String productId) {
		Bundle bundle = new Bundle();
		bundle.putString("queryProduct", productId);
		Message message = handler.obtainMessage();
		message.what = 0x07;
		message.setData(bundle);
		handler.sendMessage(message);
	}
	
	@Override
	public void showResult(String data) {
		// data is inserted verbatim as the argument of the page's onProductResult function, so it
		// must already be a JavaScript expression such as a JSON literal.
		evaluateJs("onProductResult(" + data + ")");
	}
	
	final void sendPostData(String jsonEncrypt) {
		// The request is built for the page currently shown.
		String url = webView.getUrl();
		PostRequest request = titanInstance.getRequestFactory().createPostRequest(url);
		JsRequestCallback callback = new JsRequestCallback(this);
		pendingRequests.add(callback);
		try {
			// A null payload throws here; any failure removes the callback again, so nothing stays
			// pending.
			byte[] body = jsonEncrypt.getBytes();
			titanInstance.getSender().sendPost(callback, request, body);
		} catch(Exception e) {
			pendingRequests.remove(callback);
			e.printStackTrace();
		}
	}
	
	final void notifyJsonError() {
		if(!(webView instanceof BaseWebView)) return;
		BaseWebView basedView = (BaseWebView) webView;
		Message message = Message.obtain();
		message.what = R.id.ma;
		basedView.dispatchMessage(message);
	}
	
	final void notifyAdSuccess() {
		if(!(webView instanceof BaseWebView)) return;
		BaseWebView basedView = (BaseWebView) webView;
		Message message = Message.obtain();
		message.what = R.id.m8;
		basedView.dispatchMessage(message);
	}
	
	final void notifyAdFailed() {
		if(!(webView instanceof BaseWebView)) return;
		BaseWebView basedView = (BaseWebView) webView;
		Message message = Message.obtain();
		message.what = R.id.m8;
		basedView.dispatchMessage(message);
	}
	
	final void handleWeatherFailed() {
		
	}
	
	/**
	 * Builds PurchaseParams for the product id and runs a JsRequestHandler with this bridge.
	 */
	final void sendProductQuery(String productId) {
		PurchaseParams params = new PurchaseParams();
		params.setProductId(productId);
		JsRequestHandler<JsBridge> request = new JsRequestHandler<>(appInstance, this);
		request.setRequest(params);
		request.execute();
	}
	
	final void sendWeatherRequest(String city) {
		String url = webView.getUrl();
		WeatherRequest request = titanInstance.getRequestFactory().createWeatherRequest(url);
		JsRequestCallback callback = new JsRequestCallback(this);
		pendingRequests.add(callback);
		try {
			byte[] body = city.getBytes();
			titanInstance.getSender().sendWeather(callback, request, body);
		} catch(Exception e) {
			pendingRequests.remove(callback);
			e.printStackTrace();
		}
	}

}
