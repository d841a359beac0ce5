package app.browser.web;

import android.support.v4.view.ViewPager;

/**
 * Every call to onPageSelected refreshes the skip button. The other two callbacks are ignored.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final OnboardingFragment owner;

    PageChangeListener(OnboardingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.updateSkipButton();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
