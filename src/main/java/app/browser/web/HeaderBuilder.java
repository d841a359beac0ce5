/*
 * Builds the header map sent with page loads: the package name, the installed version name and,
 * when one is configured, the channel.
 */
package app.browser.web;

import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

/** The headers the app sends with each page it loads. */
public class HeaderBuilder {

	public static Map<String, String> build(AppLocator app, Map<String, String> extra) {
		Map<String, String> headers = new HashMap<>();
		headers.put("X-Requested-With", app.getPackageName());
		// A failed package lookup is only printed, and the headers then go out without
		// X-App-Version.
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
			headers.put("X-App-Version", info.versionName);
		} catch(Exception e) {
			e.printStackTrace();
		}
		String channel = AppConfig.getInstance().getChannel();
		if(channel != null) headers.put("X-App-Channel", channel);
		return headers;
	}

}
