package app.browser.web;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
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
public class BaseActivity extends Activity {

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
		for (Fragment fragment : getFragmentManager().getFragments()) {
			if (fragment instanceof BaseFragment) ((BaseFragment) fragment).handleMessage(message);
		}
	}

	public void sendDelayedMessage(int what, int delayMillis) {
		handler.sendEmptyMessageDelayed(what, delayMillis);
	}

	public void removeMessages(int what) {
		handler.removeMessages(what);
	}

	/**
	 * The fragments get the back key first; onBackPressed runs only when none of them takes it.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
			List<Fragment> fragments = getFragmentManager().getFragments();
			for (int i = fragments.size() - 1; i >= 0; i--) {
				if (fragments.get(i) instanceof BaseFragment && ((BaseFragment) fragments.get(i)).onBackPressed()) {
					return true;
				}
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/** Back pops the fragment back stack first, as the support library's FragmentActivity does. */
	@Override
	public void onBackPressed() {
		FragmentManager manager = getFragmentManager();
		if (!manager.isStateSaved() && manager.popBackStackImmediate()) {
			return;
		}
		super.onBackPressed();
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
