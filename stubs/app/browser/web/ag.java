// Stand-in for the support library's item callback (short name ag) that ItemAdapterBridge
// implements.
package app.browser.web;

public interface ag {

    boolean a(Object item);

    int b(Object item);
}
