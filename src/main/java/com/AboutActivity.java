/*
 * Builds a centred 18sp TextView in code and fills the about_text template with the app name and
 * the package's versionName.
 */
package com;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.tb.titan.browser.R;

/** Shows the app's name and version. */
public class AboutActivity extends Activity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String version = "";
    try {
      // If the package lookup throws, version stays the empty string and the text shows no
      // version.
      version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    TextView text = new TextView(this);
    text.setGravity(Gravity.CENTER);
    text.setTextSize(18);
    // The template is given two arguments: the app name first, then the version.
    text.setText(getString(R.string.about_text, getString(R.string.app_name), version));
    setContentView(text);
  }
}
