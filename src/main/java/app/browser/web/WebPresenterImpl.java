/*
 * Forwards app and view to WebPresenter; the contract argument is not kept.
 */
package app.browser.web;

public class WebPresenterImpl extends WebPresenter {

	public WebPresenterImpl(AppLocator app, BaseView view, BaseContract contract) {
		super(app, view);
	}

}
