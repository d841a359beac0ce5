/*
 * Starts MainActivity and finishes at once, so it shows no screen of its own and back from
 * MainActivity does not return here.
 */
package app.browser.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.MainActivity;

/**
 * 转跳到MainActivity
 */
public class LauncherRedirectActivity extends Activity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = new Intent(LauncherRedirectActivity.this, MainActivity.class);
    startActivity(intent);
    finish();
  }
}
