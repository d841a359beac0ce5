package app.browser.web;

/**
 * Hands out the full-screen ads of the placements.
 */
public class AdManager {
  private final AdModule module;

  AdManager(AdModule module) {
    this.module = module;
  }

  public InterstitialAd requestAd(AdPlacement placement) {
    return new InterstitialAd(module, placement);
  }

  /** The pool's ad of a placement (the debug menu's trigger rows). */
  public InterstitialAd getAd(AdPlacement placement) {
    return requestAd(placement);
  }
}
