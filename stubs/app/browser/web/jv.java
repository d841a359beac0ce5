// Stand-in for the support library's FragmentActivity (short name jv): the framework's Activity
// with its fragment manager behind FragmentController.
package app.browser.web;

import android.app.Activity;
import android.app.FragmentManager;

public class jv extends Activity {

    private FragmentController fragments;

    /** getSupportFragmentManager */
    public FragmentController f() {
        if (fragments == null) {
            fragments = new FragmentController(getFragmentManager());
        }
        return fragments;
    }

    /** Back pops the fragment back stack first, as FragmentActivity does. */
    @Override public void onBackPressed() {
        FragmentManager manager = getFragmentManager();
        if (!manager.isStateSaved() && manager.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }
}
