/*
 * Robolectric tests of the ad screens, the splash timing and the ad placements, run against the
 * real VideoActivity application. Probe is a live screen that records the what of every message
 * the app posts to screens, so tests check what was sent by reading its list. idle and idleUntil
 * advance the main looper's clock, running posted and delayed work that is due by then. adsOn
 * re-enables the ad SDK before and after each test, so a test that turns ads off cannot affect the
 * next one.
 */
package app.browser.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.tb.titan.browser.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  /** A live screen that records the messages the app sends to its screens. */
  public static class Probe extends BaseActivity {
    /**
     * The order of arrival is kept, and repeats are counted as separate entries.
     */
    final List<Integer> got = new ArrayList<>();

    @Override public void dispatchMessage(Message msg) {
      got.add(msg.what);
    }
  }

  /**
   * The test application must extend VideoActivity for this cast to succeed.
   */
  private final VideoActivity app = (VideoActivity) RuntimeEnvironment.getApplication();

  @Before @After public void adsOn() {
    AdSdk.getInstance().setEnabled(true);
  }

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static void idleUntil(long uptime) {
    // Turns an absolute uptime into a delay from now, so timings can be stated from a fixed start.
    idle(uptime - SystemClock.uptimeMillis());
  }

  private static void post(int what, Object obj) {
    AppLocator.getInstance().postMessage(Message.obtain(null, what, obj));
    // Running the queue right away lets assertions that follow see the message's effects.
    idle(0);
  }

  /**
   * Creates a file of the given size in the downloads folder and registers a package archive
   * labelled Maps for its path, so the install screen finds a package.
   */
  private File download(String name, long size) throws Exception {
    File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
    file.getParentFile().mkdirs();
    try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
      // setLength sets the size without writing any bytes; size 0 leaves an empty file.
      raf.setLength(size);
    }
    PackageInfo info = new PackageInfo();
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.nonLocalizedLabel = "Maps";
    shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getPath(), info);
    return file;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test public void installScreenShowsEachSizeBand() throws Exception {
    // Sizes of 1 MiB, 10 MiB, 30 MiB and 0; the same index in the next two arrays gives each
    // case's expected button text and colour. The empty file expects the same text and colour as
    // the 30 MiB one.
    long[] sizes = {1 << 20, 10 << 20, 30 << 20, 0};
    int[] buttons = {R.string.gb, R.string.gd, R.string.g9, R.string.g9};
    int[] colors = {R.color.ew, R.color.ex, R.color.ev, R.color.ev};
    for (int i = 0; i < sizes.length; i++) {
      File file = download("app.apk", sizes[i]);
      Activity a = Robolectric.setupActivity(AppInstallAdActivity.class);
      assertEquals("Maps", text(a, R.id.fh));
      assertEquals(app.getString(buttons[i]), text(a, R.id.b6));
      assertEquals(app.getColor(colors[i]),
          ((TextView) a.findViewById(R.id.b8)).getCurrentTextColor());
      TextView size = a.findViewById(R.id.b7);
      // The size label is hidden only for an empty file.
      assertEquals(sizes[i] > 0 ? View.VISIBLE : View.GONE, size.getVisibility());
      if (sizes[i] > 0) {
        assertEquals(app.getString(R.string.g_, sizes[i]), size.getText().toString());
      }
      // The first child of a3 must be the banner AdView.
      assertTrue(((ViewGroup) a.findViewById(R.id.a3)).getChildAt(0) instanceof AdView);
      // Deleted so the next pass starts from a fresh file.
      file.delete();
    }
  }

  @Test public void installScreenWithoutAPackageKeepsItsDefaults() {
    // No archive is registered here, so the download store has no info and the screen keeps its
    // layout's values.
    assertNull(app.getDownloadStore().getInfo());
    Activity a = Robolectric.setupActivity(AppInstallAdActivity.class);
    assertEquals("", text(a, R.id.fh));
    assertEquals("", text(a, R.id.b8));
    assertEquals(View.VISIBLE, a.findViewById(R.id.b7).getVisibility());
  }

  @Test public void adScreensCloseOnTheirButtonAndTheirQn() {
    List<Class<? extends Activity>> screens =
        List.of(AppInstallAdActivity.class, AppUninstallAdActivity.class);
    String[] names = {"app_install", "app_uninstall"};
    for (int i = 0; i < 2; i++) {
      Activity a = Robolectric.setupActivity(screens.get(i));
      // A qn naming the other screen comes first, showing that each screen ignores a qn meant for
      // the other.
      post(R.id.qn, names[1 - i]);
      assertFalse(a.isFinishing());
      post(R.id.qn, names[i]);
      assertTrue(a.isFinishing());
      // A fresh screen, since the first one is already finishing, checks that close button c9
      // closes it too.
      Activity b = Robolectric.setupActivity(screens.get(i));
      b.findViewById(R.id.c9).performClick();
      assertTrue(b.isFinishing());
    }
  }

  @Test public void uninstallScreenPadsOnlyAnAdView() {
    AdSdk.getInstance().setEnabled(false);
    Activity off = Robolectric.setupActivity(AppUninstallAdActivity.class);
    assertEquals(app.getString(R.string.ge), text(off, R.id.uv));
    // With ads off, a4 gets no padding and a3 gets no child.
    assertEquals(0, off.findViewById(R.id.a4).getPaddingTop());
    assertEquals(0, ((ViewGroup) off.findViewById(R.id.a3)).getChildCount());
    AdSdk.getInstance().setEnabled(true);
    Activity on = Robolectric.setupActivity(AppUninstallAdActivity.class);
    View padded = on.findViewById(R.id.a4);
    // With ads on, a4 is padded 9 dp above and below, and a3 holds an AdView.
    assertEquals(DimensionUtil.dpToPx(on, 9), padded.getPaddingTop());
    assertEquals(DimensionUtil.dpToPx(on, 9), padded.getPaddingBottom());
    assertTrue(((ViewGroup) on.findViewById(R.id.a3)).getChildAt(0) instanceof AdView);
  }

  @Test public void splashScreenClosesAfter500msAndTellsTheScreens() {
    Probe probe = Robolectric.setupActivity(Probe.class);
    // The start time is taken before setup, so the 500 ms is measured from at or before the
    // splash's creation.
    long start = SystemClock.uptimeMillis();
    ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
    SplashActivity splash = c.get();
    // A touch on the splash is not consumed.
    assertFalse(splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    // One millisecond early, the splash is still open and no qs message has reached the screens.
    idleUntil(start + 499);
    assertFalse(splash.isFinishing());
    assertFalse(probe.got.contains(R.id.qs));
    idleUntil(start + 500);
    assertTrue(splash.isFinishing());
    // qs reaches Probe only once the splash has been destroyed and the looper has run.
    c.destroy();
    idle(0);
    assertTrue(probe.got.contains(R.id.qs));
  }

  @Test public void splashScreenClosesIn100msAfterResumingOrLeaving() {
    for (boolean leave : new boolean[] {false, true}) {
      ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
      // The 100 ms is measured from just after setup, before the leave or the pause and resume.
      long at = SystemClock.uptimeMillis();
      if (leave) {
        c.userLeaving();
      } else {
        c.pause().resume();
      }
      idleUntil(at + 99);
      assertFalse(c.get().isFinishing());
      idleUntil(at + 100);
      // Both paths close the splash exactly 100 ms later, not at the 500 ms mark.
      assertTrue(c.get().isFinishing());
    }
  }

  @Test public void splashIsShownOncePerIntervalOnTheAppClock() {
    AdModule ads = app.getAdModule();
    // The first call finds the splash due, and showAd(false) starts SplashActivity.
    assertTrue(ads.shouldShowSplash());
    assertTrue(AdPlacement.SPLASH.getEntry().showAd(false));
    assertEquals(SplashActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // Right after a show the splash is no longer due, and a second showAd starts nothing.
    assertFalse(ads.shouldShowSplash());
    assertFalse(AdPlacement.SPLASH.getEntry().showAd(false));
    assertNull(shadowOf(app).getNextStartedActivity());
    // The debug menu's interval row: the last show moved back 1 h makes the splash due again.
    AdPreferences editor = ads.getPreferences().getEditor();
    // The stored time is read and rewritten through the same editor that shouldShowSplash relies
    // on.
    editor.putLong("splash_show_time", editor.getLong("splash_show_time") - 3_600_000);
    assertTrue(ads.shouldShowSplash());
  }

  @Test public void adsOffShowNothingAndOpenedSitesGetTheirViewOnce() {
    Probe probe = Robolectric.setupActivity(Probe.class);
    AdSdk.getInstance().setEnabled(false);
    // With ads off, even a forced show returns false, and showing the pool's ad starts no
    // activity.
    assertFalse(AdPlacement.PLAY_VIDEO.getEntry().showAd(true));
    app.getAdModule().getAdPool().getAd(AdPlacement.PLAY_VIDEO).show();
    assertNull(shadowOf(app).getNextStartedActivity());
    // This first open happens while ads are off.
    app.getModuleRegistry().open(AdPlacement.VIDEO_BROWSER_SITES);
    AdSdk.getInstance().setEnabled(true);
    app.getModuleRegistry().open(AdPlacement.VIDEO_BROWSER_SITES);
    app.getModuleRegistry().open(AdPlacement.VIDEO_BROWSER_SITES);
    idle(0);
    // Of three opens, the first made with ads off, exactly one qo reaches the screens.
    assertEquals(1, probe.got.stream().filter(w -> w == R.id.qo).count());
    // Afterwards the placement's view is a banner AdView.
    assertTrue(AdPlacement.VIDEO_BROWSER_SITES.getEntry().getView() instanceof AdView);
  }
}
