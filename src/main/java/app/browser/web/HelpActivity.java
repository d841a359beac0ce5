/*
 * Help screen with back, about, mail and policy entries. The entry texts are set in code from
 * string resources. The policy entry is made visible only when the config is enabled. About and
 * policy open their own screens, and mail opens a compose screen addressed to support.
 */
package app.browser.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.AboutActivity;
import com.PolicyActivity;
import com.tb.titan.browser.R;

public class HelpActivity extends BaseFragmentActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aa);
    backButton = (TextView) findViewById(R.id.a2);
    backButton.setOnClickListener(this::onBackClicked);
    findViewById(R.id.g).setOnClickListener(this::onAboutClicked);
    findViewById(R.id.ea).setOnClickListener(this::onMailClicked);
    policyButton = (TextView) findViewById(R.id.cu);
    policyButton.setOnClickListener(this::onPolicyClicked);
    setupViews();
  }

  private void onBackClicked(View view) {
    finishScreen();
  }

  private void onAboutClicked(View view) {
    openAbout();
  }

  private void onMailClicked(View view) {
    sendEmail();
  }

  private void onPolicyClicked(View view) {
    openPolicy();
  }

  private void setupViews() {
    backButton.setText(StringResources.getString(this, R.string.g6));

    // The entry is only ever made visible here; otherwise it keeps the visibility set in the
    // layout.
    if (appComponent.getConfig().isEnabled()) {
      policyButton.setVisibility(View.VISIBLE);
    }
    TextView textView = (TextView) findViewById(R.id.ea);
    textView.setText(StringResources.getString(this, R.string.g4));
    textView = (TextView) findViewById(R.id.g);
    textView.setText(StringResources.getString(this, R.string.g1));
  }

  private void finishScreen() {
    finish();
  }

  private void openAbout() {
    Intent intent = new Intent(this, AboutActivity.class);
    startActivity(intent);
  }

  private void sendEmail() {
    // With ACTION_SENDTO and a mailto URI, only apps that handle email addresses are offered.
    Intent data = new Intent(Intent.ACTION_SENDTO);
    data.setData(Uri.parse("mailto:support@mailhost.example"));
    // The subject uses the same string as the mail entry's label.
    data.putExtra(Intent.EXTRA_SUBJECT, StringResources.getString(this, R.string.g4));
    // startActivity throws ActivityNotFoundException when no app can handle the intent. The
    // exception is caught and logged so the help screen stays open.
    try {
      startActivity(data);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void openPolicy() {
    startActivity(new Intent(this, PolicyActivity.class));
  }
  TextView policyButton;
  TextView backButton;
}
