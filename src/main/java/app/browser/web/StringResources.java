/*
 * Small string helpers: a resource lookup that formats only when arguments are given, and
 * null-or-empty and null-or-whitespace checks.
 */
package app.browser.web;

import android.content.Context;

public class StringResources {
    public static String getString(Context context, int id, Object... args) {
        // With no arguments the plain getString is used, so a literal % in the text is left as is.
        return args.length == 0 ? context.getString(id) : context.getString(id, args);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isBlank(String s) {
        // Example: "  " is blank but not empty.
        return s == null || s.trim().isEmpty();
    }
}
