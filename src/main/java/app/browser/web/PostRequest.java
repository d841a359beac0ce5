/*
 * A BaseRequest for a URL and a session, which Sender posts with a JSON body.
 */
package app.browser.web;

public class PostRequest extends BaseRequest {

	public PostRequest(String url, Session session) {
		super(url, session);
	}

}
