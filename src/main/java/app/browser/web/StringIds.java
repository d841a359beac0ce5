/*
 * Named constants for the string resource ids of the plans, terms and subscribed screens, each
 * holding the matching R.string value.
 */
package app.browser.web;

import com.tb.titan.browser.R;

/**
 * Groups by prefix: plans and the five subscription periods from one week to one year, then the
 * terms screen's title, notice, link and three items, then the subscribed screen's title and three
 * lines.
 */
public final class StringIds {
    public static final int plansTitle = R.string.plans_title;
    public static final int continueLabel = R.string.continue_label;
    public static final int loadProductsFailed = R.string.load_products_failed;
    public static final int periodOneWeek = R.string.period_one_week;
    public static final int periodOneMonth = R.string.period_one_month;
    public static final int periodThreeMonths = R.string.period_three_months;
    public static final int periodSixMonths = R.string.period_six_months;
    public static final int periodOneYear = R.string.period_one_year;
    public static final int termsTitle = R.string.terms_title;
    public static final int termsNotice = R.string.terms_notice;
    public static final int termsLinkLabel = R.string.terms_link_label;
    public static final int termsItemOne = R.string.terms_item_one;
    public static final int termsItemTwo = R.string.terms_item_two;
    public static final int termsItemThree = R.string.terms_item_three;
    public static final int subscribedTitle = R.string.subscribed_title;
    public static final int subscribedLineOne = R.string.subscribed_line_one;
    public static final int subscribedLineTwo = R.string.subscribed_line_two;
    public static final int subscribedLineThree = R.string.subscribed_line_three;
}
