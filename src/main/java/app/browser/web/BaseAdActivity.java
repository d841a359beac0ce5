package app.browser.web;

/**
 * Base of the full-screen ad screens: tells its ads when the screen pauses and when it comes back
 * after a pause.
 */
public class BaseAdActivity extends BaseActivity {
  private boolean paused;

  @Override protected void onPause() {
    super.onPause();
    paused = true;
    onPauseAds();
  }

  @Override protected void onResume() {
    super.onResume();
    if (paused) {
      onResumeAds();
    }
  }

  protected void onPauseAds() {
  }

  protected void onResumeAds() {
  }
}
