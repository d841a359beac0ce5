/*
 * Sets up an EditText whose done action trims the typed text and posts it to the application.
 */
package app.browser.web;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tb.titan.browser.R;

/** The address field: its done action asks the screens to open the typed text (R.id.l_). */
public class SearchField extends EditText {

    public SearchField(Context context) {
        super(context);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setOnEditorActionListener((view, actionId, event) -> {
            String text = getText().toString().trim();
            // Returning false leaves other actions and blank input to the default handling, so
            // whitespace-only text posts nothing.
            if (actionId != EditorInfo.IME_ACTION_DONE || TextUtils.isEmpty(text)) {
                return false;
            }
            ((AppLocator) getContext().getApplicationContext()).postMessage(Message.obtain(null, R.id.l_, text));
            return true;
        });
    }
}
