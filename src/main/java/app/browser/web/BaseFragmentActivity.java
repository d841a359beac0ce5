package app.browser.web;

import android.os.Bundle;

/** A screen that works with the app component. */
public class BaseFragmentActivity extends BaseActivity {

	protected VideoActivity appComponent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		appComponent = VideoActivity.getInstance();
		super.onCreate(savedInstanceState);
	}
}
