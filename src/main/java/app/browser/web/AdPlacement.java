package app.browser.web;

import java.util.Locale;

/**
 * The places in the app where an ad can show. Each has a stored name ("splash", "play_video", ...)
 * and one ad entry.
 */
public enum AdPlacement {
  SPLASH, PLAY_VIDEO, WEB_SITE_PAGE, VIDEO_BROWSER_SITES, APP_OUTER_AD, SWIPE_CLOSE, WEATHER_CLOSE,
  APP_INSTALL, APP_INSTALL_DEFER, APP_UNINSTALL, APP_UNINSTALL_DEFER;

  private SitePage entry;

  public String getName() {
    return name().toLowerCase(Locale.ROOT);
  }

  public SitePage getEntry() {
    if (entry == null) {
      entry = new SitePage(this);
    }
    return entry;
  }
}
