// Stand-in for the ad SDK's entry point (the ad network is not rebuilt here): an on/off switch
// that hands out plain AdView placeholders while on.
package app.browser.web;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class AdSdk {
  private static final AdSdk INSTANCE = new AdSdk();
  private boolean on = true;

  public static AdSdk getInstance() {
    return INSTANCE;
  }

  /** Turns the ads on or off. */
  public void setEnabled(boolean on) {
    this.on = on;
  }

  /** Starts the SDK for the app: it follows the app's saved ad switch. */
  public void start(VideoActivity app, AdModule module) {
    on = module.isAdEnabled();
  }

  public boolean isOn() {
    return on;
  }

  /** A new ad view while on, else null. */
  public AdView newAdView(Context context) {
    return on ? new AdView(context) : null;
  }
}
