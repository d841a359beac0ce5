/*
 * Binds an AdModule to one AdPlacement, so callers can show that placement's ad without holding
 * either.
 */
package app.browser.web;

/**
 * A placement's full-screen ad.
 */
public class InterstitialAd {
  private final AdModule module;
  private final AdPlacement placement;

  InterstitialAd(AdModule module, AdPlacement placement) {
    this.module = module;
    this.placement = placement;
  }

  /** Shows the ad now when ads are ready, due or not. */
  public void show() {
    module.show(placement);
  }
}
