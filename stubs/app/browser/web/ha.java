// Stand-in for the support library's AccessibilityNodeInfoCompat (short name ha): wraps the
// framework's AccessibilityNodeInfo.
package app.browser.web;

import android.view.accessibility.AccessibilityNodeInfo;

public class ha {

    final AccessibilityNodeInfo info;

    public ha(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /** setClassName */
    public void a(String className) {
        info.setClassName(className);
    }

    /** addAction */
    public void a(int action) {
        info.addAction(action);
    }

    /** setScrollable */
    public void c(boolean scrollable) {
        info.setScrollable(scrollable);
    }
}
