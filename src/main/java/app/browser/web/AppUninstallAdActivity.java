/*
 * Shows a full-screen ad for the APP_UNINSTALL placement. It has no ad-details header, only a
 * label whose text comes from string ge. The ad view is fetched from the shared registry and moved
 * into the container on creation and on each new intent. Banner-type ad views get extra vertical
 * padding. It closes on the close button or on a qn message naming this placement, and on destroy
 * it releases the placement and asks for the deferred one.
 */
package app.browser.web;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.tb.titan.browser.R;

public class AppUninstallAdActivity extends BaseAdActivity implements View.OnClickListener {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    appComponent = (VideoActivity) AppLocator.getAppComponent();
    setContentView(R.layout.ad);
    setupViews();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    refreshAdView();
  }

  private void setupViews() {
    bindViews();
    loadAdInfo();
    setListeners();
    refreshAdView();
  }

  private void loadAdInfo() {
    // The returned info is discarded; nothing in this screen reads it.
    appComponent.getDownloadStore().getInfo();
  }

  private void bindViews() {
    container = (ViewGroup) findViewById(R.id.a3);
    paddedContainer = (ViewGroup) findViewById(R.id.a4);
    closeButton = (ImageView) findViewById(R.id.c9);
    TextView unInstLabel = (TextView) findViewById(R.id.uv);
    unInstLabel.setText(StringResources.getString(this, R.string.ge));
  }

  private void refreshAdView() {
    adView = appComponent.getAdModule().getAdViews().getAdView(AdPlacement.APP_UNINSTALL);
    // Only AdView instances get 9 dp of padding at the top and bottom. The padding is never reset,
    // so it stays if a later refresh brings a different kind of view.
    if (adView instanceof AdView) {
      paddedContainer.setPadding(0, DimensionUtil.dpToPx(this, 9), 0,
          DimensionUtil.dpToPx(this, 9));
    }
    if (adView != null) {
      // Drops the previous ad when this runs again from onNewIntent.
      container.removeAllViews();
      // The shared view may still have an earlier parent, and addView throws if it is not removed
      // first.
      ViewParent parent = adView.getParent();
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(adView);
      }
      container.addView(adView);
    }
  }

  private void setListeners() {
    closeButton.setOnClickListener(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Detaches the shared view before the registry releases the placement and requests the
    // deferred one.
    container.removeAllViews();
    adView = null;
    appComponent.getAdModule().getAdViews().removeAdView(AdPlacement.APP_UNINSTALL);
    appComponent.getAdModule().getAdViews().deferAdView(AdPlacement.APP_UNINSTALL_DEFER);
  }

  @Override public void finish() {
    super.finish();
    overridePendingTransition(0, R.anim.w);
  }

  @Override public void dispatchMessage(Message msg) {
    super.dispatchMessage(msg);
    // super has already run, and only a close message for this placement closes the screen.
    if (msg.what == R.id.qn
        && AdPlacement.APP_UNINSTALL.getName().equals(msg.obj)
        && !isFinishing()) {
      finish();
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.c9 && !isFinishing()) {
      finish();
    }
  }

  private ViewGroup container;
  private ViewGroup paddedContainer;

  private View adView;
  private ImageView closeButton;

  protected VideoActivity appComponent;
}
