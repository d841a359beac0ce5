/*
 * Shows an indeterminate ProgressBar as the dialog's whole content; callers show and dismiss the
 * dialog.
 */
package app.browser.web;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A plain dialog with a spinning progress bar. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
