/*
 * Delegates every tint operation to ImageView's own image tint methods, which exist from API 21.
 * The view keeps the tint list and mode itself, so this class stores nothing.
 */
package app.browser.web;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

class ImageTintImplApi21 implements ImageTintImpl {
    @Override
    public void setTintList(ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }

    @Override
    public ColorStateList getTintList(ImageView view) {
        return view.getImageTintList();
    }

    @Override
    public void setTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }

    @Override
    public PorterDuff.Mode getTintMode(ImageView view) {
        return view.getImageTintMode();
    }
}
