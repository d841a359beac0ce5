// Stand-in for the support library's item (short name n) that ItemAdapterBridge reads.
package app.browser.web;

public interface n {

    int b();

    boolean c();
}
