package app.browser.web;

/** A request of the HTTP sender: its address, its session and, once answered, its code (0 success, 2 failure). */
public class BaseRequest {

	String url;
	Session session;
	private int code = -1;

	public BaseRequest(String url, Session session) {
		this.url = url;
		this.session = session;
	}

	public String getUrl() {
		return url;
	}

	public Session getSession() {
		return session;
	}

	public int getCode() {
		return code;
	}

	void setCode(int code) {
		this.code = code;
	}

}
