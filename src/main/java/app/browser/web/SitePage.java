/*
 * Ties one AdPlacement to the ad module: it shows the placement's full-screen ad, hands out and
 * drops its ad view, and decides whether its page may open. It holds only the placement and
 * fetches the module from VideoActivity.getInstance() on every call. It also serves as its own
 * SiteLauncher.
 */
package app.browser.web;

import android.view.View;

/**
 * The ad entry of one placement: its full-screen ad, its ad view and the page the ad opens. The
 * module is looked up on each call, as the entry lives as long as its placement.
 */
public class SitePage implements ActivityHandle, SiteLauncher {
  private final AdPlacement placement;

  SitePage(AdPlacement placement) {
    this.placement = placement;
  }

  private static AdModule module() {
    return VideoActivity.getInstance().getAdModule();
  }

  @Override public boolean showAd(boolean force) {
    // Without force the placement must be due. Because && short-circuits, show is called only once
    // that check has passed.
    return (force || module().isDue(placement)) && module().show(placement);
  }

  /** Drops the placement's ad view. */
  @Override public void dispose() {
    module().getAdViews().removeAdView(placement);
  }

  public View getView() {
    return module().getAdViews().getAdView(placement);
  }

  /** The ad page's address: the placement's name. */
  public String getUrl() {
    return placement.getName();
  }

  public SiteLauncher getLauncher() {
    return this;
  }

  /** The page opens when ads are ready and the placement is due. */
  @Override public boolean canOpen(String url) {
    // A null address never opens, whatever the ad state. Otherwise both an ad must be ready and
    // the placement must be due.
    return url != null && module().isAdReady() && module().isDue(placement);
  }
}
