/*
 * Keeps each view's tint list and mode in two weak maps and applies both again after either one
 * changes, so the order of the setters gives the same result.
 */
package app.browser.web;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/** Before API 21: the tint is kept here and drawn as a colour filter. */
class ImageTintImplBase implements ImageTintImpl {
    /**
     * Weak keys let a view that is otherwise unreachable be collected along with its entries here.
     */
    private final Map<ImageView, ColorStateList> lists = new WeakHashMap<>();
    private final Map<ImageView, PorterDuff.Mode> modes = new WeakHashMap<>();

    @Override
    public void setTintList(ImageView view, ColorStateList tintList) {
        lists.put(view, tintList);
        applyTint(view);
    }

    @Override
    public ColorStateList getTintList(ImageView view) {
        return lists.get(view);
    }

    @Override
    public void setTintMode(ImageView view, PorterDuff.Mode mode) {
        modes.put(view, mode);
        applyTint(view);
    }

    @Override
    public PorterDuff.Mode getTintMode(ImageView view) {
        return modes.get(view);
    }

    /**
     * Picks the list's colour for the view's current drawable state, or the list's default colour,
     * and uses SRC_IN when no mode is set. The colour is taken only when a setter runs. With no
     * list, the filter is cleared, so calling setTintMode before any list only clears.
     */
    private void applyTint(ImageView view) {
        ColorStateList list = lists.get(view);
        PorterDuff.Mode mode = modes.get(view);
        if (list == null) {
            view.clearColorFilter();
        } else {
            view.setColorFilter(list.getColorForState(view.getDrawableState(), list.getDefaultColor()),
                    mode == null ? PorterDuff.Mode.SRC_IN : mode);
        }
    }
}
