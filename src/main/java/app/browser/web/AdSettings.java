package app.browser.web;

/**
 * The saved ad switches that the channel sets: ads enabled, and ad views shown.
 */
public class AdSettings {
  private final AdPreferences prefs;

  AdSettings(AdPreferences prefs) {
    this.prefs = prefs;
  }

  public boolean isAdEnabled() {
    return prefs.getBoolean("ad_enabled", true);
  }

  public void setAdEnabled(boolean enabled) {
    prefs.putBoolean("ad_enabled", enabled);
  }

  public boolean isVisible() {
    return prefs.getBoolean("ad_visible", true);
  }

  public void setVisible(boolean visible) {
    prefs.putBoolean("ad_visible", visible);
  }
}
