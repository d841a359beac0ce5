/*
 * One click and long-click listener shared by all site cells, which turns taps into messages
 * posted through the application, an AppLocator. A tap posts R.id.lc with the site's address; a
 * long press posts R.id.jf with the whole SiteEntry.
 */
package app.browser.web;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.tb.titan.browser.R;

/** What a site cell does: a tap asks the app to open its address, a long press opens its menu. */
public class SitesItemView implements View.OnClickListener, View.OnLongClickListener {
    private final Context context;

    public SitesItemView(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        send(R.id.lc, ((SiteEntry) view.getTag()).getUrl());
    }

    @Override
    public boolean onLongClick(View view) {
        send(R.id.jf, view.getTag());
        // Returning true consumes the long press, so no tap follows it.
        return true;
    }

    /**
     * Uses the application context, which must be an AppLocator for the cast to succeed.
     */
    private void send(int what, Object obj) {
        ((AppLocator) context.getApplicationContext()).postMessage(Message.obtain(null, what, obj));
    }
}
