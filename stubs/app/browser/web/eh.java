// Stand-in for the support library's AccessibilityDelegateCompat (short name eh): the framework's
// View.AccessibilityDelegate, whose callbacks hand on to the short-named hooks.
package app.browser.web;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class eh extends View.AccessibilityDelegate {

    @Override public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return a(host, action, args);
    }

    @Override public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        a(host, new ha(info));
    }

    @Override public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        a(host, event);
    }

    /** performAccessibilityAction */
    public boolean a(View host, int action, Bundle args) {
        return super.performAccessibilityAction(host, action, args);
    }

    /** onInitializeAccessibilityNodeInfo */
    public void a(View host, ha info) {
        super.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    /** onInitializeAccessibilityEvent */
    public void a(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
    }
}
