/*
 * Shows the policy_text string in a padded, scrolling TextView built in code.
 */
package com;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tb.titan.browser.R;

/** Shows the privacy policy text. */
public class PolicyActivity extends Activity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    // Converts 16 dp to pixels: at density 2.0 the padding is 32 px, and the cast drops any
    // fraction.
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    text.setPadding(pad, pad, pad, pad);
    text.setText(R.string.policy_text);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(text);
    setContentView(scroll);
  }
}
