package app.browser.web;

import android.os.Bundle;

public class SubscriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this, true);
        setContentView(Layouts.subscriptionActivity);
        HiddenIconModule billingModule = (HiddenIconModule) locator.getModule("bills_module");

        IlauQNc transaction = f().a();

        if (billingModule.alwaysShowPlans() || !AppPreferences.getInstance().getBoolean("KEY_RECORD_SUBSCRIPTION", false)) {
            ProductListFragment productListFragment = new ProductListFragment();
            transaction.a(ViewIds.fragmentContainer, productListFragment).b();
        } else {
            SubscribedFragment subscribedFragment = new SubscribedFragment();
            transaction.a(ViewIds.fragmentContainer, subscribedFragment).b();
        }
    }

    @Override
    protected void onAfterCreate() {

    }
}
