/*
 * Hands out requests that all share one Session, created on first use. getSession is synchronized,
 * so concurrent first calls still create only one.
 */
package app.browser.web;

public class RequestFactory {

	private Session session;

	public RequestFactory(VideoActivity app) {
	}

	public PostRequest createPostRequest(String url) {
		return new PostRequest(url, getSession());
	}

	public WeatherRequest createWeatherRequest(String url) {
		return new WeatherRequest(url, getSession());
	}

	public synchronized Session getSession() {
		if(session == null) {
			session = new Session();
		}
		return session;
	}

}
