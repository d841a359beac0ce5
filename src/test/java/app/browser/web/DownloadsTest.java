/*
 * Robolectric tests of the download list screen, the help and about screens, and the debug menu.
 * Tests create files in the app's downloads folder, start a screen and drain the main looper. They
 * then read views, shadows, preferences, or the messages recorded by Probe, a live BaseActivity.
 * app is the Application cast to VideoActivity: it receives sent events and holds the config and
 * ad module. Singletons such as AppConfig and AdSdk are set by each test before use.
 */
package app.browser.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.AboutActivity;
import com.MainActivity;
import com.PolicyActivity;
import com.tb.titan.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
  /** A live screen that records what the app sends to its screens. */
  public static class Probe extends BaseActivity {
    final List<Message> got = new ArrayList<>();

    @Override public void dispatchMessage(Message msg) {
      // Stores a copy, because a receiver may change the shared message (as Newer does in
      // CoreAppTest) and later readers would see that change.
      got.add(Message.obtain(msg));
    }
  }

  private final VideoActivity app = (VideoActivity) RuntimeEnvironment.getApplication();

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static DownloadActivity downloads() {
    DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
    // Lets work posted during setup run before the test reads the screen.
    idle(0);
    return screen;
  }

  private static ListView list(DownloadActivity screen) {
    return (ListView) screen.getFragmentManager().findFragmentByTag("download").getView();
  }

  @Test public void storageBarShowsUsedOverTotalAndResultsRefreshIt() throws Exception {
    File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    new File(dir, "a.txt").createNewFile();
    DownloadActivity screen = downloads();
    File storage = Environment.getExternalStorageDirectory();
    long total = storage.getTotalSpace();
    long used = total - storage.getFreeSpace();
    ProgressBar bar = screen.findViewById(R.id.o2);
    // Progress is used over total, scaled to the bar's max and computed in long before the cast.
    // For example, max 100 with 30 of 120 units used gives 25.
    assertEquals((int) (bar.getMax() * used / total), bar.getProgress());
    String sizes = ((TextView) screen.findViewById(R.id.vf)).getText().toString();
    // Accepts text such as "1.5 GB used of 32 GB": whole numbers or one decimal, with an optional
    // K, M, G or T before B.
    assertTrue(sizes, sizes.matches("\\d+(\\.\\d)? [KMGT]?B used of \\d+(\\.\\d)? [KMGT]?B"));
    assertEquals(1, list(screen).getCount());

    new File(dir, "b.txt").createNewFile();
    // An R.id.ih event sent through the app reloads the list, which now has two files, and shows
    // the R.string.dn toast.
    app.sendEvent(R.id.ih);
    idle(0);
    assertEquals(2, list(screen).getCount());
    assertEquals(app.getString(R.string.dn), ShadowToast.getTextOfLatestToast());
    Message result = Message.obtain(null, R.id.lr);
    // The screen marks an R.id.lr message by setting arg1 to R.id.k5, the mark that keeps
    // MainActivity from passing a message to its fragments.
    screen.dispatchMessage(result);
    assertEquals(R.id.k5, result.arg1);

    ((TextView) screen.findViewById(R.id.vs)).performClick();
    assertTrue(screen.isFinishing());
  }

  @Test public void tappedDownloadFinishesAndTheAppOpensItHalfASecondLater() throws Exception {
    File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "page.htm");
    file.createNewFile();
    Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
    DownloadActivity screen = downloads();
    ListView list = list(screen);
    list.performItemClick(null, 0, 0);
    idle(0);
    assertTrue(screen.isFinishing());
    idle(499);
    assertTrue(probe.got.stream().noneMatch(m -> m.what == R.id.lc));
    idle(1);
    Message open = probe.got.get(probe.got.size() - 1);
    assertEquals(R.id.lc, open.what);
    assertEquals("file://" + file.getPath(), open.obj);
  }

  @Test public void storagePermissionAskedOnlyWhenAnAdIsReady() {
    DownloadActivity screen = downloads();
    AdSdk.getInstance().setEnabled(false);
    // With the ad SDK off, R.id.lb requests nothing. With it on, the same message asks for write
    // access to external storage.
    screen.dispatchMessage(Message.obtain(null, R.id.lb));
    assertNull(shadowOf(screen).getLastRequestedPermission());
    AdSdk.getInstance().setEnabled(true);
    screen.dispatchMessage(Message.obtain(null, R.id.lb));
    assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
        shadowOf(screen).getLastRequestedPermission().requestedPermissions);
  }

  private HelpActivity help(boolean enabled) {
    // This flag decides whether the policy entry R.id.cu is visible or gone on the help screen.
    app.getConfig().setEnabled(enabled);
    return Robolectric.buildActivity(HelpActivity.class).setup().get();
  }

  @Test public void helpEntriesOpenAboutMailAndPolicy() {
    HelpActivity screen = help(true);
    screen.findViewById(R.id.g).performClick();
    Intent about = shadowOf(screen).getNextStartedActivity();
    assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
    screen.findViewById(R.id.ea).performClick();
    Intent mail = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto", mail.getData().getScheme());
    assertEquals(app.getString(R.string.g4), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    View policy = screen.findViewById(R.id.cu);
    assertEquals(View.VISIBLE, policy.getVisibility());
    policy.performClick();
    assertEquals(PolicyActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    screen.findViewById(R.id.a2).performClick();
    assertTrue(screen.isFinishing());
    assertEquals(View.GONE, help(false).findViewById(R.id.cu).getVisibility());

    // The about screen is built from the intent the help screen started. Its first content child
    // shows the app name followed by a version line.
    AboutActivity shown = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
    ViewGroup content = shown.findViewById(android.R.id.content);
    assertEquals(app.getString(R.string.app_name) + "\nVersion 1.0",
        ((TextView) content.getChildAt(0)).getText().toString());
  }

  private DebugMenuActivity debug() {
    return Robolectric.buildActivity(DebugMenuActivity.class).setup().get();
  }

  private static void tap(DebugMenuActivity screen, int row) {
    ((ListView) screen.findViewById(R.id.d8)).performItemClick(null, row, row);
    idle(0);
  }

  @Test public void channelRowAppliesTheTypedChannel() {
    AdSettings settings = app.getAdModule().getAdSettings();
    AppConfig.getInstance().setChannel("store");
    DebugMenuActivity screen = debug();
    assertEquals(12, ((ListView) screen.findViewById(R.id.d8)).getCount());
    EditText input = screen.findViewById(R.id.dc);
    // Blank input leaves the "store" channel and the ad settings unchanged.
    input.setText("  ");
    tap(screen, 0);
    assertEquals("store", AppConfig.getInstance().getChannel());
    assertTrue(settings.isAdEnabled());
    // Both "organic" and "other" disable ads in the settings, hide them and turn the SDK off, even
    // after both were switched on first.
    for (String plain : new String[]{"organic", "other"}) {
      settings.setAdEnabled(true);
      AdSdk.getInstance().setEnabled(true);
      input.setText(plain);
      tap(screen, 0);
      assertEquals(plain, AppConfig.getInstance().getChannel());
      assertFalse(settings.isAdEnabled() || settings.isVisible() || AdSdk.getInstance().isOn());
    }
    // The previous loop left settings ads disabled, so "partner" alone does not turn the SDK on.
    // Once settings enable ads, the same tap makes ads visible and turns the SDK on.
    input.setText("partner");
    tap(screen, 0);
    assertFalse(AdSdk.getInstance().isOn());
    settings.setAdEnabled(true);
    tap(screen, 0);
    assertTrue(settings.isVisible() && AdSdk.getInstance().isOn());
  }

  @Test public void timeRowsMoveTheClockAndShowTimes() {
    DebugMenuActivity screen = debug();
    long before = AppClock.getTime();
    tap(screen, 1);
    // Row 1 moves the app clock forward by 43,200,000 ms, checked to within 1 s.
    assertEquals(before + 43_200_000L, AppClock.getTime(), 1000);
    AdPreferences prefs = app.getAdModule().getPreferences();
    prefs.putLong(AdPlacement.APP_OUTER_AD.getName() + "_show_time", 5_000_000L);
    tap(screen, 2);
    // Seeded at 5,000,000, the APP_OUTER_AD show time reads 1,400,000 after row 2, which is
    // 3,600,000 lower.
    assertEquals(1_400_000L, prefs.getLong(AdPlacement.APP_OUTER_AD.getName() + "_show_time"));
    tap(screen, 7);
    // Row 7 sets both the SWIPE_CLOSE and WEATHER_CLOSE show times to -3,600,000; neither key was
    // seeded here.
    assertEquals(-3_600_000L, prefs.getLong(AdPlacement.SWIPE_CLOSE.getName() + "_show_time"));
    assertEquals(-3_600_000L, prefs.getLong(AdPlacement.WEATHER_CLOSE.getName() + "_show_time"));
  }

  @Test public void shortcutRowNeedsAUserIdAndRateRowOpensTheDialog() {
    DebugMenuActivity screen = debug();
    ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
    // Without registration in AppConfig, row 9 pins nothing. After register(screen), it pins a
    // shortcut labelled R.string.af that opens MainActivity.
    tap(screen, 9);
    assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
    AppConfig.getInstance().register(screen);
    tap(screen, 9);
    ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
    assertEquals(app.getString(R.string.af), pinned.getShortLabel().toString());
    assertEquals(MainActivity.class.getName(), pinned.getIntent().getComponent().getClassName());

    // Row 11 adds a RateDialogFragment tagged "RateFragment" and shows its dialog.
    tap(screen, 11);
    assertTrue(screen.getFragmentManager().findFragmentByTag("RateFragment")
        instanceof RateDialogFragment);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}
