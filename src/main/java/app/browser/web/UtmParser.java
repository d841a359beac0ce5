/*
 * Splits a query string into a lower-cased key-value map and reads the utm_source and utm_campaign
 * entries from it.
 */
package app.browser.web;

import java.util.HashMap;
import java.util.Map;

public class UtmParser {

	public static Map<String, String> parseQuery(String query) {
		Map<String, String> urlParams = new HashMap<>();
		if(query.contains("?")) {
			int start = query.indexOf("?") + 1;
			query = query.substring(start);
		}
		String[] array = query.split("&");
		if(array.length > 0) {
			for(String param : array) {
				String[] keyValue = param.split("=");
				// Only pairs with exactly one '=' and a non-empty value are kept, and later
				// duplicates win. Example: a?utm_source=Mail&x&y=1=2 gives {utm_source=mail}.
				if(keyValue.length == 2) {
					String key = keyValue[0].toLowerCase();
					String value = keyValue[1].toLowerCase();
					urlParams.put(key, value);
				}
			}
		}
		return urlParams;
	}

	public static String getUtmSource(Map<String, String> params) {
		return params.get("utm_source");
	}

	public static String getUtmCampaign(Map<String, String> params) {
		return params.get("utm_campaign");
	}

}
