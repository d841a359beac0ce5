package app.browser.web;

/**
 * An ad that the home screen shows or drops (R.id.jx / R.id.qt).
 */
public interface ActivityHandle {
  /** Shows the ad, even when not due if forced; true when one is shown. */
  boolean showAd(boolean force);

  void dispose();
}
