// Stand-in for the support library's FragmentManager: hands on to the framework's FragmentManager.
package app.browser.web;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentController {

    private final FragmentManager manager;

    public FragmentController(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager getManager() {
        return manager;
    }

    /** beginTransaction, under the short name */
    public IlauQNc a() {
        return new IlauQNc(manager.beginTransaction());
    }

    public FragmentOps beginTransaction() {
        return a();
    }

    /** The added fragments of the app's own family, oldest first. */
    public List<BaseFragment> getFragments() {
        List<BaseFragment> list = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof BaseFragment) {
                list.add((BaseFragment) fragment);
            }
        }
        return list;
    }

    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }
}
