/*
 * Pairs a query status, held by the Response base, with the product id that the query was about.
 */
package app.browser.web;

/** The answer of a product query: status 0 found, 2 not yet answerable, 3 not answerable at all. */
public class JsQueryResult extends Response {

	public static final int FOUND = 0;
	public static final int NOT_YET = 2;
	public static final int UNAVAILABLE = 3;

	private final String id;

	public JsQueryResult(int status, String id) {
		super(status);
		this.id = id;
	}

	public String getId() {
		return id;
	}

}
