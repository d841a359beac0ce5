/*
 * Holds one immutable grid cell and converts it to and from JSON, where the view type is stored
 * under "type".
 */
package app.browser.web;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One cell of the sites grid: title, address, kind and view type (2 title, 3 thumbnail, 4 banner, 5 list). */
public class SiteEntry {
    /** A row that is no site of its own (a heading, a banner): it cannot be added. */
    public static final int KIND_NONE = 0;

    private final String title;
    private final String url;
    private final int kind;
    private final int viewType;

    public SiteEntry(String title, String url, int kind, int viewType) {
        this.title = title;
        this.url = url;
        this.kind = kind;
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getKind() {
        return kind;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * The keys match parseList, so an entry survives the round trip. JSONObject.put leaves out a
     * null title or url.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("title", title).put("url", url).put("kind", kind).put("type", viewType);
    }

    public static List<SiteEntry> parseList(String json) throws JSONException {
        // Throws JSONException when the text is not an array or an element is not an object.
        JSONArray array = new JSONArray(json);
        List<SiteEntry> entries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            // Missing fields fall back to defaults: title and url to empty strings, kind to
            // KIND_NONE and type to 3. For example, {"url":"a"} gives title "", kind 0 and type 3.
            entries.add(new SiteEntry(o.optString("title"), o.optString("url"), o.optInt("kind", KIND_NONE), o.optInt("type", 3)));
        }
        return entries;
    }
}
