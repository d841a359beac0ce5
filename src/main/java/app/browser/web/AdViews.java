package app.browser.web;

import android.content.Context;
import android.view.View;

import java.util.EnumMap;
import java.util.Map;

/**
 * The ad views of the placements, taken from the ad SDK while ad views are shown and kept until
 * the placement drops its view.
 */
public class AdViews {
  private final Context context;
  private final AdSettings settings;
  private final Map<AdPlacement, View> views = new EnumMap<>(AdPlacement.class);

  AdViews(Context context, AdSettings settings) {
    this.context = context;
    this.settings = settings;
  }

  /** The placement's view, or null when the SDK has none to give. */
  public View getAdView(AdPlacement placement) {
    View view = views.get(placement);
    if (view == null && settings.isVisible()) {
      view = AdSdk.getInstance().newAdView(context);
      if (view != null) {
        views.put(placement, view);
      }
    }
    return view;
  }

  public void removeAdView(AdPlacement placement) {
    views.remove(placement);
  }

  /** Loads the view of a placement that shows later. */
  public void deferAdView(AdPlacement placement) {
    getAdView(placement);
  }
}
