// Stand-in for the support library's NestedScrollView: the framework's ScrollView with the
// support library's accessibility delegate and scroll range.
package android.support.v4.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.browser.web.ScrollViewAccessibilityDelegate;

/**
 * Unlike the support library's class, this one implements none of NestedScrollingParent,
 * NestedScrollingChild or ScrollingView, so checks for those interfaces fail here.
 */
public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context) {
        super(context);
        setAccessibilityDelegate(new ScrollViewAccessibilityDelegate());
    }

    /** Scroll actions are left to the delegate, as the support library's view (a FrameLayout) does. */
    @Override public boolean performAccessibilityActionInternal(int action, Bundle arguments) {
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            return false;
        }
        return super.performAccessibilityActionInternal(action, arguments);
    }

    /** As above, the class name, scroll state and actions that ScrollView reports are left to the delegate. */
    @Override public CharSequence getAccessibilityClassName() {
        return FrameLayout.class.getName();
    }

    @Override public void onInitializeAccessibilityNodeInfoInternal(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfoInternal(info);
        info.setScrollable(false);
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    }

    @Override public void onInitializeAccessibilityEventInternal(AccessibilityEvent event) {
        super.onInitializeAccessibilityEventInternal(event);
        event.setScrollable(false);
        event.setMaxScrollY(0);
    }

    /** How far the content can scroll below the viewport. */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        int viewport = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, getChildAt(0).getHeight() - viewport);
    }
}
