/*
 * Static confirmation screen whose only control is the close button, which finishes the host
 * activity.
 */
package app.browser.web;

import android.view.View;
import android.widget.TextView;

public class SubscribedView extends BaseView<SubscribedPresenter, AppLocator> implements View.OnClickListener {

    public SubscribedView(BaseActivity activity) {
        super(activity);
    }


    @Override
    public int getLayoutId() {
        return Layouts.subscribed;
    }


    @Override
    public void setup() {
        super.setup();

        findViewById(ViewIds.closeButton).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.subscribedTitle)).setText(StringResources.getString(locator, StringIds.subscribedTitle));
        ((TextView) findViewById(ViewIds.subscribedLineOne)).setText(StringResources.getString(locator, StringIds.subscribedLineOne));
        ((TextView) findViewById(ViewIds.subscribedLineTwo)).setText(StringResources.getString(locator, StringIds.subscribedLineTwo));
        ((TextView) findViewById(ViewIds.subscribedLineThree)).setText(StringResources.getString(locator, StringIds.subscribedLineThree));
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
