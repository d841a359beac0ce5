/*
 * A dialog whose content comes from the site_menu layout. Callers fill in its title and message
 * text and attach click listeners to its positive and negative buttons. Each setter looks its view
 * up by id, so the layout must contain all four ids.
 */
package app.browser.web;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tb.titan.browser.R;

/** A site's menu: a title, a message, and a positive and a negative button. */
public class SiteMenu extends Dialog {

    public SiteMenu(Context context) {
        super(context);
        // Android throws if a window feature is requested after content has been added, so this
        // call must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be in place before any setter runs, because every setter calls
        // findViewById and would get null otherwise.
        setContentView(R.layout.site_menu);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.site_menu_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.site_menu_message)).setText(message);
    }

    public void setOnPositiveClick(View.OnClickListener listener) {
        findViewById(R.id.site_menu_positive).setOnClickListener(listener);
    }

    public void setOnNegativeClick(View.OnClickListener listener) {
        findViewById(R.id.site_menu_negative).setOnClickListener(listener);
    }
}
