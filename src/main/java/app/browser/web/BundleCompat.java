/*
 * Reads an IBinder from a Bundle, using Bundle.getBinder from API 18 and LegacyBundleCompat on
 * older releases.
 */
package app.browser.web;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

public final class BundleCompat {

	public static IBinder getBinder(Bundle bundle, String key) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			return bundle.getBinder(key);
		} else{
			return LegacyBundleCompat.getBinder(bundle, key);
		}
	}
	
}
