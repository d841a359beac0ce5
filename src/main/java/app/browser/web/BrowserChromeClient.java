/*
 * Forwards page load progress as an R.id.mb message, keeps the latest page title for getTitle, and
 * leaves console messages to default handling.
 */
package app.browser.web;

import android.os.Message;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.tb.titan.browser.R;

public class BrowserChromeClient extends BaseChromeClient {
	
	private String title;
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only the direct parent is checked. A MessageContainer parent gets the message posted to
		// it; otherwise the view's own dispatchMessage walk is used, and a view that isn't a
		// MessageTarget gets nothing.
		ViewParent parent = view.getParent();
		if(parent != null && parent instanceof MessageContainer) {
			Message message = Message.obtain();
			message.what = R.id.mb;
			message.arg1 = newProgress;
			MessageContainer container = (MessageContainer) parent;
			container.postMessage(message);
		} else {
			if(!(view instanceof MessageTarget)) return;
			MessageTarget target = (MessageTarget) view;
		    Message message = Message.obtain();
		    message.what = R.id.mb;
		    message.arg1 = newProgress;
		    target.dispatchMessage(message);
		}
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/* (non-Javadoc)
	 * @see android.webkit.WebChromeClient#onConsoleMessage(android.webkit.ConsoleMessage)
	 */
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// Returning false leaves console output to the WebView's default handling.
		return false;
	}

	
}
