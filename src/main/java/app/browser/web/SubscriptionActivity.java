/*
 * Chooses which subscription screen to show at launch: the plan list or the subscribed
 * confirmation.
 */
package app.browser.web;

import android.app.FragmentTransaction;
import android.os.Bundle;

public class SubscriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this, true);
        setContentView(Layouts.subscriptionActivity);
        HiddenIconModule billingModule = (HiddenIconModule) locator.getModule("bills_module");

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // The plan list is shown when bills_module forces it or when no subscription is recorded;
        // KEY_RECORD_SUBSCRIPTION is written by SubscriptionController, so this reflects its last
        // purchase check.
        if (billingModule.alwaysShowPlans() || !AppPreferences.getInstance().getBoolean("KEY_RECORD_SUBSCRIPTION", false)) {
            ProductListFragment productListFragment = new ProductListFragment();
            transaction.replace(ViewIds.fragmentContainer, productListFragment).commit();
        } else {
            SubscribedFragment subscribedFragment = new SubscribedFragment();
            transaction.replace(ViewIds.fragmentContainer, subscribedFragment).commit();
        }
    }

    @Override
    protected void onAfterCreate() {

    }
}
