package app.browser.web;

/**
 * Every call to a(int) refreshes the skip button. The other two callbacks are ignored.
 */
class PageChangeListener implements gi {

    final OnboardingFragment owner;

    PageChangeListener(OnboardingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void a(int position) {
        owner.updateIndicator();
    }

    @Override
    public void b(int state) {

    }
}
