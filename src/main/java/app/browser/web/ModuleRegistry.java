/*
 * Keeps the opened placements in an EnumSet. open records a placement only when the ad module
 * already has an ad view for it. close always removes the ad view and the download store's
 * overlay, even for a placement that was never opened.
 */
package app.browser.web;

import android.os.Message;

import com.tb.titan.browser.R;

import java.util.EnumSet;
import java.util.Set;

/**
 * Opens and closes the ad placements that screens show in place. An opened placement that gets
 * its ad view tells the screens R.id.qo, once until it is closed; closing drops the overlay made of it.
 */
public class ModuleRegistry {
  private final VideoActivity app;
  private final Set<AdPlacement> opened = EnumSet.noneOf(AdPlacement.class);

  public ModuleRegistry(VideoActivity app) {
    this.app = app;
  }

  public void open(AdPlacement placement) {
    // A placement with no ad view yet is not recorded, so a later open can still succeed.
    if (!opened.contains(placement)
        && app.getAdModule().getAdViews().getAdView(placement) != null) {
      opened.add(placement);
      app.postMessage(Message.obtain(null, R.id.qo));
    }
  }

  public void close(AdPlacement placement) {
    opened.remove(placement);
    app.getAdModule().getAdViews().removeAdView(placement);
    app.getDownloadStore().removeOverlay();
  }
}
