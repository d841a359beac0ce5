/*
 * Static equality helper that tolerates null; two nulls compare equal.
 */
package app.browser.web;

public class ObjectUtils {

    /**
     * Null safe equals logic.
     */
    public static boolean safeEquals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }
}
