package app.browser.web;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad module's saved values (show times, terms, switches) in their own preferences file.
 */
public class AdPreferences {
  private final SharedPreferences prefs;

  AdPreferences(Context context) {
    prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
  }

  /** The editor of the saved values: these preferences, which save each change at once. */
  public AdPreferences getEditor() {
    return this;
  }

  public long getLong(String key) {
    return prefs.getLong(key, 0L);
  }

  public void putLong(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }
}
