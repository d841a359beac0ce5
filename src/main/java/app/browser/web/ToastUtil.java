/*
 * Shows short or long toasts through Toast.makeText, which needs a thread with a Looper.
 */
package app.browser.web;

import android.content.Context;
import android.widget.Toast;

import com.tb.titan.browser.R;

public class ToastUtil {

	public static final void showShortToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static final void showLongToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
	
	public static final void showToastByResId(Context context, int res) {
		// Code 117 picks R.string.cb; every other code falls back to R.string.ca.
		int msgId = R.string.ca;
		switch(res) {
			case 117:
				msgId = R.string.cb;
		}
		Toast.makeText(context, StringResources.getString(context, msgId), Toast.LENGTH_LONG).show();
	}

}
