/*
 * Reads a binder from a Bundle by calling getIBinder through reflection, and returns null if the
 * method is missing or the call fails.
 */
package app.browser.web;

import android.os.Bundle;
import android.os.IBinder;

/** Before API 18 Bundle's binder getter was the hidden getIBinder. */
class LegacyBundleCompat {
    static IBinder getBinder(Bundle bundle, String key) {
        try {
            return (IBinder) Bundle.class.getMethod("getIBinder", String.class).invoke(bundle, key);
        } catch (Exception e) {
            return null;
        }
    }
}
