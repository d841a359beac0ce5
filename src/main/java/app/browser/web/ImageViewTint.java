package app.browser.web;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.widget.ImageView;

/**
 * Helper for accessing the image tint of an {@link ImageView}
 * on all platform versions.
 */
public class ImageViewTint {
    /**
     * Chosen once when the class loads and never replaced. Every static helper below delegates to
     * it.
     */
    static ImageTintImpl IMPL;

    static {
        // Lollipop (API 21) and newer use the Api21 implementation; older platforms fall back to
        // the base one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            IMPL = new ImageTintImplApi21();
        } else {
            IMPL = new ImageTintImplBase();
        }
    }

    /**
     * Set the tint color list for the given view.
     *
     * @param imageView  The view to manipulate the tint list on
     * @param tintList The tint list to set
     */
    public static void setTintList(ImageView imageView, ColorStateList tintList) {
        IMPL.setTintList(imageView, tintList);
    }

    /**
     * Return the tint list for the given view.
     */
    public static ColorStateList getTintList(ImageView imageView) {
        return IMPL.getTintList(imageView);
    }

    /**
     * Set the tint blending mode for the given view.
     *
     * @param imageView The view to manipulate the tint blending mode on
     * @param tintMode The blending mode for tinting
     */
    public static void setTintMode(ImageView imageView, PorterDuff.Mode tintMode) {
        IMPL.setTintMode(imageView, tintMode);
    }

    /**
     * Return the blending mode used to apply a tint to the given view.
     */
    public static PorterDuff.Mode getTintMode(ImageView imageView) {
        return IMPL.getTintMode(imageView);
    }

}
