package app.browser.web;

/** The app's clock: system time plus an offset that the debug menu moves forward (kept in the preferences). */
public class AppClock {
    public static long getTime() {
        return System.currentTimeMillis() + AppPreferences.getInstance().prefs().getLong("clock_offset", 0L);
    }

    public static void setTime(long time) {
        AppPreferences.getInstance().prefs().edit()
                .putLong("clock_offset", time - System.currentTimeMillis()).apply();
    }
}
