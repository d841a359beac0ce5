/*
 * Robolectric tests of the home screen's start-up flow and its message handling. home() sets the
 * three inputs the splash reads (session flag, a device account and terms acceptance), starts
 * MainActivity and advances 13 s. The fragment in R.id.gw then shows the route taken: onboarding,
 * terms or sites. Other tests push back with back(), call dispatchMessage directly through send(),
 * or read the last activity started through the application shadow.
 */
package app.browser.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.MainActivity;
import com.PolicyActivity;
import com.SettingsActivity;
import com.tb.titan.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static AdModule ads() {
    return VideoActivity.getInstance().getAdModule();
  }

  /** Sets the splash's inputs, starts the home screen and lets the splash finish. */
  private static MainActivity home(boolean session, boolean account, boolean terms) {
    AppConfig.getInstance().setSession(session);
    if (account) {
      // Any account in the shadow AccountManager counts. With one, onboarding has three pages and
      // unaccepted terms show TermsFragment.
      shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
          .addAccount(new Account("user@example.com", "com.google"));
    }
    ads().setTermsAccepted(terms);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(13000);
    return home;
  }

  private static Fragment shown(MainActivity home) {
    return home.getFragmentManager().findFragmentById(R.id.gw);
  }

  /** The newest started activity. */
  private static String lastStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
  }

  private static void back(MainActivity home) {
    home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    idle(0);
  }

  private static void send(MainActivity home, int what, Object obj) {
    home.dispatchMessage(Message.obtain(null, what, obj));
    idle(0);
  }

  @Test public void launcherOpensHomeScreenAndFinishes() {
    LauncherRedirectActivity launcher = Robolectric.buildActivity(LauncherRedirectActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(), lastStarted());
    assertTrue(launcher.isFinishing());
  }

  /** The session and terms routes are the starts of the onboarding and terms tests. */
  @Test public void splashGoesToSitesWithoutAccountOrWithAcceptedTerms() {
    MainActivity home = home(false, false, false);
    assertTrue(shown(home) instanceof SitesFragment);
    home = home(false, true, true);
    assertTrue(shown(home) instanceof SitesFragment);
    // Sites is reached through one back-stack entry.
    assertEquals(1, home.getFragmentManager().getBackStackEntryCount());
  }

  @Test public void onboardingShowsSkipOnLastPageAndAutoSkips() {
    MainActivity home = home(true, false, false);
    assertTrue(shown(home) instanceof OnboardingFragment);
    View root = shown(home).getView();
    BannerPager pager = root.findViewById(R.id.wu);
    View skip = root.findViewById(R.id.d9);
    // Without an account there are two pages, and skip stays invisible until the last page is
    // current.
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(View.INVISIBLE, skip.getVisibility());
    pager.setCurrentItem(1);
    assertEquals(View.VISIBLE, skip.getVisibility());
    // 2 s after the last page is reached, onboarding moves to sites on its own and clears the
    // session flag.
    idle(2000);
    assertTrue(shown(home) instanceof SitesFragment);
    assertFalse(AppConfig.getInstance().hasSession());
  }

  @Test public void onboardingHasThreePagesWithAccountAndBackLeadsOn() {
    MainActivity home = home(true, true, false);
    BannerPager pager = shown(home).getView().findViewById(R.id.wu);
    assertEquals(3, pager.getAdapter().getCount());
    // With three pages, page 1 is not the last, so skip stays hidden. Back then moves on to sites
    // but leaves the session flag set.
    pager.setCurrentItem(1);
    assertEquals(View.INVISIBLE, shown(home).getView().findViewById(R.id.d9).getVisibility());
    back(home);
    assertTrue(shown(home) instanceof SitesFragment);
    assertTrue(AppConfig.getInstance().hasSession());
  }

  @Test public void termsContinueRecordsAcceptanceAndGoesOn() {
    MainActivity home = home(false, true, false);
    assertTrue(shown(home) instanceof TermsFragment);
    home.findViewById(R.id.terms_continue_button).performClick();
    idle(0);
    // Continue records terms acceptance before moving to sites; close moves on without it.
    assertTrue(ads().hasAcceptedTerms());
    assertTrue(shown(home) instanceof SitesFragment);
  }

  @Test public void termsCloseGoesOnWithoutAcceptance() {
    MainActivity home = home(false, true, false);
    home.findViewById(R.id.close_button).performClick();
    idle(0);
    assertFalse(ads().hasAcceptedTerms());
    assertTrue(shown(home) instanceof SitesFragment);
  }

  @Test public void termsLinkOpensPolicy() {
    MainActivity home = home(false, true, false);
    home.findViewById(R.id.terms_link).performClick();
    idle(0);
    assertEquals(PolicyActivity.class.getName(), lastStarted());
    // The policy link starts PolicyActivity and leaves TermsFragment in place.
    assertTrue(shown(home) instanceof TermsFragment);
  }

  /** Popping a non-empty stack: CoreUiTest.backPopsTheBackStack. */
  @Test public void backIsHeldWhileAVideoPlaysAndExitsOnAnEmptyStack() {
    MainActivity home = home(false, false, false);
    VideoFragment video = new VideoFragment();
    // The video is added without a back-stack entry. While it plays, back changes nothing: the
    // count stays 1. Once the stack is popped and the video paused, back on the empty stack
    // finishes the activity.
    home.getFragmentManager().beginTransaction().add(R.id.gw, video).commitNow();
    VideoView view = (VideoView) video.getView();
    view.start();
    back(home);
    assertEquals(1, home.getFragmentManager().getBackStackEntryCount());
    home.getFragmentManager().popBackStackImmediate();
    view.pause();
    back(home);
    assertTrue(home.isFinishing());
  }

  @Test public void storagePermissionIsAskedThroughDialogThenRequested() {
    MainActivity home = home(false, false, false);
    // R.id.la shows a dialog first; the permission request is made only after its positive button
    // is pressed.
    send(home, R.id.la, null);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(0);
    assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
        shadowOf(home).getLastRequestedPermission().requestedPermissions);
  }

  /**
   * Counts showAd and dispose calls; visible is the result every showAd returns.
   */
  static class Handle implements ActivityHandle {
    final boolean visible;
    int shown, disposed;
    Handle(boolean visible) { this.visible = visible; }
    @Override public boolean showAd(boolean b) { shown++; return visible; }
    @Override public void dispose() { disposed++; }
  }

  @Test public void adHandlesFollowTheTenSecondBusyRule() {
    // The splash's own ad was shown 13 s ago, so jy has made the screen busy.
    MainActivity home = home(false, false, false);
    Handle handle = new Handle(true);
    // While busy, jx alone disposes the handle without showing it. A jx then qt shows it once, and
    // the total disposals become 2. After 10 more seconds the same pair shows it again with no
    // further disposal.
    send(home, R.id.jx, handle);
    assertEquals(0, handle.shown);
    assertEquals(1, handle.disposed);
    send(home, R.id.jx, handle);
    send(home, R.id.qt, handle);
    assertEquals(1, handle.shown);
    assertEquals(2, handle.disposed);
    send(home, R.id.jx, handle);
    idle(10000);
    send(home, R.id.qt, handle);
    assertEquals(2, handle.shown);
    assertEquals(2, handle.disposed);
  }

  @Test public void adShowingNothingOrQrTellsTheSplashToLeave() {
    AppConfig.getInstance().setSession(true);
    // Without idling, the splash is still up. A handle whose showAd returns false, sent as jx or
    // qr, makes it leave at once, and with session set the route is onboarding.
    for (int what : new int[]{R.id.jx, R.id.qr}) {
      MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
      send(home, what, new Handle(false));
      assertTrue(shown(home) instanceof OnboardingFragment);
    }
  }

  @Test public void j0ShowsSitesAndOpensSettings() {
    MainActivity home = home(false, false, false);
    // j0 leaves SitesFragment in place and starts SettingsActivity.
    send(home, R.id.j0, null);
    assertTrue(shown(home) instanceof SitesFragment);
    assertEquals(SettingsActivity.class.getName(), lastStarted());
  }
}
