/*
 * Builds an AlertDialog with the storage permission message; cancel just closes it.
 */
package app.browser.web;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Message;

import com.tb.titan.browser.R;

/**
 * Asks for storage permission; the positive answer sends R.id.lb to the host screen, which requests it.
 */
public class PermissionDialogFragment extends DialogFragment {
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The host must be a BaseActivity, or this cast throws when the dialog is created.
    final BaseActivity host = (BaseActivity) getActivity();
    return new AlertDialog.Builder(host)
        .setMessage(R.string.home_permission)
        .setPositiveButton(android.R.string.ok,
            (dialog, which) -> host.dispatchMessage(Message.obtain(null, R.id.lb)))
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }
}
