/*
 * A BasePresenter typed to SubscribedView and AppLocator that adds no behavior of its own.
 */
package app.browser.web;

public class SubscribedPresenter extends BasePresenter<SubscribedView, AppLocator> {

    public SubscribedPresenter(BaseActivity activity) {
        super(activity);
    }
}
