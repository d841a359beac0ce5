/*
 * Hosts the download list fragment under a storage bar that shows used against total bytes of the
 * storage path. Download-related messages make the fragment refresh and the bar recompute, and
 * they set msg.arg1 to k5, the same marker HomeActivity checks before passing a message to super.
 * A message with what 1 closes the screen and later forwards its string as an lc message. Tapping
 * the action button simply closes the screen.
 */
package app.browser.web;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tb.titan.browser.R;

public class DownloadActivity extends BaseFragmentActivity implements MessageHandlerView {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a9);
    // The overlay replaces the placeholder view h2 and starts hidden.
    ProgressOverlay dialog = new ProgressOverlay(this);
    ViewUtil.replaceView(findViewById(R.id.h2), dialog);
    dialog.setVisibility(View.GONE);
    downloadFragment = new DownloadFragment();
    getFragmentManager().beginTransaction()
        .replace(R.id.ch, downloadFragment, "download")
        .commitAllowingStateLoss();
    bindViews();
    refreshStatus();
  }

  @Override public void handleMessage(Message msg) {

  }

  @Override public void dispatchMessage(Message msg) {
    super.dispatchMessage(msg);

    // Besides the toast, ih also belongs to the refresh group below.
    if (msg.what == R.id.ih) {
      ToastUtil.showShortToast(appComponent, StringResources.getString(this, R.string.dn));
    }

    if (msg.what == R.id.lr
        || msg.what == R.id.ih
        || msg.what == R.id.ll
        || msg.what == R.id.lm
        || msg.what == R.id.lp
        || msg.what == R.id.lk
        || msg.what == R.id.lq
        || msg.what == R.id.ln
        || msg.what == R.id.lo
        || msg.what == R.id.ig
        || msg.what == R.id.ii) {
      downloadFragment.onRequestComplete(R.id.jg);
      updateProgress();
      // Marks the message as already handled by this screen's download refresh.
      msg.arg1 = R.id.k5;
    }

    if (msg.what == 1) {
      // Messages with what 1 are expected to carry a String in obj.
      returnResultAndFinish((String) msg.obj);
    }

    if (msg.what == R.id.lb && appComponent.isAdReady()) {
      requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
  }

  private void returnResultAndFinish(String obj) {
    // The screen starts closing first. The result goes out as an lc message 500 ms later through
    // appComponent, so it does not depend on this activity staying alive.
    finish();
    Message msg = Message.obtain();
    msg.what = R.id.lc;
    msg.obj = obj;
    appComponent.sendMessageDelayed(msg, 500);
  }

  private void refreshStatus() {
    // Refreshing means rebinding the views, which also recomputes the storage bar.
    bindViews();
  }

  private void bindViews() {
    progressBar = findViewById(R.id.o2);
    sizeText = (TextView) findViewById(R.id.vf);
    actionButton = (TextView) findViewById(R.id.vs);
    emptyView = (IconView) findViewById(R.id.h7);
    // Tapping the button only closes this screen.
    actionButton.setOnClickListener(this::onActionClick);
    actionButton.setText(StringResources.getString(appComponent, R.string.cc));
    emptyView.setVisibility(View.GONE);
    updateProgress();

    actionButton.setText(StringResources.getString(this, R.string.cc));
    emptyView.setIconResource(R.drawable.i_);
  }

  private void onActionClick(final View view) {
    finish();
  }

  private void updateProgress() {
    String path = StorageStats.getStoragePath();
    long used = StorageStats.getUsedBytes(path);
    long total = StorageStats.getTotalBytes(path);
    // Multiplies before dividing in long arithmetic so integer division does not floor the result
    // to 0. Example: max 100, 30 GB used of 120 GB gives 100 × 30 / 120 = 25.
    progressBar.setProgress((int) (progressBar.getMax() * used / total));
    sizeText.setText(
        StringResources.getString(this, R.string.c, StorageStats.formatSize(used),
            StorageStats.formatSize(total)));
  }

  private ProgressBar progressBar;
  private TextView sizeText;
  private TextView actionButton;
  private IconView emptyView;

  private DownloadFragment downloadFragment;
}
