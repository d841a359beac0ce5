// Stand-in for the support library's FragmentTransaction under its short names.
package app.browser.web;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class IlauQNc extends FragmentOps {

    IlauQNc(FragmentTransaction transaction) {
        super(transaction);
    }

    /** replace */
    public IlauQNc a(int containerId, Fragment fragment) {
        replace(containerId, fragment);
        return this;
    }

    /** replace with a tag */
    public IlauQNc a(int containerId, Fragment fragment, String tag) {
        replace(containerId, fragment, tag);
        return this;
    }

    /** addToBackStack */
    public IlauQNc a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** addToBackStack, named after the fragment */
    public IlauQNc b(Fragment fragment) {
        addToBackStack(fragment);
        return this;
    }

    /** commit */
    public int b() {
        return commit();
    }

    /** commit */
    public int c() {
        return commit();
    }
}
