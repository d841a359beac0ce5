/*
 * Keeps the address in the fragment arguments, which survive re-creation, and loads it once the
 * base class has made its view.
 */
package app.browser.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A site's page: a web view fragment that loads the address it is given. */
public class SiteDetailsFragment extends WebViewFragment {

    public SiteDetailsFragment() {
        // The no-argument constructor lets the system re-create the fragment; it passes null to
        // the base.
        super(null);
    }

    public static SiteDetailsFragment newInstance(String title, String url) {
        SiteDetailsFragment fragment = new SiteDetailsFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Comes after super.onCreateView, which creates the view that loadUrl works on.
        loadUrl(getArguments().getString("url"));
        return view;
    }
}
