/*
 * Shows the shortcut_added toast on every broadcast it receives; the intent's contents are never
 * read.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tb.titan.browser.R;

/** Hears that the launcher pinned the app's shortcut and says so. */
public class ShortcutReceiver extends BroadcastReceiver {
  @Override public void onReceive(Context context, Intent intent) {
    Toast.makeText(context, R.string.shortcut_added, Toast.LENGTH_SHORT).show();
  }
}
