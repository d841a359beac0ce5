/*
 * Screen for users who are already subscribed; it supplies a SubscribedPresenter and a
 * SubscribedView to BaseBillingFragment, and the casts require a BaseActivity host.
 */
package app.browser.web;

public class SubscribedFragment extends BaseBillingFragment {

    @Override
    protected BasePresenter createPresenter() {
        return makePresenter();
    }

    @Override
    protected BaseView createView() {
        return makeView();
    }


    protected SubscribedPresenter makePresenter() {
        return new SubscribedPresenter((BaseActivity) getActivity());
    }

    protected SubscribedView makeView() {
        return new SubscribedView((BaseActivity) getActivity());
    }

}
