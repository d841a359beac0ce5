package app.browser.web;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent extends BaseRequest {

	public static final String TYPE_EVENT = "event";

	private String type;
	private String category;
	private String label;
	private long timestamp;
	private final Map<String, String> params = new HashMap<>();

	public AnalyticsEvent() {
		super(null, null);
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public Map<String, String> getParams() {
		return params;
	}

	String toJson(Session session) throws JSONException {
		return new JSONObject().put("session", session.getId()).put("type", type).put("category", category)
				.put("label", label).put("timestamp", timestamp).put("params", new JSONObject(params)).toString();
	}

}
