// Stand-in for the support library's FragmentTransaction: hands on to the framework's one.
package app.browser.web;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class FragmentOps {

    final FragmentTransaction transaction;

    FragmentOps(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentOps replace(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public FragmentOps replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** The entry is named after the fragment's class. */
    public FragmentOps addToBackStack(Fragment fragment) {
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }
}
