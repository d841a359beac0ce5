/*
 * Writes a VideoInfo's url, position and timestamp to the player_state preferences, replacing the
 * values saved before.
 */
package app.browser.web;

import android.content.Context;

/** Keeps the player's last saved state (address, position, time) in the preferences. */
public class PlayerState {
    static final String PREFS = "player_state";

    private final Context context;

    public PlayerState(Context context) {
        this.context = context;
    }

    public void save(VideoInfo info) {
        // apply writes to disk in the background, so save returns at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("url", info.getUrl())
                .putLong("position", info.getPosition())
                .putLong("timestamp", info.getTimestamp())
                .apply();
    }
}
