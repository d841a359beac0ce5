/*
 * Declares the get and set operations for an ImageView's tint, so each Android version can have
 * its own implementation.
 */
package app.browser.web;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

interface ImageTintImpl {
    void setTintList(ImageView view, ColorStateList tintList);

    ColorStateList getTintList(ImageView view);

    void setTintMode(ImageView view, PorterDuff.Mode mode);

    PorterDuff.Mode getTintMode(ImageView view);
}
