/*
 * Shows the splash layout and then replaces itself with the next screen. On creation it reads the
 * session flag and sends the splash request, either at once or after a 2000 ms R.id.lu delay. The
 * request goes out as R.id.jx with a 10 second R.id.lt timeout. The next screen is chosen when the
 * request reports R.id.ei or the timeout fires, whichever comes first.
 */
package app.browser.web;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tb.titan.browser.R;

public class SplashFragment extends BaseFragment {

    private View rootView;
    private boolean hasSession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.c3, container, false);
        scheduleSplash();
        return rootView;
    }

    private void scheduleSplash() {
        // The session flag is read before any path that can reach showNextScreen.
        loadSessionState();
        AdModule adModule = activity.getAdModule();
        if (adModule.shouldShowSplash()) {
            scheduleTimeout();
        } else {
            scheduleMessage(R.id.lu, 2000L);
        }
    }

    private void loadSessionState() {
        hasSession = activity.getConfig().hasSession();
    }

    private void showNextScreen() {
        // Clearing the timeout stops completion and timeout from both running the transition.
        removeMessage(R.id.lt);
        if (getHostActivity() == null)
            return;
        if (getHostActivity().isFinishing())
            return;
        final FragmentTransaction transaction = getHostActivity().getFragmentManager().beginTransaction();
        // Order of choice: session gives onboarding, no account gives sites, an account without
        // accepted terms gives terms, and otherwise sites. Only the sites screen is added to the
        // back stack.
        if (hasSession) {
            transaction.replace(R.id.gw, new OnboardingFragment());
        } else if (!activity.getAdModule().hasAccount()) {
            SitesFragment sitesFragment = new SitesFragment();
            transaction.replace(R.id.gw, sitesFragment);
            transaction.addToBackStack(SitesFragment.class.getSimpleName());
        } else if (!activity.getAdModule().hasAcceptedTerms()) {
            TermsFragment termsFragment = new TermsFragment();
            transaction.replace(R.id.gw, termsFragment);
        } else {
            SitesFragment sitesFragment = new SitesFragment();
            transaction.replace(R.id.gw, sitesFragment);
            transaction.addToBackStack(SitesFragment.class.getSimpleName());
        }
        transaction.commit();
    }

    @Override
    public void onRequestComplete(int requestId) {
        if (requestId != R.id.ei)
            return;

        showNextScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both pending messages are dropped so neither is handled after the view is destroyed.
        removeMessage(R.id.lu);
        removeMessage(R.id.lt);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.lu) {
            scheduleTimeout();
        } else if (message.what == R.id.lt) {
            showNextScreen();
        }
    }

    private void scheduleTimeout() {
        sendMessage(R.id.jx, AdPlacement.SPLASH.getEntry());
        scheduleMessage(R.id.lt, 10000L);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
