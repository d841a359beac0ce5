/*
 * Registers a module under "bills_module" that connects its SubscriptionController when the module
 * starts. It hands that controller to other code; JsResponseParser reaches the billing client
 * through it. It also reads a boolean resource that says whether plans always show, and switches
 * the LauncherRedirectActivity component on or off.
 */
package app.browser.web;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.tb.titan.browser.R;

/** The "bills_module": owns the billing connection and the launcher icon's visibility. */
public class HiddenIconModule extends BaseModule {
    private final SubscriptionController controller;

    public HiddenIconModule(AppLocator locator) {
        super(locator, "bills_module");
        controller = new SubscriptionController(locator);
    }

    @Override
    protected void onStart() {
        controller.connect();
    }

    public SubscriptionController getSubscriptionController() {
        return controller;
    }

    public boolean alwaysShowPlans() {
        return locator.getResources().getBoolean(R.bool.always_show_plans);
    }

    public void setEnabled(boolean enabled) {
        // The enabled state set here persists across restarts, and DONT_KILL_APP keeps the app's
        // running process alive while the component changes.
        locator.getPackageManager().setComponentEnabledSetting(new ComponentName(locator, LauncherRedirectActivity.class),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
