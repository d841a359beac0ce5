/*
 * Connection listener used by ProductListPresenter.load: a successful setup does nothing, any
 * failure code calls queryProducts on the presenter, and disconnection is ignored.
 */
package app.browser.web;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class ProductQueryListener implements BillingClientStateListener {
    final ProductListPresenter presenter;
    ProductQueryListener(ProductListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
// Nothing to do once connected.

        } else {
            presenter.queryProducts();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
