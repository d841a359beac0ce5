/*
 * Gives a NestedScrollView the accessibility behavior of a plain ScrollView. It reports the
 * ScrollView class name, offers forward and backward scroll actions depending on the scroll
 * position, and carries out those actions by jumping one viewport at a time. Every method casts
 * the host to NestedScrollView, so the delegate works only on that view type.
 */
package app.browser.web;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

public class ScrollViewAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The superclass handles an action first, and only actions it does not consume reach the
        // paging below.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        final NestedScrollView nsvHost = (NestedScrollView) host;
        // A disabled view refuses both scroll actions.
        if (!nsvHost.isEnabled()) {
            return false;
        }
        switch (action) {
            // Scrolls one viewport forward. Example: height 1000, padding 20 + 30 gives 950; from
            // scrollY 100 the target is min(1050, getScrollRange()).
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                final int viewportHeight = nsvHost.getHeight() - nsvHost.getPaddingBottom()
                        - nsvHost.getPaddingTop();
                final int targetScrollY = Math.min(nsvHost.getScrollY() + viewportHeight, nsvHost.getScrollRange());
                // At the end of the range the target equals the current position, so false reports
                // that nothing scrolled.
                if (targetScrollY != nsvHost.getScrollY()) {
                    nsvHost.scrollTo(0, targetScrollY);
                    return true;
                }
            }
            return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                final int viewportHeight = nsvHost.getHeight() - nsvHost.getPaddingBottom()
                        - nsvHost.getPaddingTop();
                // Backward mirrors forward but is clamped at 0: from scrollY 300 with a 950
                // viewport the target is 0.
                final int targetScrollY = Math.max(nsvHost.getScrollY() - viewportHeight, 0);
                if (targetScrollY != nsvHost.getScrollY()) {
                    nsvHost.scrollTo(0, targetScrollY);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        final NestedScrollView nsvHost = (NestedScrollView) host;
        // Accessibility services see the standard ScrollView class name rather than
        // NestedScrollView.
        info.setClassName(ScrollView.class.getName());
        if (nsvHost.isEnabled()) {
            final int scrollRange = nsvHost.getScrollRange();
            // A view with a scroll range of 0 is not marked scrollable and gets neither action.
            if (scrollRange > 0) {
                info.setScrollable(true);
                // Backward is offered only when scrolled below the top, and forward only while
                // scrollY is still under the range end.
                if (nsvHost.getScrollY() > 0) {
                    info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                }
                if (nsvHost.getScrollY() < scrollRange) {
                    info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                }
            }
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        final NestedScrollView nsvHost = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        final boolean scrollable = nsvHost.getScrollRange() > 0;
        event.setScrollable(scrollable);
        event.setScrollX(nsvHost.getScrollX());
        event.setScrollY(nsvHost.getScrollY());
        event.setMaxScrollX(nsvHost.getScrollX());
        // The reported maximum is the full scroll range, the same bound the forward action clamps
        // to.
        event.setMaxScrollY(nsvHost.getScrollRange());
    }
}
