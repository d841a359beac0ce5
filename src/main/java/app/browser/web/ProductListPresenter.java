package app.browser.web;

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
        if (this.controller.isConnected()) {
            this.queryProducts();
        }
        controller.getBillingClient().a(new ProductQueryListener(this));
    }

    final void queryProducts() {
        List<String> skuList = new ArrayList<>();
        skuList.add("titan_browser_sub_1_monthly.1");
        skuList.add("titan_browser_sub_3_monthly_3");
        skuList.add("titan_browser_sub_6_monthly_6");
        aqy params =
                aqw.c();

        params.a(skuList).
                a("subs");
        ProductListPresenter presenter = this;
        controller.getBillingClient().a(params.a(),  (billingResult, list) -> presenter.onProductsQueried(billingResult, list));
    }


    private void onProductsQueried(aqm billingResult, List list) {
        if (billingResult.a() == 0) {
            if (view != null) view.onResult(0, list);
        } else if (view != null) {
            view.onResult(1);
        }
    }

    public void purchase(aqu item) {
        if (this.controller.getBillingClient().a("subscriptions")
                .a() != 0) {
            ToastUtil.showShortToast(getActivity(), "NOT SUPPORT SUBSCRIPTIONS");
            return;
        }
        aqj flowParams = aqj.j()
                .a(item)
                .a();
        aqm result = this.controller.getBillingClient().a(this.getActivity(), flowParams);
        if(result.a() != 0) {
            System.out.println("BillingResult:" + result.b());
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
