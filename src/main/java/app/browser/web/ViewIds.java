/*
 * Named constants for the view and message ids of the plans, subscribed and terms screens, each
 * holding the matching R.id value.
 */
package app.browser.web;

import com.tb.titan.browser.R;

public final class ViewIds {
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int closeButton = R.id.close_button;
    public static final int plansTitle = R.id.plans_title;
    public static final int purchaseButton = R.id.purchase_button;
    public static final int shimmerLayout = R.id.shimmer_layout;
    /**
     * The plan ids come in threes: One, Two and Three name the same part of the first, second and
     * third plan card. This pattern holds for the cards, checks, badges, old prices, discounts,
     * periods, prices and subtitles.
     */
    public static final int planCardOne = R.id.plan_card_one;
    public static final int planCardTwo = R.id.plan_card_two;
    public static final int planCardThree = R.id.plan_card_three;
    public static final int planCheckOne = R.id.plan_check_one;
    public static final int planCheckTwo = R.id.plan_check_two;
    public static final int planCheckThree = R.id.plan_check_three;
    public static final int planBadgeOne = R.id.plan_badge_one;
    public static final int planBadgeTwo = R.id.plan_badge_two;
    public static final int planBadgeThree = R.id.plan_badge_three;
    public static final int planOldPriceOne = R.id.plan_old_price_one;
    public static final int planOldPriceTwo = R.id.plan_old_price_two;
    public static final int planOldPriceThree = R.id.plan_old_price_three;
    public static final int planDiscountOne = R.id.plan_discount_one;
    public static final int planDiscountTwo = R.id.plan_discount_two;
    public static final int planDiscountThree = R.id.plan_discount_three;
    public static final int planPeriodOne = R.id.plan_period_one;
    public static final int planPeriodTwo = R.id.plan_period_two;
    public static final int planPeriodThree = R.id.plan_period_three;
    public static final int planPriceOne = R.id.plan_price_one;
    public static final int planPriceTwo = R.id.plan_price_two;
    public static final int planPriceThree = R.id.plan_price_three;
    public static final int planSubtitleOne = R.id.plan_subtitle_one;
    public static final int planSubtitleTwo = R.id.plan_subtitle_two;
    public static final int planSubtitleThree = R.id.plan_subtitle_three;
    /**
     * The subscribed screen's title and three text lines; their string ids share these names in
     * StringIds.
     */
    public static final int subscribedTitle = R.id.subscribed_title;
    public static final int subscribedLineOne = R.id.subscribed_line_one;
    public static final int subscribedLineTwo = R.id.subscribed_line_two;
    public static final int subscribedLineThree = R.id.subscribed_line_three;
    public static final int termsTitle = R.id.terms_title;
    public static final int termsLink = R.id.terms_link;
    public static final int termsContinueButton = R.id.terms_continue_button;
    public static final int termsItemOne = R.id.terms_item_one;
    public static final int termsItemTwo = R.id.terms_item_two;
    public static final int termsItemThree = R.id.terms_item_three;
    /**
     * A single id, outside the numbered groups.
     */
    public static final int subscriptionOwned = R.id.subscription_owned;
    /**
     * The last three constants name message ids. termsCloseAction is R.id.j1, which MainActivity
     * dispatches right after it records acceptance on terms_continue.
     */
    public static final int termsCloseAction = R.id.j1;
    public static final int termsContinueAction = R.id.terms_continue;
    /**
     * This uses the same R.id.terms_link as termsLink, so one id names both the view and the
     * message that MainActivity answers by opening PolicyActivity.
     */
    public static final int termsLinkAction = R.id.terms_link;
}
