/*
 * Sets the window title from home_settings and shows no content of its own.
 */
package com;

import android.app.Activity;
import android.os.Bundle;

import com.tb.titan.browser.R;

/**
 * The settings screen opened with R.id.j0; it has no settings of its own yet.
 */
public class SettingsActivity extends Activity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.home_settings);
  }
}
