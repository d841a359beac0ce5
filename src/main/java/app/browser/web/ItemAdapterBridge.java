/*
 * Adapts untyped ag calls to typed ones: each override casts its argument to n and forwards it, so
 * an argument of any other type throws ClassCastException.
 */
package app.browser.web;

class ItemAdapterBridge implements ag {
    final ad adapter;
    ItemAdapterBridge(ad adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean a(Object o) {
        return this.extractFlag((n) o);
    }

    @Override
    public int b(Object o) {
        return this.extractInt((n) o);
    }

    public int extractInt(n item) {
        return item.b();
    }

    public boolean extractFlag(n item) {
        return item.c();
    }
}
