package app.browser.web;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The one app object: module registry, live screens and the message bus between them. */
public class AppLocator extends Application {
    private static AppLocator instance;
    private final Map<String, Object> registry = new LinkedHashMap<>();
    private final List<BaseActivity> screens = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppLocator getInstance() {
        return instance;
    }

    public static AppLocator getAppComponent() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registry.put("js_module", new JsModule(this, "js_module"));
        registry.put("bills_module", new HiddenIconModule(this));
    }

    public Object getModule(String name) {
        return registry.get(name);
    }

    public Object getComponent(String name) {
        return registry.get(name);
    }

    public void startModules() {
        for (Object module : registry.values()) ((BaseModule) module).start();
    }

    public void stopModules() {
        for (Object module : registry.values()) ((BaseModule) module).stop();
    }

    public void addScreen(BaseActivity screen) {
        screens.add(screen);
    }

    public void removeScreen(BaseActivity screen) {
        screens.remove(screen);
    }

    public void sendEvent(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        postMessage(msg);
    }

    public void navigate(int what) {
        sendEvent(what);
    }

    public void postMessage(Message msg) {
        handler.post(() -> deliver(msg));
    }

    public void sendMessageDelayed(Message msg, int ms) {
        handler.postDelayed(() -> deliver(msg), ms);
    }

    // The same message goes to the newest screen first, so a mark set there (arg1) reaches older ones.
    private void deliver(Message msg) {
        List<BaseActivity> live = new ArrayList<>(screens);
        for (int i = live.size() - 1; i >= 0; i--) live.get(i).dispatchMessage(msg);
    }

    public String getName() {
        return getPackageName();
    }

    public Context getContext() {
        return this;
    }
}
