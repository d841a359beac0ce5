/*
 * Stores the sync status and the id of the last synced item as longs in a SharedPreferences file
 * named sync_prefs.
 */
package app.browser.web;

import android.content.Context;
import android.content.SharedPreferences;

/** The last synced video id (-1 when none) and the sync status. */
public class SyncPrefs {
    private static SharedPreferences prefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("sync_prefs", 0);
    }

    public static void setSyncStatus(Context context, long status) {
        prefs(context).edit().putLong("sync_status", status).apply();
    }

    public static long getLastId(Context context) {
        // Answers -1 until setLastId has stored an id.
        return prefs(context).getLong("last_id", -1L);
    }

    public static void setLastId(Context context, long id) {
        // apply returns at once and writes to disk in the background.
        prefs(context).edit().putLong("last_id", id).apply();
    }
}
