// Stand-in for the support library's AccessibilityRecordCompat (short name hg).
package app.browser.web;

import android.view.accessibility.AccessibilityEvent;

public class hg {

    /** setMaxScrollX */
    public static void a(AccessibilityEvent event, int maxScrollX) {
        event.setMaxScrollX(maxScrollX);
    }

    /** setMaxScrollY */
    public static void b(AccessibilityEvent event, int maxScrollY) {
        event.setMaxScrollY(maxScrollY);
    }
}
