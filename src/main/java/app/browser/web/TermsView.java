/*
 * Terms screen whose three controls only post events through the locator: close, continue or the
 * terms link. Whoever receives those events decides what happens next.
 */
package app.browser.web;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class TermsView extends BaseView<TermsPresenter, AppLocator> implements View.OnClickListener {

    public TermsView(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return Layouts.terms;
    }

    /**
     * Sets every text from its string id, including the link text that Html.fromHtml builds from
     * the notice and an underlined label, and then registers this view as the click listener.
     */
    @Override
    public void initViews(View view) {

        ((TextView) findViewById(ViewIds.termsTitle)).setText(getString(StringIds.termsTitle));
        ((TextView) findViewById(ViewIds.termsLink)).setText(Html.fromHtml(getString(StringIds.termsNotice) + " </br><u>" +
                getString(StringIds.termsLinkLabel) + "</u>"));
        ((TextView) findViewById(ViewIds.termsContinueButton)).setText(getString(StringIds.continueLabel));
        ((TextView) findViewById(ViewIds.termsItemOne)).setText(getString(StringIds.termsItemOne));
        ((TextView) findViewById(ViewIds.termsItemTwo)).setText(getString(StringIds.termsItemTwo));
        ((TextView) findViewById(ViewIds.termsItemThree)).setText(getString(StringIds.termsItemThree));
        findViewById(ViewIds.termsContinueButton).setOnClickListener(this);
        findViewById(ViewIds.closeButton).setOnClickListener(this);
        findViewById(ViewIds.termsLink).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that match none of the three controls are ignored.
        int id = v.getId();
        if (id == ViewIds.closeButton) {
            locator.sendEvent(ViewIds.termsCloseAction);
        } else if (id == ViewIds.termsContinueButton) {
            locator.sendEvent(ViewIds.termsContinueAction);
        } else if (id == ViewIds.termsLink) {
            locator.sendEvent(ViewIds.termsLinkAction);
        }
    }
}
