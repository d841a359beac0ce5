package app.browser.web;

import android.app.Activity;

/** Presenter of a BaseView: loads when its fragment resumes, starts and stops with it. */
public class BasePresenter<V extends BaseView, L extends AppLocator> implements ResultCallback {

	protected BaseActivity activity;
	protected L locator;
	protected V view;

	@SuppressWarnings("unchecked")
	public BasePresenter(BaseActivity activity) {
		this.activity = activity;
		this.locator = (L) activity.locator;
	}

	@SuppressWarnings("unchecked")
	public BasePresenter(AppLocator locator, BaseView view) {
		this.locator = (L) locator;
		this.view = (V) view;
	}

	public Activity getActivity() {
		return activity;
	}

	public void attachView(V view) {
		this.view = view;
	}

	public void load() {
	}

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}

	@Override
	public void receiveResult(BaseRequest request, RequestContext context, Object data) {
	}
}
