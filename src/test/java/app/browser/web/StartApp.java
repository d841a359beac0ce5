/*
 * Follows the activities the app launches for fourteen simulated seconds, after setting up a local
 * backend and three subscription products. It then prints each started activity's name, the
 * fragments of live ones and their visible texts.
 */
package app.browser.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.tb.titan.browser.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example: does the host's part and starts the app as the launcher does.
 * Run with `mvn -q test -Dtest=StartApp`; `-Dscreen=DownloadActivity` starts another screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    BackendServer server = BackendServer.start();
    AppConfig.getInstance().setServerUrl(server.getUrl());
    BillingClient.addProduct(new SkuDetails("titan_browser_sub_1_monthly.1", "$4.99", 4_990_000L, "P1M", "", 0L));
    BillingClient.addProduct(new SkuDetails("titan_browser_sub_3_monthly_3", "$14.99", 14_990_000L, "P3M", "$9.99", 9_990_000L));
    BillingClient.addProduct(new SkuDetails("titan_browser_sub_6_monthly_6", "$23.99", 23_990_000L, "P6M", "", 0L));

    String screen = System.getProperty("screen");
    // Without -Dscreen the run begins at LauncherRedirectActivity; otherwise find() picks the
    // matching manifest entry.
    Intent intent = new Intent(app, screen == null ? LauncherRedirectActivity.class : find(app, screen));
    List<Activity> started = new ArrayList<>();
    // Each of the 14 rounds first builds every queued activity, including ones started during
    // another's setup. It then advances the looper one second and picks up whatever that second
    // launched.
    for (int second = 0; second < 14; second++) {
      while (intent != null) {
        // The class comes from the intent's component name, so any activity an intent names can be
        // built; setup() takes it through create, start and resume.
        started.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
            .asSubclass(Activity.class), intent).setup().get());
        intent = shadowOf(app).getNextStartedActivity();
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      intent = shadowOf(app).getNextStartedActivity();
    }
    for (Activity activity : started) {
      System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
      // Finishing activities are listed but not inspected.
      if (activity.isFinishing()) continue;
      View container = activity.findViewById(R.id.gw);
      if (container != null) {
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
          System.out.println("  fragment in gw: " + fragment.getClass().getSimpleName());
        }
      }
      printTexts(activity.getWindow().getDecorView());
    }
    server.stop();
  }

  private static Class<?> find(Application app, String screen) throws Exception {
    for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
        PackageManager.GET_ACTIVITIES).activities) {
      // The leading dot keeps -Dscreen=DownloadActivity from matching a name ending in
      // MyDownloadActivity.
      if (info.name.endsWith("." + screen)) return Class.forName(info.name);
    }
    throw new IllegalArgumentException("no activity " + screen + " in the manifest");
  }

  private static void printTexts(View view) {
    // An invisible view hides its whole subtree, since the recursion returns here before reaching
    // the children.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
  }
}
