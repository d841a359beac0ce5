package app.browser.web;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import java.util.List;

/**
 * Base of the app's screens. A screen is registered with the app while it lives, takes its
 * messages in dispatchMessage and passes them on to its fragments.
 */
public class BaseActivity extends jv {

	static final int PERMISSION_REQUEST = 1;

	protected AppLocator locator;

	final Handler handler = new Handler(Looper.getMainLooper(), message -> {
		dispatchMessage(message);
		return true;
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		locator = (AppLocator) getApplication();
		super.onCreate(savedInstanceState);
		locator.addScreen(this);
		locator.startModules();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		onAfterCreate();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		locator.removeScreen(this);
		super.onDestroy();
	}

	protected void onAfterCreate() {
		onReady();
	}

	protected void onReady() {
	}

	public void dispatchMessage(Message message) {
		for (BaseFragment fragment : getFragmentController().getFragments()) {
			fragment.handleMessage(message);
		}
	}

	public void sendDelayedMessage(int what, int delayMillis) {
		handler.sendEmptyMessageDelayed(what, delayMillis);
	}

	public void removeMessages(int what) {
		handler.removeMessages(what);
	}

	public FragmentController getFragmentController() {
		return f();
	}

	/**
	 * The fragments get the back key first; onBackPressed runs only when none of them takes it.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
			List<BaseFragment> fragments = getFragmentController().getFragments();
			for (int i = fragments.size() - 1; i >= 0; i--) {
				if (fragments.get(i).onBackPressed()) {
					return true;
				}
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	public void startApp() {
		locator.startModules();
	}

	public void exitApp() {
		locator.stopModules();
		finish();
	}

	public void showDialog(DialogFragment dialog) {
		dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
	}

	public void requestPermissions(String[] permissions) {
		requestPermissions(permissions, PERMISSION_REQUEST);
	}
}
