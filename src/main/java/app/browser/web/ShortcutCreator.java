/*
 * Builds the launch intent with the given action. From API 26 it asks ShortcutManager to pin a
 * shortcut and gives a broadcast to the receiver class as the callback. On older versions it sends
 * the launcher's install-shortcut broadcast, which has no callback.
 */
package app.browser.web;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * Puts a launcher shortcut to an activity on the home screen; the receiver hears when it is
 * pinned.
 */
public class ShortcutCreator {
  static final String INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

  public static void create(Context context, Class<?> activity, String name, int icon, String id,
      String action, Class<?> receiver) {
    Intent launch = new Intent(context, activity).setAction(action);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ShortcutManager manager = context.getSystemService(ShortcutManager.class);
      ShortcutInfo info = new ShortcutInfo.Builder(context, id)
          .setShortLabel(name)
          .setIcon(Icon.createWithResource(context, icon))
          .setIntent(launch)
          .build();
      // Uses request code 0 and FLAG_IMMUTABLE, so the receiver gets this intent exactly as it was
      // built.
      PendingIntent callback = PendingIntent.getBroadcast(context, 0,
          new Intent(context, receiver), PendingIntent.FLAG_IMMUTABLE);
      manager.requestPinShortcut(info, callback.getIntentSender());
    } else {
      // The "duplicate" extra set to false asks the launcher not to add a second copy of this
      // shortcut.
      Intent install = new Intent(INSTALL_SHORTCUT)
          .putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch)
          .putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
          .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
              Intent.ShortcutIconResource.fromContext(context, icon))
          .putExtra("duplicate", false);
      context.sendBroadcast(install);
    }
  }
}
