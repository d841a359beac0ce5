/*
 * Receives a NestedScrollView's new and previous scroll offsets when it scrolls.
 */
package app.browser.web;

import android.support.v4.widget.NestedScrollView;

public interface ScrollListener {

	void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY);
	
}
