/*
 * Runs HTTP requests on a shared cached thread pool and posts each result to the main looper.
 * execute is the base: it writes an optional JSON body, reads the success or error stream and
 * always calls back, with -1 and null when the connection fails. send wraps execute for
 * BaseRequest objects, setting the request's code and passing the body on as a UTF-8 string.
 * report first points an analytics event at the server's /events path.
 */
package app.browser.web;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** HTTP on a worker thread; every answer is handed on on the main thread. */
public class Sender {

	public interface Callback {
		/** httpStatus is -1 when no answer came. */
		void onDone(int httpStatus, byte[] body);
	}

	/**
	 * Static, so all Sender instances share one pool, which creates threads as needed and reuses
	 * idle ones.
	 */
	private static final ExecutorService WORKER = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void sendPost(JsRequestCallback callback, PostRequest request, byte[] body) {
		send(callback, request, body);
	}

	public void sendWeather(JsRequestCallback callback, WeatherRequest request, byte[] body) {
		send(callback, request, body);
	}

	public void report(ResultCallback callback, Session session, AnalyticsEvent event) {
		// Overwrites any url and session already set on the event.
		event.url = AppConfig.getInstance().getServerUrl() + "/events";
		event.session = session;
		try {
			send(callback, event, event.toJson(session).getBytes(StandardCharsets.UTF_8));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void send(ResultCallback callback, BaseRequest request, byte[] body) {
		execute("POST", request.getUrl(), body, (status, answer) -> {
			// The same mapping as Response.statusOf: 2xx gives 0 and everything else, including
			// -1, gives 2.
			request.setCode(status >= 200 && status < 300 ? 0 : 2);
			if(callback != null) {
				// callback may be null. The request's session is passed as the context.
				callback.receiveResult(request, request.getSession(), answer == null ? null : new String(answer, StandardCharsets.UTF_8));
			}
		});
	}

	public void execute(String method, String url, byte[] body, Callback callback) {
		WORKER.execute(() -> {
			// Stays -1 if anything throws before getResponseCode returns.
			int status = -1;
			byte[] answer = null;
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod(method);
				// Allows 15 seconds each for connecting and for reading.
				connection.setConnectTimeout(15000);
				connection.setReadTimeout(15000);
				if(body != null) {
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					try(OutputStream out = connection.getOutputStream()) {
						out.write(body);
					}
				}
				status = connection.getResponseCode();
				// Codes of 400 and up come with the error stream, which may be null.
				InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
				answer = in == null ? null : readAll(in);
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on failure too, so the connection is always released.
				if(connection != null) connection.disconnect();
			}
			// Copied into effectively final locals so the lambda below can capture them.
			int code = status;
			byte[] data = answer;
			// callback must not be null, and it always runs on the main thread.
			mainHandler.post(() -> callback.onDone(code, data));
		});
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		// try-with-resources closes the stream once it has been read.
		try(InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads until read returns -1 at the end of the stream.
			for(int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
			return out.toByteArray();
		}
	}

}
