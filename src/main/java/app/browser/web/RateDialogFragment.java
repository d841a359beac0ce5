/*
 * Shows a five-star bar in a dialog. The positive button opens the app's store page whatever
 * rating was chosen.
 */
package app.browser.web;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RatingBar;

import com.tb.titan.browser.R;

/** Asks for a star rating; rating opens the app's store page, later closes. */
public class RateDialogFragment extends DialogFragment {

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    RatingBar rating = new RatingBar(getActivity());
    rating.setNumStars(5);
    // A step of 1 allows whole stars only.
    rating.setStepSize(1);
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.rate_title)
        .setView(rating)
        .setPositiveButton(R.string.rate_ok, (dialog, which) -> openStore())
        .setNegativeButton(R.string.rate_later, null)
        .create();
  }

  private void openStore() {
    // A store app resolves the market: URI. When nothing handles it, startActivity throws, and the
    // exception is caught and printed.
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + getActivity().getPackageName()));
    try {
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
