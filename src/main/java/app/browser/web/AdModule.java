package app.browser.web;

import android.accounts.AccountManager;
import android.content.Intent;

/**
 * The app's ad rules: the ad switch, the device account, the terms, and when a placement is due
 * again after its last show.
 */
public class AdModule {
  /** Least time between two shows of a placement on the app clock: 1 h. */
  private static final long INTERVAL = 3_600_000L;
  private static final String TERMS = "terms_accepted";

  private final VideoActivity app;
  private final AdPreferences preferences;
  private final AdSettings settings;
  private final AdViews views;
  private final AdManager manager;

  public AdModule(VideoActivity app) {
    this.app = app;
    preferences = new AdPreferences(app);
    settings = new AdSettings(preferences);
    views = new AdViews(app, settings);
    manager = new AdManager(this);
  }

  public boolean isAdEnabled() {
    return settings.isAdEnabled();
  }

  /** Ads are switched on in the app and in the ad SDK. */
  public boolean isAdReady() {
    return isAdEnabled() && AdSdk.getInstance().isOn();
  }

  /** An account that the user has added to the device. */
  public boolean hasAccount() {
    return AccountManager.get(app).getAccounts().length > 0;
  }

  public boolean hasAcceptedTerms() {
    return preferences.getBoolean(TERMS, false);
  }

  public void setTermsAccepted(boolean accepted) {
    preferences.putBoolean(TERMS, accepted);
  }

  public boolean shouldShowSplash() {
    return isDue(AdPlacement.SPLASH);
  }

  boolean isDue(AdPlacement placement) {
    return AppClock.getTime() - preferences.getLong(placement.getName() + "_show_time")
        >= INTERVAL;
  }

  /** Shows the full-screen ad when ads are ready and records the show time; true when shown. */
  boolean show(AdPlacement placement) {
    if (!isAdReady()) {
      return false;
    }
    app.startActivity(new Intent(app, SplashActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    preferences.putLong(placement.getName() + "_show_time", AppClock.getTime());
    return true;
  }

  public AdManager getAdManager() {
    return manager;
  }

  /** The pool of ready ads: the ad manager's. */
  public AdManager getAdPool() {
    return manager;
  }

  public AdSettings getAdSettings() {
    return settings;
  }

  public AdViews getAdViews() {
    return views;
  }

  public AdPreferences getPreferences() {
    return preferences;
  }
}
