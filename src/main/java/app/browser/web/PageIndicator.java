/*
 * Draws one circle per adapter page, centred in the view, and redraws when a page is selected or
 * the adapter's data changes. setViewPager makes this view the pager's page listener, so other
 * code must set its listener here to still hear the pager's events.
 */
package app.browser.web;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Dots for the pager's pages, the current one filled. It listens to the pager and passes each page
 * change on to the listener set here.
 */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 4 dp turned into pixels with the display density.
     */
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private BannerPager pager;
    private ViewPager.OnPageChangeListener listener;

    public PageIndicator(Context context) {
        super(context);
    }

    public void setViewPager(BannerPager pager) {
        this.pager = pager;
        // This view takes the pager's listener slot, which is why every event is forwarded on to
        // listener.
        pager.setOnPageChangeListener(this);
        // The adapter must be set before this call, or getAdapter returns null here.
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }
        });
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Also skips drawing before setViewPager has been called.
        if (pager == null || pager.getAdapter() == null) return;
        int count = pager.getAdapter().getCount();
        float step = 4 * radius;
        // Dots sit 4 radii apart, with the row centred. For example, radius 8 px, width 200 and 3
        // pages give step 32 and first x (200 - 64) / 2 = 68, so the dots land at 68, 100 and 132.
        float x = (getWidth() - (count - 1) * step) / 2f;
        for (int i = 0; i < count; i++) {
            // The current page is dark grey and the others light grey.
            paint.setColor(i == pager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
