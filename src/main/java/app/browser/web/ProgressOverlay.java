/*
 * A full-size frame with a dimmed background and a ProgressBar in its centre.
 */
package app.browser.web;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A dimmed overlay with a spinning progress bar in its middle. */
public class ProgressOverlay extends FrameLayout {
  public ProgressOverlay(Context context) {
    super(context);
    // Alpha 0x80 makes the black about half opaque.
    setBackgroundColor(Color.argb(0x80, 0, 0, 0));
    // Clickable, so touches stop here instead of reaching the views underneath.
    setClickable(true);
    addView(new ProgressBar(context),
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }
}
