/*
 * Switches only the light-status-bar bit of the window's system UI flags and leaves every other
 * bit as it was.
 */
package app.browser.web;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** Switches the status bar to dark icons (light) or back. */
public class StatusBarHelper {
    public static void apply(Activity activity, boolean light) {
        // The flag exists from API 23 (M); on earlier versions the status bar is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // OR sets the bit and AND with the complement clears it, so applying the same value twice
        // changes nothing.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
