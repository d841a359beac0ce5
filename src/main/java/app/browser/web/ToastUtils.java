package app.browser.web;

import android.widget.Toast;

public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(AppLocator.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
