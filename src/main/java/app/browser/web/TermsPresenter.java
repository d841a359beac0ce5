package app.browser.web;

/**
 * A BasePresenter typed to TermsView and AppLocator that adds no behavior of its own.
 */
public class TermsPresenter extends BasePresenter<TermsView, AppLocator> {

    public TermsPresenter(BaseActivity activity) {
        super(activity);
    }
}
