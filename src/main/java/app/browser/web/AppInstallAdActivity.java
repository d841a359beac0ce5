/*
 * Shows a full-screen app-install ad. On creation it loads the layout, looks up its views, wires
 * the close button, fills the header from the download store's current info, and mounts the shared
 * ad view for the APP_INSTALL placement into the container. A new intent only re-mounts the ad
 * view, so the header keeps the text from the first bind. The screen closes on the close button or
 * on a qn message that names this placement. On destroy it gives the placement's ad view back to
 * the registry and asks for the deferred placement.
 */
package app.browser.web;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tb.titan.browser.R;

public class AppInstallAdActivity extends BaseAdActivity
    implements View.OnClickListener {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must be set before setupViews, because bindAd and refreshAdView both read appComponent.
    appComponent = (VideoActivity) AppLocator.getAppComponent();
    setContentView(R.layout.ac);
    setupViews();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    refreshAdView();
  }

  private void setupViews() {
    // Runs first because setListeners, bindAd and refreshAdView all use the view fields it fills.
    bindViews();
    setListeners();
    bindAd();
    refreshAdView();
  }

  private void bindViews() {
    container = findViewById(R.id.a3);
    closeButton = findViewById(R.id.c9);

    appIcon = findViewById(R.id.fi);
    titleText = findViewById(R.id.fh);
    descriptionText = findViewById(R.id.b8);
    buttonText = findViewById(R.id.b6);
    sizeText = findViewById(R.id.b7);
  }

  private void refreshAdView() {
    adView = appComponent.getAdModule().getAdViews().getAdView(AdPlacement.APP_INSTALL);
    // With no ad view for the placement, the container keeps whatever it already holds.
    if (adView != null) {
      // Clears the previous ad when this runs again from onNewIntent.
      container.removeAllViews();
      // A view can have only one parent, and the shared ad view may still be attached to an
      // earlier host; addView would throw IllegalStateException without this detach.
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

  private void bindAd() {
    AdInfo info = appComponent.getDownloadStore().getInfo();
    // With no info the header keeps the layout's defaults and the size text is left untouched.
    if (info == null) {
      return;
    }
    appIcon.setImageDrawable(info.getIcon());
    titleText.setText(info.getTitle());

    String buttonTextStr = "";
    String desString = "";
    int textColor = 0x000000;
    // Placeholder only; each of the three branches below replaces it.
    Drawable drawable = new BitmapDrawable(getResources());
    // 20 MB and 8 MB size thresholds; a size of 0 uses the large-size texts
    if (info.getSize() < 20971520L && info.getSize() >= 8388608L) {
      drawable = getResources().getDrawable(R.drawable.ie);
      buttonTextStr = StringResources.getString(this, R.string.gd);
      desString = StringResources.getString(this, R.string.gc);
      textColor = getResources().getColor(R.color.ex);
    } else if (info.getSize() < 8388608L && info.getSize() != 0) {
      drawable = getResources().getDrawable(R.drawable.id);
      buttonTextStr = StringResources.getString(this, R.string.gb);
      desString = StringResources.getString(this, R.string.ga);
      textColor = getResources().getColor(R.color.ew);
    } else {
      drawable = getResources().getDrawable(R.drawable.ic);
      buttonTextStr = StringResources.getString(this, R.string.g9);
      desString = StringResources.getString(this, R.string.g8);
      textColor = getResources().getColor(R.color.ev);
    }
    // Only a positive size is shown. A negative size takes the small-size texts above but hides
    // this line.
    if (info.getSize() > 0) {
      sizeText.setVisibility(View.VISIBLE);
      // The raw byte count is passed as the format argument of string g_.
      String fileText = StringResources.getString(this, R.string.g_, info.getSize());
      sizeText.setText(fileText);
    } else {
      sizeText.setVisibility(View.GONE);
    }

    buttonText.setText(buttonTextStr);

    SpannableString spannable = new SpannableString(desString);
    // ImageSpan draws the drawable inside its bounds, so they are set to an 18 by 18 dp square
    // first.
    drawable.setBounds(0, 0, DimensionUtil.dpToPx(appComponent, 18),
        DimensionUtil.dpToPx(appComponent, 18));
    // The icon replaces the last 7 characters of the description, so each description string must
    // have at least 7 characters or setSpan throws IndexOutOfBoundsException.
    spannable.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
        desString.length() - 7, desString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    descriptionText.setText(spannable);
    // The color applies to the whole description, including the text around the icon.
    descriptionText.setTextColor(textColor);
  }

  @Override public void dispatchMessage(Message msg) {
    super.dispatchMessage(msg);
    // Only a close message whose obj equals this placement's name closes the screen; super has
    // already handled the message.
    if (msg.what == R.id.qn
        && AdPlacement.APP_INSTALL.getName().equals(msg.obj)
        && !isFinishing()) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Detaches the shared ad view from this layout before the placement is released.
    container.removeAllViews();
    adView = null;
    appComponent.getAdModule().getAdViews().removeAdView(AdPlacement.APP_INSTALL);
    appComponent.getAdModule().getAdViews().deferAdView(AdPlacement.APP_INSTALL_DEFER);
  }

  @Override public void finish() {
    super.finish();
    // Covers every close path, including the click and message handlers: no enter animation, and
    // R.anim.w as the exit animation.
    overridePendingTransition(0, R.anim.w);
  }

  @Override public void onClick(View v) {
    // Only the close button is registered, but the id check keeps other views from closing the
    // screen.
    if (v.getId() == R.id.c9 && !isFinishing()) {
      finish();
    }
  }

  private ViewGroup container;

  private View adView;
  private ImageView closeButton;

  protected VideoActivity appComponent;

  private ImageView appIcon;
  private TextView titleText;
  private TextView descriptionText;
  private TextView buttonText;
  private TextView sizeText;
}
