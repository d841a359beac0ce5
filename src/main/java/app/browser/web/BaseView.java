package app.browser.web;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** A screen part that shows the layout of getLayoutId() and talks to its presenter. */
public abstract class BaseView<P extends BasePresenter, L extends AppLocator> extends FrameLayout {

	protected BaseActivity activity;
	protected L locator;
	protected P presenter;
	protected View rootView;

	@SuppressWarnings("unchecked")
	public BaseView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		this.locator = (L) activity.locator;
	}

	public abstract int getLayoutId();

	public abstract void initViews(View view);

	public void setPresenter(P presenter) {
		this.presenter = presenter;
	}

	public void setup() {
		rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
		addView(rootView);
		initViews(rootView);
	}

	public String getString(int resId) {
		return getContext().getString(resId);
	}

	public BaseActivity getHostActivity() {
		return activity;
	}

	public void onResult(int type) {
		onResult(type, null);
	}

	public void onResult(int type, Object data) {
	}
}
