/*
 * Robolectric tests for several core pieces of the app, each tested on its own: the message bus
 * that fans events out to live BaseActivity screens, the animator that flies a snapshot from one
 * view to another, accessibility scrolling on NestedScrollView, the image tint helpers, a set of
 * small utilities, and two CipherState transforms. Each test builds its own activities or views.
 * Only two things are shared between tests: the static log and the main looper. Tests that read
 * the log clear it first, and posted work runs only when idle drains the looper.
 */
package app.browser.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class CoreAppTest {
  /**
   * Records which test screen got each bus message, and in what order. It is static because
   * Robolectric creates the activities, so the test has no way to hand them a list.
   */
  static final List<String> log = new ArrayList<>();

  public static class Older extends BaseActivity {
    /**
     * Only records the message; it sees whatever arg1 the screens handled before it left in the
     * shared message.
     */
    @Override public void dispatchMessage(Message msg) { log.add("old" + msg.arg1); }
  }

  public static class Newer extends BaseActivity {
    /**
     * Overwrites arg1 after logging, so a later "old5" entry proves the same Message object
     * reached the next screen after this one.
     */
    @Override public void dispatchMessage(Message msg) { log.add("new" + msg.arg1); msg.arg1 = 5; }
  }

  /**
   * Runs main-looper tasks due within ms of simulated time. With 0 it runs only what is already
   * due, which flushes posted work without moving the clock.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test public void busDeliversOneMessageToLiveScreensNewestFirst() {
    log.clear();
    Robolectric.buildActivity(Older.class).setup();
    org.robolectric.android.controller.ActivityController<Newer> newer =
        Robolectric.buildActivity(Newer.class).setup();
    AppLocator app = AppLocator.getAppComponent();
    app.sendEvent(42);
    // sendEvent does not deliver synchronously, so nothing is logged until the looper is idled.
    assertTrue(log.isEmpty());
    idle(0);
    // Newest screen first: Newer logs arg1 0 and sets it to 5, then Older logs "old5" from the
    // same message. Exactly two entries means one delivery per live screen.
    assertEquals(Arrays.asList("new0", "old5"), log);
    // A destroyed screen must leave the bus, so the second send reaches only Older, with a fresh
    // arg1 of 0.
    newer.pause().stop().destroy();
    log.clear();
    app.sendEvent(42);
    idle(0);
    assertEquals(Arrays.asList("old0"), log);
  }

  @Test public void flyAnimatorAddsSnapshotAndRemovesItAtTheEnd() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    View source = new View(activity), target = new View(activity);
    root.addView(source, new FrameLayout.LayoutParams(40, 40));
    root.addView(target, new FrameLayout.LayoutParams(20, 20));
    activity.setContentView(root);
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    int before = decor.getChildCount();
    FlyAnimator.flyToTarget(activity, source, target);
    // The snapshot is added as the decor view's last child, above the content.
    assertEquals(before + 1, decor.getChildCount());
    ImageView fly = (ImageView) decor.getChildAt(before);
    // The animation is read from the snapshot's tag. Calling getTransformation at 0 and then 2000
    // ms starts it and drives it to its end without a real clock. idle(0) then lets any work
    // posted from its end run before the child count is checked.
    Animation anim = (Animation) fly.getTag();
    anim.getTransformation(0, new Transformation());
    anim.getTransformation(2000, new Transformation());
    idle(0);
    assertEquals(before, decor.getChildCount());
    assertNull(fly.getParent());
  }

  @Test public void scrollDelegateScrollsOnePageAndReportsRange() {
    NestedScrollView view = new NestedScrollView(RuntimeEnvironment.getApplication());
    View content = new View(view.getContext());
    content.setMinimumHeight(300);
    view.addView(content);
    view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 100, 100);
    int fwd = AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, back = AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;
    // Content 300 high in a 100 high view gives a scroll range of 300 - 100 = 200. Each forward
    // action moves one page of 100, so two steps reach 200 and a third returns false.
    assertTrue(view.performAccessibilityAction(fwd, null));
    assertEquals(100, view.getScrollY());
    assertTrue(view.performAccessibilityAction(fwd, null));
    assertFalse(view.performAccessibilityAction(fwd, null));
    assertEquals(200, view.getScrollY());
    // At the bottom, the node reports itself as a ScrollView and offers backward scrolling only.
    AccessibilityNodeInfo info = view.createAccessibilityNodeInfo();
    assertEquals(ScrollView.class.getName(), info.getClassName());
    assertTrue(info.isScrollable());
    assertTrue(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD));
    assertFalse(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD));
    assertTrue(view.performAccessibilityAction(back, null));
    assertTrue(view.performAccessibilityAction(back, null));
    assertEquals(0, view.getScrollY());
    assertFalse(view.performAccessibilityAction(back, null));
    AccessibilityEvent event = AccessibilityEvent.obtain();
    view.onInitializeAccessibilityEvent(event);
    // The event carries the same 200 range computed from content height minus view height.
    assertEquals(200, event.getMaxScrollY());
    assertTrue(event.isScrollable());
    // At scrollY 0 there is room to scroll forward, yet a disabled view still refuses the action.
    view.setEnabled(false);
    assertFalse(view.performAccessibilityAction(fwd, null));
  }

  @Test public void imageViewTintSetsAndReadsListAndMode() {
    ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    ColorStateList red = ColorStateList.valueOf(0xffff0000);
    // The helper writes to the ImageView's own tint list: the same instance comes back both from
    // the view and from the helper's getter.
    ImageViewTint.setTintList(view, red);
    ImageViewTint.setTintMode(view, PorterDuff.Mode.MULTIPLY);
    assertSame(red, view.getImageTintList());
    assertSame(red, ImageViewTint.getTintList(view));
    assertEquals(PorterDuff.Mode.MULTIPLY, ImageViewTint.getTintMode(view));
  }

  @Test public void utilitiesAsTheirCallersUseThem() throws Exception {
    // The "bad" parameter has no '=' and is dropped, leaving two keys. The getters return
    // lower-cased values, so "Google" reads back as "google".
    Map<String, String> utm = UtmParser.parseQuery("http://a.b/?utm_source=Google&utm_campaign=Spring&bad");
    assertEquals("google", UtmParser.getUtmSource(utm));
    assertEquals("spring", UtmParser.getUtmCampaign(utm));
    assertEquals(2, utm.size());

    long start = System.nanoTime();
    // Consuming 9 KB must block the caller for at least 7 ms. Only this lower bound is checked.
    new RateLimiter().consume(9 * 1024);
    assertTrue(System.nanoTime() - start >= 7_000_000L);

    android.content.Context app = RuntimeEnvironment.getApplication();
    assertTrue(PackageUtil.isPackageInstalled(app, app.getPackageName()));
    assertFalse(PackageUtil.isPackageInstalled(app, "no.such.pkg"));

    Bundle bundle = new Bundle();
    Binder binder = new Binder();
    bundle.putBinder("k", binder);
    // getBinder returns the very instance stored with putBinder.
    assertSame(binder, BundleCompat.getBinder(bundle, "k"));

    FrameLayout parent = new FrameLayout(app);
    View first = new View(app), placeholder = new View(app), replacement = new View(app);
    parent.addView(first);
    parent.addView(placeholder, new FrameLayout.LayoutParams(7, 9));
    // The replacement takes the placeholder's index (1) and its layout params (height 9). A second
    // replace using the detached placeholder fails.
    assertTrue(ViewUtil.replaceView(placeholder, replacement));
    assertSame(replacement, parent.getChildAt(1));
    assertEquals(9, replacement.getLayoutParams().height);
    assertFalse(ViewUtil.replaceView(placeholder, new View(app)));
    // removeFromParent returns true only while the view still has a parent.
    assertTrue(ViewUtil.removeFromParent(replacement));
    assertFalse(ViewUtil.removeFromParent(replacement));

    // safeEquals treats two nulls as equal, compares non-null values by equals, and returns false
    // when only one side is null.
    assertTrue(ObjectUtils.safeEquals(null, null));
    assertTrue(ObjectUtils.safeEquals("a", new String("a")));
    assertFalse(ObjectUtils.safeEquals(null, "a"));
  }

  /**
   * Fills two states with random ints that agree on the bits set in mask and differ randomly
   * elsewhere, then applies the same transform to both. If any output bit depended on a different
   * bit position, the masked bits would diverge. The check on the copy makes a transform that
   * changes nothing fail. Seed 7 makes every run identical.
   */
  private static void checkPerBit(java.util.function.Function<CipherState, Transform> make) throws Exception {
    Field[] lanes = CipherState.class.getDeclaredFields();
    Random random = new Random(7);
    CipherState a = new CipherState(), b = new CipherState();
    // One mask is shared by every field, so bit positions are compared across all lanes at once.
    int mask = random.nextInt();
    for (Field f : lanes) {
      int v = random.nextInt();
      f.setInt(a, v);
      f.setInt(b, (v & mask) | (random.nextInt() & ~mask));
    }
    CipherState copy = new CipherState();
    // The reflective copy is taken before the transform, so the "changed" test compares against
    // the original values.
    for (Field f : lanes) f.setInt(copy, f.getInt(a));
    make.apply(a).apply(null, null);
    make.apply(b).apply(null, null);
    boolean changed = false;
    for (Field f : lanes) {
      assertEquals(f.getName(), f.getInt(a) & mask, f.getInt(b) & mask);
      changed |= f.getInt(a) != f.getInt(copy);
    }
    assertTrue(changed);
  }

  @Test public void stateTransformsMixEachBitOnlyWithTheSameBit() throws Exception {
    // Each transform is built around the state it mutates and applied with null arguments.
    checkPerBit(Permutation::new);
    checkPerBit(StateUpdater::new);
  }
}
