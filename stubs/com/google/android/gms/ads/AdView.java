// Stand-in for the Google Mobile Ads banner view (the ad network is not rebuilt here): a plain
// view that shows the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView that loads nothing; the real AdView is a ViewGroup.
 */
public class AdView extends TextView {
  public AdView(Context context) {
    super(context);
    setText("Ad");
    setGravity(Gravity.CENTER);
  }
}
