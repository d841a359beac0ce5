/*
 * Copies the raw referrer into params and adds utm_source and utm_campaign only when UtmParser
 * finds them, so absent values add no keys.
 */
package app.browser.web;

import java.util.Map;

public class ReferrerUtil {

	/** Puts the install referrer and its utm source and campaign into an event's params. */
	public static void putReferrer(Map<String, String> params, String referrer) {
		params.put("referrer", referrer);
		Map<String, String> utm = UtmParser.parseQuery(referrer);
		if(UtmParser.getUtmSource(utm) != null) params.put("utm_source", UtmParser.getUtmSource(utm));
		if(UtmParser.getUtmCampaign(utm) != null) params.put("utm_campaign", UtmParser.getUtmCampaign(utm));
	}

}
