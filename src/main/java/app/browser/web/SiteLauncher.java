/*
 * Answers, for a given address, whether the ad page behind it may be opened at this moment.
 */
package app.browser.web;

/**
 * Says whether an ad page can be opened now.
 */
public interface SiteLauncher {
  boolean canOpen(String url);
}
