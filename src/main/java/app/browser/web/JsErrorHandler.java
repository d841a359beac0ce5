/*
 * Polls JsResponseParser again and again until a product query leaves the not-yet state or runs
 * out of tries, then passes the last result to the request handler.
 */
package app.browser.web;

import android.os.Handler;
import android.os.Looper;

/** Tries an unanswered product query again and answers through the request handler's receiveResult. */
public class JsErrorHandler {

	static final long RETRY_DELAY_MS = 1000;
	static final int MAX_TRIES = 3;

	private final JsResponseParser parser;
	/**
	 * Bound to the main looper, so the repeated queries and the receiveResult call run on the main
	 * thread whichever thread called handle.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public JsErrorHandler(JsResponseParser parser) {
		this.parser = parser;
	}

	public void handle(JsRequestHandler requestHandler, JsQueryResult result, String productId) {
		retry(requestHandler, productId, 1);
	}

	private void retry(JsRequestHandler requestHandler, String productId, int tries) {
		handler.postDelayed(() -> {
			JsQueryResult result = parser.query(productId);
			// tries counts the queries made so far. With MAX_TRIES 3 and a 1000 ms delay, an id
			// still not ready is passed on as NOT_YET about three seconds after handle.
			if(result.getStatus() == JsQueryResult.NOT_YET && tries < MAX_TRIES) {
				retry(requestHandler, productId, tries + 1);
			} else {
				requestHandler.receiveResult(result, null, productId);
			}
		}, RETRY_DELAY_MS);
	}

}
