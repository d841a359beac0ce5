/*
 * Robolectric tests of MainActivity's home screen: back-key handling, message forwarding to its
 * fragments, and the row layout of the sites grid. Each test sets the session flag, builds the
 * activity and advances the main looper, then inspects the fragment held in R.id.gw.
 */
package app.browser.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.MainActivity;
import com.tb.titan.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CoreUiTest {

  /**
   * Set by home() and read by shown() and pressBack(), so every test calls home() first.
   */
  private MainActivity home;

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** The home screen, left for as long as the splash may take when waitMs is 13 s. */
  private void home(boolean session, long waitMs) {
    AppConfig.getInstance().setSession(session);
    home = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(waitMs);
  }

  private Fragment shown() {
    return home.getFragmentManager().findFragmentById(R.id.gw);
  }

  /** The back key as the device sends it. */
  private void pressBack() {
    home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    idle(0);
  }

  /** HomeFlowTest covers back on an empty stack and onboarding's own back. */
  @Test public void backPopsTheBackStack() {
    home(false, 13000);
    assertTrue(shown() instanceof SitesFragment);
    // After the splash, SitesFragment sits on one back-stack entry. Back pops it and shows
    // SplashFragment again instead of finishing the activity.
    pressBack();
    assertFalse(home.isFinishing());
    assertTrue(shown() instanceof SplashFragment);
    assertEquals(0, home.getFragmentManager().getBackStackEntryCount());
  }

  @Test public void screenPassesMessagesToItsFragmentsUnlessMarked() {
    home(false, 0);
    assertTrue(shown() instanceof SplashFragment);
    // A message whose arg1 is R.id.k5 is not passed to the fragments, so the splash stays. The
    // same what without that mark reaches them, and the splash gives way to SitesFragment.
    Message marked = Message.obtain(null, R.id.lt);
    marked.arg1 = R.id.k5;
    home.dispatchMessage(marked);
    idle(0);
    assertTrue(shown() instanceof SplashFragment);
    home.dispatchMessage(Message.obtain(null, R.id.lt));
    idle(0);
    assertTrue(shown() instanceof SitesFragment);
  }

  @Test public void gridPutsItemsInRowsBySpanSize() {
    home(false, 13000);
    ViewGroup items = (ViewGroup) home.<RecyclerView>findViewById(R.id.wy).getChildAt(0);
    View title = items.getChildAt(1);
    // Children: 0 is the ad, 1 is the title, 2 to 5 are thumbnails and 6 is the banner. With a 400
    // px title width, thumbnail i sits at 400 * (i - 1) / 4, which gives 0, 100, 200 and 300.
    int width = title.getWidth();
    // The ad row comes first; the title row is full width; four one-column thumbnails share the next row; the banner
    // (full width) no longer fits beside them and opens a third row.
    assertEquals(0, title.getLeft());
    for (int i = 1; i <= 4; i++) {
      View thumbnail = items.getChildAt(i + 1);
      assertEquals(title.getBottom(), thumbnail.getTop());
      assertEquals(width * (i - 1) / 4, thumbnail.getLeft());
    }
    View banner = items.getChildAt(6);
    assertEquals(0, banner.getLeft());
    // The banner starts at or below the bottom of the first thumbnail, so it is on a new row.
    assertTrue(banner.getTop() >= items.getChildAt(2).getBottom());
  }
}
