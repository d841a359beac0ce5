/*
 * Plan-picker screen that plugs a ProductListPresenter and a ProductListView into
 * BaseBillingFragment's lifecycle; the casts require the host activity to be a BaseActivity.
 */
package app.browser.web;

public class ProductListFragment extends BaseBillingFragment {

    @Override
    protected BasePresenter createPresenter() {
        return makePresenter();
    }

    @Override
    protected BaseView createView() {
        return makeView();
    }

    protected ProductListPresenter makePresenter() {
        return new ProductListPresenter((BaseActivity) getActivity());
    }

    protected ProductListView makeView() {
        return new ProductListView((BaseActivity) getActivity());
    }
}
