// Stand-in for the support library's NestedScrollView: the framework's ScrollView with the
// support library's accessibility delegate and the short names the app calls.
package android.support.v4.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import app.browser.web.ScrollViewAccessibilityDelegate;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAccessibilityDelegate(new ScrollViewAccessibilityDelegate());
    }

    /** Scroll actions are left to the delegate, as the support library's view (a FrameLayout) does. */
    @Override public boolean performAccessibilityActionInternal(int action, Bundle arguments) {
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            return false;
        }
        return super.performAccessibilityActionInternal(action, arguments);
    }

    /** getScrollRange: how far the content can scroll below the viewport */
    public int b() {
        if (getChildCount() == 0) {
            return 0;
        }
        int viewport = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, getChildAt(0).getHeight() - viewport);
    }

    /** smoothScrollTo; the scroll lands at once */
    public void c(int x, int y) {
        scrollTo(x, y);
    }
}
