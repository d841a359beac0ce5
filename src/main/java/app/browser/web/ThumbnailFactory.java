/*
 * Supplies the site_thumbnail layout to SiteViewType and inherits its bind, so the layout needs a
 * site_title TextView.
 */
package app.browser.web;

import com.tb.titan.browser.R;

/** View type 3 of the sites grid: a site in one column. */
public class ThumbnailFactory extends SiteViewType {
    public ThumbnailFactory() {
        super(R.layout.site_thumbnail);
    }
}
