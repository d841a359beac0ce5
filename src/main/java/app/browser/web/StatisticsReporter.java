/*
 * Builds an AnalyticsEvent of TYPE_EVENT stamped with the current time and adds the referrer only
 * when it is non-empty. It then sends the event with the session from VideoActivity's request
 * factory, and the callback gets the result.
 */
package app.browser.web;

public class StatisticsReporter {

	public static void reportEvent(String category, String label, String referrer, ResultCallback callback) {
		AnalyticsEvent event = new AnalyticsEvent();
		event.setType(AnalyticsEvent.TYPE_EVENT);
		event.setCategory(category);
	    event.setLabel(label);
	    event.setTimestamp(System.currentTimeMillis());
	    if(!StringResources.isNullOrEmpty(referrer)) {
			ReferrerUtil.putReferrer(event.getParams(), referrer);
		}
		VideoActivity app = VideoActivity.getInstance();
		Session session = app.getRequestFactory().getSession();
		app.getSender().report(callback, session, event);
	}

}
