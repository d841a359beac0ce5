// Stand-in for the shimmer library's ShimmerLayout: a FrameLayout that sweeps a light band over its children.
// startShimmerAnimation() starts the sweep (once laid out), stopShimmerAnimation() stops it; static setOffset / getOffset
// set and get the band's offset.
package b.b.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.browser.web.ShimmerAnimatorListener;
import app.browser.web.ShimmerPreDrawListener;

public class ShimmerLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private ValueAnimator animator;
    private ShimmerPreDrawListener preDraw;
    private int offset;

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0x66FFFFFF);
    }

    public static void setOffset(ShimmerLayout layout, int offset) { layout.offset = offset; }

    public static int getOffset(ShimmerLayout layout) { return layout.offset; }

    public void startShimmerAnimation() {
        if (animator != null) return;
        stopShimmerAnimation();
        int width = getWidth();
        if (width == 0) {
            preDraw = new ShimmerPreDrawListener(this);
            getViewTreeObserver().addOnPreDrawListener(preDraw);
            return;
        }
        int band = width / 3;
        animator = ValueAnimator.ofInt(0, width + band);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ShimmerAnimatorListener(this, -band, band));
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (preDraw != null) getViewTreeObserver().removeOnPreDrawListener(preDraw);
        preDraw = null;
        if (animator != null) animator.cancel();
        animator = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A flat translucent rectangle, where the shimmer library paints a gradient band.
        if (animator != null) canvas.drawRect(offset, 0, offset + getWidth() / 3f, getHeight(), paint);
    }
}
