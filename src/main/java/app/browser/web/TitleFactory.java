/*
 * Supplies the site_title layout to SiteViewType, whose inherited bind fills that layout's
 * site_title text.
 */
package app.browser.web;

import com.tb.titan.browser.R;

/** View type 2 of the sites grid: a heading row. */
public class TitleFactory extends SiteViewType {
    public TitleFactory() {
        super(R.layout.site_title);
    }
}
