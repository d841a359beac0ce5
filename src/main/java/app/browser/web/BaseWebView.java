/*
 * Lets a WebView send messages up its view tree and then to its BaseActivity.
 */
package app.browser.web;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

public abstract class BaseWebView extends WebView implements ResultCallback, MessageTarget {

	public BaseWebView(Context context) {
		super(context);
	}
	
	/**
	 * Every MessageContainer ancestor handles the message, nearest first, and the walk stops at
	 * the first non-View parent; a BaseActivity context is told last.
	 */
	public void dispatchMessage(Message message) {
		ViewParent viewParent = getParent();
		while(viewParent instanceof View) {
			if(viewParent instanceof MessageContainer) {
				((MessageContainer)viewParent).handleMessage(message);
			}
			viewParent = viewParent.getParent();
		}
		Context context = getContext();
		if(context instanceof BaseActivity) {
			((BaseActivity) context).dispatchMessage(message);
		}
	}
	
}
