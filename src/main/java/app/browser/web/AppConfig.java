package app.browser.web;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tb.titan.browser.R;

import java.util.UUID;

/** The app's settings: channel, user id, flags and the backend address, kept in its preferences. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppLocator.getInstance().getSharedPreferences("app_config", 0);
    }

    public String getChannel() {
        return prefs().getString("channel", null);
    }

    public void setChannel(String channel) {
        prefs().edit().putString("channel", channel).apply();
    }

    public String getUserId() {
        return prefs().getString("user_id", null);
    }

    // The first registration records a user id; later ones keep it.
    public void register(Activity activity) {
        if (getUserId() == null) prefs().edit().putString("user_id", UUID.randomUUID().toString()).apply();
    }

    public boolean isEnabled() {
        return prefs().getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("enabled", enabled).apply();
    }

    public boolean hasSession() {
        return prefs().getBoolean("session", true);
    }

    public void setSession(boolean session) {
        prefs().edit().putBoolean("session", session).apply();
    }

    public String getServerUrl() {
        return prefs().getString("server_url", AppLocator.getInstance().getString(R.string.server_url));
    }

    public void setServerUrl(String url) {
        prefs().edit().putString("server_url", url).apply();
    }
}
