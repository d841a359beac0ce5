/*
 * Starts activities from a Context captured once, at class load, from VideoActivity.getInstance(),
 * so that instance must exist before the first use.
 */
package app.browser.web;

import android.content.Context;
import android.content.Intent;

import com.BrowserActivity;
import com.SecondaryActivity;
import com.tb.titan.browser.R;

public class IntentLauncher {

	private static Context context;

	static {
		context = VideoActivity.getInstance();
	}
	
	public static void startBrowserActivity() {
		Intent intent = new Intent(context, BrowserActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public static void startSecondaryActivity() {
		Intent intent = new Intent(context, SecondaryActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivitySafely(intent);
	}
	
	/**
	 * Failures are logged and reported with a long toast of R.string.d instead of being thrown;
	 * startBrowserActivity doesn't use this guard.
	 */
	public static void startActivitySafely(Intent intent) {
		try {
			context.startActivity(intent);
		} catch(Exception e) {
			e.printStackTrace();
			ToastUtil.showLongToast(context, StringResources.getString(context, R.string.d));
		}
	}
	
}
