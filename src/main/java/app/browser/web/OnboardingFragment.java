/*
 * Runs the onboarding pager and moves on to a SitesFragment when the user skips, presses back, or
 * the auto-skip message fires. onCreateView builds a pager and a page indicator in code and puts
 * them where the layout placeholders were, then setupPager connects them to the adapters. Page
 * selection calls updateSkipButton, which shows the skip button and queues an auto-skip only on
 * the last page. handleMessage refreshes the page count, triggers the skip, or shows a splash ad.
 */
package app.browser.web;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tb.titan.browser.R;

public class OnboardingFragment extends BaseFragment {

    private BannerPager pager;
    private PageIndicator indicator;
    private TextView skipButton;
    private View rootView;

    private BannerPagerAdapter pagerAdapter;
    private IndicatorAdapter indicatorAdapter;
    private boolean splashShown = false;

    @Override
    public boolean onBackPressed() {
        // Back goes forward to the sites screen instead of popping, and returning true marks the
        // press as handled.
        showNextFragment();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.c4, container, false);
        BannerPager bpager = new BannerPager(activity);
        bpager.setId(R.id.wu);
        PageIndicator indicator = new PageIndicator(activity);
        indicator.setId(R.id.nc);
        // After these swaps, the lookups by the same ids give the fields the code-built pager and
        // indicator.
        ViewUtil.replaceView(rootView.findViewById(R.id.wu), bpager);
        ViewUtil.replaceView(rootView.findViewById(R.id.nc), indicator);
        pager = rootView.findViewById(R.id.wu);
        this.indicator = rootView.findViewById(R.id.nc);
        skipButton = rootView.findViewById(R.id.d9);
        skipButton.setText(StringResources.getString(activity, R.string.eg));
        setupPager();
        return rootView;
    }

    private void setupPager() {
        indicatorAdapter = new IndicatorAdapter(this);
        // The pager adapter is built over the indicator adapter, and updateSkipButton compares the
        // current page against its count.
        pagerAdapter = new BannerPagerAdapter(indicatorAdapter);
        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new PageChangeListener(this));
        ((TextView) rootView.findViewById(R.id.d9)).setText(StringResources.getString(getHostContext(), R.string.eg));
        skipButton.setOnClickListener(view -> onSkipClicked(view));
    }

    private void onSkipClicked(View view) {
        // Drops any queued auto-skip so that a manual tap cannot be followed by a second
        // transition.
        removeMessage(R.id.ip);
        activity.getConfig().setSession(false);
        showNextFragment();
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        if (what == R.id.ip) {
            // Auto-skip goes through the button's click handler, so it takes the same path as a
            // manual tap.
            skipButton.performClick();
            return;
        }
        // The page count must be refreshed before notifyDataSetChanged, and the skip button after
        // it, so both see the new count.
        if (what == R.id.l6) {
            indicatorAdapter.updatePageCount();
            pagerAdapter.notifyDataSetChanged();
            updateSkipButton();
            return;
        }
        if (what == R.id.qt) {
            if (!splashShown) {
                AdManager adManager = activity.getAdModule().getAdManager();
                InterstitialAd ad = adManager.requestAd(AdPlacement.SPLASH);
                ad.show();
            }
            message.arg1 = R.id.k5;
        }
    }

    /**
     * On the last page (index 2 of 3, or 1 of 2) the skip button appears and an auto-skip is
     * queued for 2000 ms. Any other page hides it again and drops the queued auto-skip.
     */
    final void updateSkipButton() {
        if (pager.getCurrentItem() == pagerAdapter.getCount() - 1) {
            scheduleMessage(R.id.ip, 2000L);
            skipButton.setVisibility(View.VISIBLE);
        } else {
            removeMessage(R.id.ip);
            skipButton.setVisibility(View.INVISIBLE);
        }
    }

    private void showNextFragment() {
        // Returns early when there is no host activity or it is finishing, so no transaction is
        // started then.
        if (getHostActivity() == null)
            return;
        if (getHostActivity().isFinishing())
            return;
        SitesFragment fragment = new SitesFragment();
        FragmentTransaction transaction = getHostActivity().getFragmentManager().beginTransaction();
        transaction.replace(R.id.gw, fragment);
        // Adding to the back stack under the class name keeps this transaction on the stack for
        // back to pop.
        transaction.addToBackStack(SitesFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the pager that onCreateView created, so this relies on onCreateView having run.
        pager.release();
    }
}
