/*
 * On each animator frame, moves a ShimmerLayout's offset to startOffset plus the animated value,
 * and redraws only when that offset plus maxOffset is not negative.
 */
package app.browser.web;

import android.animation.ValueAnimator;

import b.b.ui.view.ShimmerLayout;

public class ShimmerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final ShimmerLayout layout;
    final int startOffset;
    final int maxOffset;

    public ShimmerAnimatorListener(ShimmerLayout layout, int startOffset, int maxOffset) {
        this.layout = layout;
        this.startOffset = startOffset;
        this.maxOffset = maxOffset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be an Integer, which means an int animator; any other value type
        // makes this cast throw.
        ShimmerLayout.setOffset(this.layout, this.startOffset + (Integer) valueAnimator.getAnimatedValue());
        // Example: with maxOffset 300, an offset of -300 triggers invalidate, but -301 skips the
        // redraw.
        if (ShimmerLayout.getOffset(this.layout) + this.maxOffset >= 0) {
            this.layout.invalidate();
        }
    }
}
