/*
 * Loads three subscription products from the billing client and starts a purchase for the one the
 * view selects. attachView fetches the SubscriptionController from bills_module, and load() needs
 * that controller, so attachView must run first, as BaseBillingFragment ensures by attaching in
 * onViewCreated before onResume. Query results come back on the billing callback and are passed to
 * the view as type 0 with the list, or as type 1 on failure.
 */
package app.browser.web;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter extends BasePresenter<ProductListView, AppLocator> {
    private SubscriptionController controller;

    public ProductListPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void attachView(ProductListView view) {
        super.attachView(view);
        HiddenIconModule billingModule = (HiddenIconModule) locator.getModule("bills_module");
        this.controller = billingModule.getSubscriptionController();
    }

    @Override
    public void load() {
        // If the shared client is already connected, the products are queried at once; a
        // connection attempt is started either way, with ProductQueryListener receiving its
        // result.
        if (this.controller.isConnected()) {
            this.queryProducts();
        }
        controller.getBillingClient().startConnection(new ProductQueryListener(this));
    }

    final void queryProducts() {
        List<String> skuList = new ArrayList<>();
        skuList.add("titan_browser_sub_1_monthly.1");
        skuList.add("titan_browser_sub_3_monthly_3");
        skuList.add("titan_browser_sub_6_monthly_6");
        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder();

        params.setSkusList(skuList).
                setType("subs");
        // The result arrives asynchronously, which is why onProductsQueried checks view for null
        // before using it.
        controller.getBillingClient().querySkuDetailsAsync(params.build(),  (billingResult, list) -> onProductsQueried(billingResult, list));
    }


    private void onProductsQueried(BillingResult billingResult, List list) {
        if (billingResult.getResponseCode() == 0) {
            if (view != null) view.onResult(0, list);
        } else if (view != null) {
            view.onResult(1);
        }
    }

    public void purchase(SkuDetails item) {
        // The purchase is refused with a toast when the client reports any code but 0 for
        // subscription support.
        if (this.controller.getBillingClient().isFeatureSupported("subscriptions")
                .getResponseCode() != 0) {
            ToastUtil.showShortToast(getActivity(), "NOT SUPPORT SUBSCRIPTIONS");
            return;
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(item)
                .build();
        BillingResult result = this.controller.getBillingClient().launchBillingFlow(this.getActivity(), flowParams);
        // A failed launch is only logged to standard output; the outcome of a launched flow
        // arrives in SubscriptionController.onPurchasesUpdated, which connect() registered as the
        // client's listener.
        if(result.getResponseCode() != 0) {
            System.out.println("BillingResult:" + result.getDebugMessage());
        }
    }

    @Override
    public void start() {
        view.startShimmer();
    }


    @Override
    public void stop() {
        view.stopShimmer();
    }

    @Override
    public void destroy() {

    }
}
