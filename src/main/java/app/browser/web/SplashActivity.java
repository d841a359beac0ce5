/*
 * Brief fullscreen screen shown over the lock screen that ignores every touch and closes itself
 * after a delay: 500 ms after creation, or 100 ms after ads resume or the user leaves. Only a real
 * finish, not a system teardown, makes onDestroy post qs app-wide.
 */
package app.browser.web;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.tb.titan.browser.R;

public class SplashActivity extends BaseAdActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    sendDelayedMessage(R.id.j_, 500);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Returning false here drops every touch before any view receives it.
    return false;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  @Override public void dispatchMessage(Message msg) {
    // super is never called, so no other message reaches the base handler. The isFinishing guard
    // and removeMessages make a repeated j_ call finish only once.
    if (msg.what == R.id.j_ && !isFinishing()) {
      removeMessages(R.id.j_);
      finish();
    }
  }

  @Override protected void onPauseAds() {
    super.onPauseAds();
  }

  @Override protected void onResumeAds() {
    super.onResumeAds();
    // A short delay after ads resume closes the screen.
    sendDelayedMessage(R.id.j_, 100);
  }

  // Once closed and gone (the screen below is back), the screens go on through R.id.qs.
  @Override protected void onDestroy() {
    super.onDestroy();
    if (isFinishing()) {
      AppLocator.getInstance().postMessage(Message.obtain(null, R.id.qs));
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override protected void onUserLeaveHint() {
    super.onUserLeaveHint();
    // Leaving through home or a similar action also closes the screen shortly after.
    sendDelayedMessage(R.id.j_, 100);
  }
}
