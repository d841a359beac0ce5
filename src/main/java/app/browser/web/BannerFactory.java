package app.browser.web;

import com.tb.titan.browser.R;

/** View type 4 of the sites grid: a full-width banner. */
public class BannerFactory extends SiteViewType {
    public BannerFactory() {
        super(R.layout.site_banner);
    }
}
