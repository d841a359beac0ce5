// Stand-in for the support library's Fragment (short name bcv): the framework's Fragment, whose
// callbacks hand on to the short-named hooks that the billing fragments override.
package app.browser.web;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class bcv extends Fragment {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override public void onStart() {
        super.onStart();
        x();
    }

    @Override public void onResume() {
        super.onResume();
        i();
    }

    @Override public void onStop() {
        super.onStop();
        a();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        c();
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onStart */
    public void x() {
    }

    /** onResume */
    public void i() {
    }

    /** onStop */
    public void a() {
    }

    /** onDestroy */
    public void c() {
    }

    /** getActivity */
    public final Activity p() {
        return getActivity();
    }
}
