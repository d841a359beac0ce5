/*
 * A single method over two byte arrays. Nothing is returned, so any change reaches the caller only
 * through those same arrays.
 */
package app.browser.web;

/** Changes a state in place; implementations may ignore the arrays. */
interface Transform {
    void apply(byte[] first, byte[] second);
}
