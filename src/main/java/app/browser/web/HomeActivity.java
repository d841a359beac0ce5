/*
 * Main host screen. It registers with AppConfig, shows the splash fragment in container gw, and
 * once the base reports ready it starts the ad SDK and the app. Back is swallowed while any video
 * fragment is playing, and leads to exitApp when the back stack is empty. dispatchMessage drives
 * the storage-permission flow, showing and disposing ad handles under a 10-second timer, fragment
 * refresh notices and the sites screen. A message whose arg1 is k5 is not passed on to super.
 */
package app.browser.web;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.SettingsActivity;
import com.tb.titan.browser.R;

import java.util.List;

public class HomeActivity extends BaseFragmentActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a5);
    initialize();
  }

  private void initialize() {
    AppConfig.getInstance().register(this);
    fragmentManager = getFragmentManager();
    showSplash();
  }

  @Override public void onBackPressed() {
    List<Fragment> fragments = fragmentManager.getFragments();
    boolean handled = false;
    if (fragments != null && !fragments.isEmpty()) {
      // One playing VideoFragment is enough to swallow the back press.
      for (Object fragment : fragments) {
        if (fragment instanceof VideoFragment && ((VideoFragment) fragment).isPlaying()) {
          handled = true;
          break;
        }
      }
    }
    if (!handled) {
      // Because the splash is not on the back stack, back from it calls exitApp instead of the
      // default finish.
      if (fragmentManager.getBackStackEntryCount() == 0) {
        exitApp();
      } else {
        super.onBackPressed();
      }
    }
  }

  @Override protected void onReady() {
    AdSdk.getInstance().start(appComponent, appComponent.getAdModule());
    startApp();
  }

  public void showSplash() {
    FragmentTransaction ft = fragmentManager.beginTransaction();
    // Replaced without a back-stack entry, so the splash cannot be returned to.
    ft.replace(R.id.gw, new SplashFragment());
    ft.commit();
  }

  @Override public void dispatchMessage(Message msg) {
    Object obj = msg.obj;
    switch (msg.what) {
      case R.id.la:
        // When ads are disabled, la does nothing.
        if (appComponent.getAdModule().isAdEnabled()) {
          if (PermissionUtil.hasStoragePermission(this)) {
            startApp();
          } else {
            showDialog(new PermissionDialogFragment());
          }
          break;
        }
        break;
      case R.id.lb:
        if (appComponent.getAdModule().isAdEnabled()) {
          requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
        break;
      case R.id.qt:
        // A handle is disposed here only before the 10-second jy timer sets busy. After that, qt
        // is ignored and the next jx disposes the handle instead.
        if (busy
            || obj == null
            || !ActivityHandle.class.isAssignableFrom(obj.getClass())) {
          break;
        }
        try {
          // Cancels the pending timeout, so busy stays false for this handle.
          removeMessages(R.id.jy);
          ActivityHandle.class.cast(obj).dispose();
          busy = false;
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.qr:
      case R.id.qs:
        notifyFragments(R.id.ei);
        break;
      case R.id.jx:
        if (obj == null || !ActivityHandle.class.isAssignableFrom(obj.getClass())) {
          break;
        }
        if (busy) {
          // The timer has already fired: the handle is disposed instead of shown.
          try {
            removeMessages(R.id.jy);
            ActivityHandle.class.cast(obj).dispose();
            busy = false;
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Cleared again outside the try so busy resets even when dispose throws.
          busy = false;
          break;
        }
        try {
          busy = false;
          // showAd reports whether the ad became visible. If it did, a jy is scheduled 10 s later
          // to mark the handle as timed out; if not, fragments are told to refresh at once.
          boolean visible = ActivityHandle.class.cast(obj).showAd(false);
          if (visible) {
            sendDelayedMessage(R.id.jy, 10000);
          } else {
            notifyFragments(R.id.ei);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.jy:
        busy = true;
        break;
      case R.id.j1:
        showSites();
        break;
      case R.id.j0:
        showSites();
        startActivity(new Intent(this, SettingsActivity.class));
        break;
    }
    // Handlers such as DownloadActivity set arg1 to k5 to keep the base handler from seeing the
    // message.
    if (msg.arg1 != R.id.k5) {
      super.dispatchMessage(msg);
    }
  }

  private void showSites() {
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    SitesFragment fragment = new SitesFragment();
    ft.replace(R.id.gw, fragment);
    // Added to the back stack so back returns to the previous content instead of exiting.
    ft.addToBackStack(SitesFragment.class.getSimpleName());
    ft.commit();
  }

  private void notifyFragments(int request) {
    List<Fragment> fragments = fragmentManager.getFragments();
    if (fragments == null || fragments.isEmpty()) {
      return;
    }
    // Each fragment gets at most one callback, and RequestListener takes precedence over
    // DialogListener.
    for (Fragment fragment : fragments) {
      if (fragment instanceof RequestListener) {
        ((RequestListener) fragment).onRequestComplete(request);
      } else if (fragment instanceof DialogListener) {
        ((DialogListener) fragment).onDialogDismissed(request);
      }
    }
  }

  private FragmentManager fragmentManager;
  private boolean busy = false;
}
