/*
 * Gathers the drawable ids for the selected and normal states of cards and checks under short
 * names.
 */
package app.browser.web;

import com.tb.titan.browser.R;

public final class Drawables {
    public static final int cardSelected = R.drawable.card_selected;
    public static final int cardNormal = R.drawable.card_normal;
    public static final int checkSelected = R.drawable.check_selected;
    public static final int checkNormal = R.drawable.check_normal;
}
