/*
 * An indeterminate horizontal progress bar that starts hidden. showMessage makes it visible; reset
 * and hideLoading both hide it again.
 */
package app.browser.web;

import android.content.Context;
import android.widget.ProgressBar;

/** The sites screen's loading bar: shown while a message's work runs, hidden on reset or when loaded. */
public class SiteSearchView extends ProgressBar {

    public SiteSearchView(Context context) {
        // Passing the horizontal style attribute gives the bar its style without an XML layout.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
        setVisibility(GONE);
    }

    public void reset() {
        setVisibility(GONE);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

    public void showMessage(int what) {
        setVisibility(VISIBLE);
    }
}
