/*
 * Terms screen that plugs a TermsPresenter and a TermsView into BaseBillingFragment's lifecycle;
 * the host must be a BaseActivity.
 */
package app.browser.web;

public class TermsFragment extends BaseBillingFragment {

    @Override
    protected BasePresenter createPresenter() {
        return makePresenter();
    }

    @Override
    protected BaseView createView() {
        return makeView();
    }


    protected TermsPresenter makePresenter() {
        return new TermsPresenter((BaseActivity) getActivity());
    }

    protected TermsView makeView() {
        return new TermsView((BaseActivity) getActivity());
    }
}
