/*
 * Shows up to three subscription plan cards, lets the user pick one and passes the choice to the
 * presenter for purchase. initViews looks up every card widget and hides all three cards. onResult
 * then fills the cards in list order from the billing query and stores each SkuDetails as its
 * card's tag. A card click restyles all three cards and reads that tag into selectedPlan, which
 * the purchase button passes on. Prices are shown per month, worked out from micro-unit amounts,
 * with the currency prefix cut from the store's formatted price.
 */
package app.browser.web;

import com.android.billingclient.api.SkuDetails;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.ui.view.ShimmerLayout;

import java.math.BigDecimal;
import java.util.List;

public class ProductListView extends BaseView<ProductListPresenter, AppLocator> implements
        View.OnClickListener {

    /**
     * Null until a card is clicked, either by the user or by onResult for a three-month plan; the
     * purchase button does nothing while it is null.
     */
    private SkuDetails selectedPlan;

    /**
     * Each card has the same set of widgets, held in parallel fields numbered 1 to 3 by position
     * in the product list.
     */
    private View card1Layout;
    private TextView card1Subtitle;
    private TextView card1Period;
    private TextView card1Discount;
    private TextView card1Price;
    private TextView card1OldPrice;
    private ImageView card1Check;
    private TextView card1Badge;
    private View card2Layout;
    private TextView card2Subtitle;
    private TextView card2Period;
    private TextView card2Discount;
    private TextView card2Price;
    private TextView card2OldPrice;
    private ImageView card2Check;
    private TextView card2Badge;
    private View card3Layout;
    private TextView card3Subtitle;
    private TextView card3Period;
    private TextView card3Discount;
    private TextView card3Price;
    private TextView card3OldPrice;
    private ImageView card3Check;
    private TextView card3Badge;

    public ProductListView(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return Layouts.productList;
    }

    @Override
    public void initViews(View view) {

        ((TextView) findViewById(ViewIds.plansTitle)).setText(getString(StringIds.plansTitle));
        ((TextView) findViewById(ViewIds.purchaseButton)).setText(getString(StringIds.continueLabel));
        findViewById(ViewIds.purchaseButton).setOnClickListener(this);
        findViewById(ViewIds.closeButton).setOnClickListener(this);

        this.card1Layout = findViewById(ViewIds.planCardOne);
        this.card1Layout.setOnClickListener(this);
        this.card1Check = findViewById(ViewIds.planCheckOne);
        this.card1Badge = findViewById(ViewIds.planBadgeOne);
        this.card2Layout = findViewById(ViewIds.planCardTwo);
        this.card2Layout.setOnClickListener(this);
        this.card2Check = findViewById(ViewIds.planCheckTwo);
        card2Badge = findViewById(ViewIds.planBadgeTwo);
        this.card3Layout = findViewById(ViewIds.planCardThree);
        this.card3Layout.setOnClickListener(this);
        this.card3Check = findViewById(ViewIds.planCheckThree);
        this.card3Badge = findViewById(ViewIds.planBadgeThree);

        // The cards stay hidden until onResult has products, so a failed or empty query leaves
        // them hidden.
        card1Layout.setVisibility(View.GONE);
        card2Layout.setVisibility(View.GONE);
        card3Layout.setVisibility(View.GONE);

        card1OldPrice = findViewById(ViewIds.planOldPriceOne);
        card2OldPrice = findViewById(ViewIds.planOldPriceTwo);
        card3OldPrice = findViewById(ViewIds.planOldPriceThree);
        // Old prices are drawn struck through; setPaintFlags replaces the view's existing paint
        // flags rather than adding to them.
        card1OldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        card2OldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        card3OldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        card1Discount = findViewById(ViewIds.planDiscountOne);
        card2Discount = findViewById(ViewIds.planDiscountTwo);
        card3Discount = findViewById(ViewIds.planDiscountThree);

        card1Period = findViewById(ViewIds.planPeriodOne);
        card1Price = findViewById(ViewIds.planPriceOne);
        card1Subtitle = findViewById(ViewIds.planSubtitleOne);

        card2Period = findViewById(ViewIds.planPeriodTwo);
        card2Price = findViewById(ViewIds.planPriceTwo);
        card2Subtitle = findViewById(ViewIds.planSubtitleTwo);

        card3Period = findViewById(ViewIds.planPeriodThree);
        card3Price = findViewById(ViewIds.planPriceThree);
        card3Subtitle = findViewById(ViewIds.planSubtitleThree);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons and all three cards and dispatches on the clicked
        // view's id.
        int id = v.getId();
        if (id == ViewIds.closeButton) {
            // Closing finishes the whole host activity, not only this fragment.
            this.getHostActivity().finish();
        } else if (id == ViewIds.purchaseButton) {
            if (selectedPlan != null) {
                presenter.purchase(selectedPlan);
            }
        } else if (id == ViewIds.planCardOne) {
            // Each card branch sets every card's background and check icon, so exactly one card
            // looks selected whatever was selected before.
            card1Layout.setBackgroundResource(Drawables.cardSelected);
            card1Check.setImageResource(Drawables.checkSelected);
            card2Layout.setBackgroundResource(Drawables.cardNormal);
            card2Check.setImageResource(Drawables.checkNormal);
            card3Layout.setBackgroundResource(Drawables.cardNormal);
            card3Check.setImageResource(Drawables.checkNormal);
            // The tag is the SkuDetails that onResult set; a visible card without a tag, which
            // happens when fewer products than cards arrived, sets selectedPlan back to null and
            // disables purchasing.
            selectedPlan = (SkuDetails) v.getTag();
            highlightCard(ViewIds.planCardOne);
        } else if (id == ViewIds.planCardTwo) {
            card1Layout.setBackgroundResource(Drawables.cardNormal);
            card1Check.setImageResource(Drawables.checkNormal);
            card2Layout.setBackgroundResource(Drawables.cardSelected);
            card2Check.setImageResource(Drawables.checkSelected);
            card3Layout.setBackgroundResource(Drawables.cardNormal);
            card3Check.setImageResource(Drawables.checkNormal);
            selectedPlan = (SkuDetails) v.getTag();
            this.highlightCard(ViewIds.planCardTwo);
        } else if (id == ViewIds.planCardThree) {
            card1Layout.setBackgroundResource(Drawables.cardNormal);
            card1Check.setImageResource(Drawables.checkNormal);
            card2Layout.setBackgroundResource(Drawables.cardNormal);
            card2Check.setImageResource(Drawables.checkNormal);
            card3Layout.setBackgroundResource(Drawables.cardSelected);
            card3Check.setImageResource(Drawables.checkSelected);
            selectedPlan = (SkuDetails) v.getTag();
            highlightCard(ViewIds.planCardThree);
        }

    }

    /**
     * Colours the chosen card's old price, discount, period and subtitle dark and the other two
     * cards' grey, leaving the price text unchanged; an id that matches no card changes nothing.
     */
    private void highlightCard(int id) {
        int darkColor = activity.getResources().getColor(Colors.textDark);
        int greyColor = activity.getResources().getColor(Colors.textGrey);
        if (id == ViewIds.planCardOne) {
            card1OldPrice.setTextColor(darkColor);
            card1Discount.setTextColor(darkColor);
            card1Period.setTextColor(darkColor);
            card1Subtitle.setTextColor(darkColor);

            card2OldPrice.setTextColor(greyColor);
            card2Discount.setTextColor(greyColor);
            card2Period.setTextColor(greyColor);
            card2Subtitle.setTextColor(greyColor);

            card3OldPrice.setTextColor(greyColor);
            card3Discount.setTextColor(greyColor);
            card3Period.setTextColor(greyColor);
            card3Subtitle.setTextColor(greyColor);
        } else if (id == ViewIds.planCardTwo) {

            card1OldPrice.setTextColor(greyColor);
            card1Discount.setTextColor(greyColor);
            card1Period.setTextColor(greyColor);
            card1Subtitle.setTextColor(greyColor);

            card2OldPrice.setTextColor(darkColor);
            card2Discount.setTextColor(darkColor);
            card2Period.setTextColor(darkColor);
            card2Subtitle.setTextColor(darkColor);

            card3OldPrice.setTextColor(greyColor);
            card3Discount.setTextColor(greyColor);
            card3Period.setTextColor(greyColor);
            card3Subtitle.setTextColor(greyColor);

        } else if (id == ViewIds.planCardThree) {
            card1OldPrice.setTextColor(greyColor);
            card1Discount.setTextColor(greyColor);
            card1Period.setTextColor(greyColor);
            card1Subtitle.setTextColor(greyColor);

            card2OldPrice.setTextColor(greyColor);
            card2Discount.setTextColor(greyColor);
            card2Period.setTextColor(greyColor);
            card2Subtitle.setTextColor(greyColor);

            card3OldPrice.setTextColor(darkColor);
            card3Discount.setTextColor(darkColor);
            card3Period.setTextColor(darkColor);
            card3Subtitle.setTextColor(darkColor);
        }
    }

    @Override
    public void onResult(int type, Object data) {
        // Type 0 carries the product list from a successful query; type 1 means the query failed.
        switch (type) {
            case 0:
                // A null or empty list gets the same toast as a failed query and leaves all cards
                // hidden.
                if (data == null) {
                    ToastUtil.showShortToast(activity, getString(StringIds.loadProductsFailed));
                    return;
                } else {
                    List<SkuDetails> productDetails = (List<SkuDetails>) data;
                    if (productDetails.size() == 0) {
                        ToastUtil.showShortToast(activity, getString(StringIds.loadProductsFailed));
                        return;
                    }
                    // All three cards are shown once at least one product exists, even if fewer
                    // than three arrived.
                    card1Layout.setVisibility(View.VISIBLE);
                    card2Layout.setVisibility(View.VISIBLE);
                    card3Layout.setVisibility(View.VISIBLE);
                    SkuDetails product = productDetails.get(0);
                    this.card1Layout.setTag(product);
                    // Without an introductory price, the regular per-month price is shown and the
                    // struck-through line is hidden; with one, the regular price moves to the
                    // old-price line, the discount is filled in and the main price shows the
                    // introductory per-month amount.
                    if (product.getIntroductoryPrice().isEmpty()) {
                        ((TextView) findViewById(ViewIds.planPriceOne)).setText(this.formatPrice(product, false));
                        card1OldPrice.setVisibility(View.GONE);
                    } else {
                        card1OldPrice.setText(this.formatPrice(product, false));
                        card1Discount.setText(this.formatDiscount(product));
                        ((TextView) findViewById(ViewIds.planPriceOne)).setText(this.formatPrice(product, true));
                    }
                    // A three-month plan is preselected by simulating a click on its card, which
                    // sets selectedPlan and the highlight; if several products match, the last one
                    // wins.
                    if (product.getSubscriptionPeriod().toLowerCase().contains("p3m")) {
                        this.card1Badge.setVisibility(View.VISIBLE);
                        this.onClick(card1Layout);
                    }
                    ((TextView) findViewById(ViewIds.planPeriodOne)).setText(getPeriodLabel(product));
                    // Each later card is filled only if its index exists in the list, so a short
                    // list returns here.
                    if (productDetails.size() <= 1) return;
                    product = productDetails.get(1);
                    card2Layout.setTag(product);
                    if (product.getIntroductoryPrice().isEmpty()) {
                        ((TextView) findViewById(ViewIds.planPriceTwo)).setText(formatPrice(product, false));
                        card2OldPrice.setVisibility(View.GONE);
                    } else {
                        card2OldPrice.setText(formatPrice(product, false));
                        card2Discount.setText(formatDiscount(product));
                        ((TextView) findViewById(ViewIds.planPriceTwo)).setText(formatPrice(product, true));
                    }
                    if (product.getSubscriptionPeriod().toLowerCase().contains("p3m")) {
                        this.card2Badge.setVisibility(View.VISIBLE);
                        this.onClick(card2Layout);
                    }
                    ((TextView) findViewById(ViewIds.planPeriodTwo)).setText(this.getPeriodLabel(product));
                    if (productDetails.size() <= 2) return;
                    product = productDetails.get(2);
                    card3Layout.setTag(product);
                    if (product.getIntroductoryPrice().isEmpty()) {
                        ((TextView) findViewById(ViewIds.planPriceThree)).setText(formatPrice(product, false));
                        card3OldPrice.setVisibility(View.GONE);
                    } else {
                        card3OldPrice.setText(formatPrice(product, false));
                        card3Discount.setText(formatDiscount(product));
                        ((TextView) findViewById(ViewIds.planPriceThree)).setText(formatPrice(product, true));
                    }
                    if (product.getSubscriptionPeriod().toLowerCase().contains("p3m")) {
                        card3Badge.setVisibility(View.VISIBLE);
                        onClick(card3Layout);
                    }
                    ((TextView) findViewById(ViewIds.planPeriodThree)).setText(getPeriodLabel(product));
                    break;
                }
            // Case 0 always ends in return or break, so it never falls through into this failure
            // toast.
            case 1:
                ToastUtil.showShortToast(activity, getString(StringIds.loadProductsFailed));
                break;
            default:
                break;
        }
    }

    /**
     * Gives the discount percentage from micro amounts, rounded half up to a whole number, or an
     * empty string when there is no introductory price. Example: a regular price of 9,990,000
     * micros and an introductory price of 4,990,000 give (1 - 0.4995) * 100 = 50.05, shown as (50%
     * OFF).
     */
    private String formatDiscount(SkuDetails product) {
        String discount = "";
        if(!TextUtils.isEmpty(product.getIntroductoryPrice())) {
            // The float cast on the numerator makes the division floating point; long division
            // would give 0 for any introductory price below the regular one.
            float percent = (1.0F - (float) product.getIntroductoryPriceAmountMicros() / product.getPriceAmountMicros()) * 100.0F;
            BigDecimal bd = new BigDecimal(percent);
            bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
            discount = "(" + bd.toString() + "% OFF)";
        }
        return discount;
    }

    private String formatPrice(SkuDetails product, boolean salePrice) {
        int month;
        // Months per billing period, taken from the lowercased period string; weekly and
        // unrecognised periods count as one month, so their full price is shown.
        switch (product.getSubscriptionPeriod().toLowerCase()) {
            case "p1m":
                month = 1;
                break;
            case "p3m":
                month = 3;
                break;
            case "p6m":
                month = 6;
                break;
            case "p1y":
                month = 12;
                break;
            default:
                month = 1;
                break;
        }
        long price = salePrice ? product.getIntroductoryPriceAmountMicros() : product.getPriceAmountMicros();
        // A zero amount yields an empty string, which leaves that price line blank.
        if (price == 0) return "";
        String formattedPrice = salePrice ? product.getIntroductoryPrice() : product.getPrice();
        // Micro-units are divided per month as a whole number before scaling to the currency unit.
        float perMonthPrice = price / month / 1000000F;
        String currencySymbol = this.extractCurrency(formattedPrice);
        // The BigDecimal takes the float's exact binary value, so rounding to two places absorbs
        // the float error; for example, 9.99f is 9.98999977... and rounds back to 9.99.
        BigDecimal bd = new BigDecimal(perMonthPrice);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return currencySymbol + bd.toString();
    }

    /**
     * Returns everything before the first digit of the formatted price, so "$9.99" gives "$". A
     * symbol placed after the number, or a string with no digits, yields an empty prefix.
     */
    private String extractCurrency(String priceWithCurrency) {
        char[] chars = priceWithCurrency.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (Character.isDigit(c)) {
                return priceWithCurrency.substring(0,i);
            }
        }
        return "";
    }

    /**
     * Label for a card's period line; any period other than the five handled here yields the
     * literal text unknown rather than a resource string.
     */
    private String getPeriodLabel(SkuDetails product) {
        switch (product.getSubscriptionPeriod().toLowerCase()) {
            case "p1w"://1w
                return getString(StringIds.periodOneWeek);
            case "p1m"://1mo
                return getString(StringIds.periodOneMonth);
            case "p3m"://3mo
                return getString(StringIds.periodThreeMonths);
            case "p6m"://6mo
                return getString(StringIds.periodSixMonths);
            case "p1y"://1y
                return getString(StringIds.periodOneYear);
            default:
                return "unknown";
        }
    }

    /**
     * Driven by the presenter's start() and stop(), which BaseBillingFragment calls from onStart
     * and onStop after the view has been created.
     */
    public void startShimmer() {
        ((ShimmerLayout) rootView.findViewById(ViewIds.shimmerLayout)).startShimmerAnimation();
    }

    public void stopShimmer() {
        ((ShimmerLayout) rootView.findViewById(ViewIds.shimmerLayout)).stopShimmerAnimation();
    }
}
