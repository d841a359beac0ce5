/*
 * An ImageView whose setIconResource passes a drawable resource id straight to setImageResource.
 */
package app.browser.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view showing one drawable resource. */
public class IconView extends ImageView {
  public IconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setIconResource(int resId) {
    setImageResource(resId);
  }
}
