package app.browser.web;

import android.os.Message;

/** A part of the app kept in the locator's registry; started once by the first screen (or startApp), stopped by exitApp. */
public class BaseModule {
    protected AppLocator locator;
    private boolean started;

    public BaseModule(AppLocator locator, String name) {
        this.locator = locator;
        onCreate();
    }

    public void start() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    public void stop() {
        if (started) {
            started = false;
            onStop();
        }
    }

    public void destroy() {
    }

    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected void handleMessage(Message msg) {
    }
}
