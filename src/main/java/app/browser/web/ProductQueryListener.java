package app.browser.web;

class ProductQueryListener implements aqi {
    final ProductListPresenter presenter;
    ProductQueryListener(ProductListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void a(aqm billingResult) {
        if (billingResult.a() == 0) {
// Nothing to do once connected.

        } else {
            presenter.queryProducts();
        }
    }

    @Override
    public void a() {
    }
}
