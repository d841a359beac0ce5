/*
 * A BaseRequest for the given address and session that adds nothing of its own.
 */
package app.browser.web;

public class WeatherRequest extends BaseRequest {

	public WeatherRequest(String url, Session session) {
		super(url, session);
	}

}
