package app.browser.web;

import com.tb.titan.browser.R;

public final class Colors {
    public static final int textDark = R.color.text_dark;
    public static final int textGrey = R.color.text_grey;
}
