/*
 * A HomeActivity that handles two terms messages itself and then passes every message on to
 * HomeActivity.
 */
package com;

import android.content.Intent;
import android.os.Message;

import com.tb.titan.browser.R;

import app.browser.web.HomeActivity;

/**
 * The home screen the launcher opens. It also acts on the terms screen's events, which reach every
 * live screen through the app.
 */
public class MainActivity extends HomeActivity {
  @Override public void dispatchMessage(Message msg) {
    if (msg.what == R.id.terms_continue) {
      // Acceptance is recorded, then the flow goes on as after close (j1).
      appComponent.getAdModule().setTermsAccepted(true);
      // The nested call runs synchronously through this same method, so HomeActivity sees j1
      // before it sees terms_continue.
      dispatchMessage(Message.obtain(null, R.id.j1));
    } else if (msg.what == R.id.terms_link) {
      // The terms link opens the policy text in its own screen.
      startActivity(new Intent(this, PolicyActivity.class));
    }
    // Every message, whether handled above or not, still reaches HomeActivity.
    super.dispatchMessage(msg);
  }
}
