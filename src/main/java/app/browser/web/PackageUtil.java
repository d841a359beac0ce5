/*
 * Checks whether a package is installed. getPackageInfo throws when the name is unknown, and that
 * or any other exception yields false.
 */
package app.browser.web;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {

	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false ;
		try{
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			if(info != null) {
				installed = true;
			}
		}catch(Exception e){
			installed = false;
		}
		return installed;
	}

}
