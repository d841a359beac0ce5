/*
 * Wraps the FrameLayout in a package-visible final field for the receiving code to read.
 */
package app.browser.web;

import android.widget.FrameLayout;

/**
 * An ad overlay that the sites screen hands to the download store: a layout holding the ad view.
 */
public class OverlayEvent {
  final FrameLayout layout;

  public OverlayEvent(FrameLayout layout) {
    this.layout = layout;
  }
}
