// Stand-in for the support library's list adapter helper (short name ad) that ItemAdapterBridge
// is built with.
package app.browser.web;

public class ad {
}
