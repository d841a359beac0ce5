/*
 * One-shot pre-draw hook that unregisters itself and then starts the layout's shimmer, so the
 * start waits until the layout is about to draw.
 */
package app.browser.web;

import android.view.ViewTreeObserver;

import b.b.ui.view.ShimmerLayout;

public class ShimmerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ShimmerLayout layout;

    public ShimmerPreDrawListener(ShimmerLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the hook first keeps the start from repeating on later frames; returning true
        // lets this frame draw.
        this.layout.getViewTreeObserver().removeOnPreDrawListener(this);
        this.layout.startShimmerAnimation();
        return true;
    }

}
