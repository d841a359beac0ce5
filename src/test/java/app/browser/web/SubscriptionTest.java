/*
 * Checks the subscription screen against products and purchases placed in BillingClient's static
 * catalog. It covers the plan cards' prices, per-month figures and discounts, the preselected plan
 * and the flow the continue button starts. It also checks the subscribed view shown when a
 * purchase exists. SubscriptionController.connect() is driven directly to check what lands under
 * KEY_RECORD_SUBSCRIPTION. BillingClient is reset before and after each test so products,
 * purchases and flows never carry over.
 */
package app.browser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * The products the screen shows on cards One, Two and Three, in that order.
     */
    private static final String ONE = "titan_browser_sub_1_monthly.1", THREE = "titan_browser_sub_3_monthly_3",
            SIX = "titan_browser_sub_6_monthly_6";
    private AppLocator app;
    private SubscriptionActivity screen;

    @Before
    public void setUp() {
        BillingClient.reset();
        app = (AppLocator) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BillingClient.reset();
    }

    private void open() {
        screen = Robolectric.buildActivity(SubscriptionActivity.class, new Intent(app, SubscriptionActivity.class)).setup().get();
        // Runs work posted to the main looper during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView text(int id) {
        return screen.findViewById(id);
    }

    private String shown(int id) {
        return text(id).getText().toString();
    }

    private int color(int id) {
        return text(id).getCurrentTextColor();
    }

    private int check(int id) {
        // Gives the resource id the ImageView's drawable was created from, so a check mark
        // compares against Drawables.checkSelected or checkNormal.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean recorded() {
        return AppPreferences.getInstance().getBoolean("KEY_RECORD_SUBSCRIPTION", false);
    }

    @Test
    public void plansScreenShowsTheCatalogAndStartsAnUnpaidFlow() {
        // Amounts are in millionths of the currency unit: 4,990,000 is $4.99.
        SkuDetails monthly = new SkuDetails(ONE, "$4.99", 4_990_000, "P1M", "", 0);
        BillingClient.addProduct(monthly);
        BillingClient.addProduct(new SkuDetails(THREE, "$12.00", 12_000_000, "P3M", "$9.00", 9_000_000));
        BillingClient.addProduct(new SkuDetails(SIX, "$21.00", 21_000_000, "P6M", "", 0));
        open();
        int dark = screen.getColor(Colors.textDark), grey = screen.getColor(Colors.textGrey);

        assertEquals("Choose your plan", shown(ViewIds.plansTitle));
        assertEquals("$4.99", shown(ViewIds.planPriceOne));
        assertEquals(View.GONE, text(ViewIds.planOldPriceOne).getVisibility());
        assertEquals("1 month", shown(ViewIds.planPeriodOne));
        // Card Two shows per-month values. The $12.00 price over three months gives the $4.00 old
        // price, and the $9.00 intro price gives $3.00. That is 1 − 3/4, or 25% off. On card
        // Three, $21.00 over six months is $3.50.
        assertEquals("$3.00", shown(ViewIds.planPriceTwo));
        assertEquals("$4.00", shown(ViewIds.planOldPriceTwo));
        assertEquals("(25% OFF)", shown(ViewIds.planDiscountTwo));
        assertEquals("3 months", shown(ViewIds.planPeriodTwo));
        assertEquals("$3.50", shown(ViewIds.planPriceThree));
        assertEquals("6 months", shown(ViewIds.planPeriodThree));
        assertEquals(View.GONE, text(ViewIds.planBadgeOne).getVisibility());
        assertEquals(View.VISIBLE, text(ViewIds.planBadgeTwo).getVisibility());
        assertEquals(View.GONE, text(ViewIds.planBadgeThree).getVisibility());
        // the three-month plan is preselected
        assertEquals(dark, color(ViewIds.planPeriodTwo));
        assertEquals(grey, color(ViewIds.planPeriodOne));
        assertEquals(Drawables.checkSelected, check(ViewIds.planCheckTwo));

        // Tapping a card moves the selection: its subtitle turns dark and its check selected,
        // while the preselected card's return to grey and normal.
        screen.findViewById(ViewIds.planCardOne).performClick();
        assertEquals(dark, color(ViewIds.planSubtitleOne));
        assertEquals(grey, color(ViewIds.planSubtitleTwo));
        assertEquals(Drawables.checkSelected, check(ViewIds.planCheckOne));
        assertEquals(Drawables.checkNormal, check(ViewIds.planCheckTwo));

        text(ViewIds.purchaseButton).performClick();
        // The flow uses the selected product only, and KEY_RECORD_SUBSCRIPTION stays false.
        assertEquals(Collections.singletonList(monthly), BillingClient.flows);
        assertFalse(recorded());

        screen.findViewById(ViewIds.closeButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void priceAndDiscountEdges() {
        BillingClient.addProduct(new SkuDetails(ONE, "US$10.00", 10_000_000, "P1Y", "US$1.25", 1_250_000));
        BillingClient.addProduct(new SkuDetails(THREE, "€5.00", 5_000_000, "P2W", "", 0));
        BillingClient.addProduct(new SkuDetails(SIX, "$0", 0, "P1W", "", 0));
        open();

        // per month over twelve months; 87.5 % rounds half up
        assertEquals("US$0.83", shown(ViewIds.planOldPriceOne));
        // US$10.00 / 12 is 833,333 millionths, shown as US$0.83. The US$1.25 intro gives 104,166,
        // shown as US$0.10. The currency prefix is kept as given.
        assertEquals("US$0.10", shown(ViewIds.planPriceOne));
        assertEquals("(88% OFF)", shown(ViewIds.planDiscountOne));
        assertEquals("1 year", shown(ViewIds.planPeriodOne));
        // an unknown period counts as one month
        assertEquals("€5.00", shown(ViewIds.planPriceTwo));
        // P2W has no period name, so the label reads "unknown" while the full €5.00 stays as the
        // monthly price.
        assertEquals("unknown", shown(ViewIds.planPeriodTwo));
        // a zero price shows no price
        assertEquals("", shown(ViewIds.planPriceThree));
        assertEquals("1 week", shown(ViewIds.planPeriodThree));
        // nothing preselected without a three-month plan: continue starts no flow
        text(ViewIds.purchaseButton).performClick();
        // The THREE product is present here, but with a P2W period, and still no flow starts.
        assertTrue(BillingClient.flows.isEmpty());
    }

    @Test
    public void emptyCatalogToastsAndShowsNoCard() {
        open();
        assertEquals("Could not load the plans", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(ViewIds.planCardOne).getVisibility());
    }

    @Test
    public void subscribedScreenWhenASubscriptionIsRecorded() {
        // The second Purchase argument is whether it is acknowledged, as purchaseRules shows.
        BillingClient.addPurchase(new Purchase("token", true));
        open();
        assertEquals("You are subscribed", shown(ViewIds.subscribedTitle));
        assertEquals("No ads while you browse", shown(ViewIds.subscribedLineOne));
        assertEquals("All features unlocked", shown(ViewIds.subscribedLineTwo));
        assertEquals("Manage your plan in the store", shown(ViewIds.subscribedLineThree));
        // The subscribed layout replaces the plans layout, so the plans title view is absent and
        // findViewById gives null.
        assertNull(screen.findViewById(ViewIds.plansTitle));
        screen.findViewById(ViewIds.closeButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void purchaseRules() {
        // Starts from true, so the first connect() has to clear it when there is no purchase.
        AppPreferences.getInstance().putBoolean("KEY_RECORD_SUBSCRIPTION", true);
        new SubscriptionController(app).connect();
        assertFalse("no purchase records false", recorded());

        Purchase pending = new Purchase("pending", false);
        BillingClient.addPurchase(pending);
        // connect() acknowledges a purchase that isn't yet and records it, with no looper idle
        // needed.
        new SubscriptionController(app).connect();
        assertTrue("an unacknowledged purchase is acknowledged", pending.isAcknowledged());
        assertTrue(recorded());

        BillingClient.reset();
        AppPreferences.getInstance().putBoolean("KEY_RECORD_SUBSCRIPTION", false);
        BillingClient.addPurchase(new Purchase("owned", true));
        // The Probe activity is built before connect() so it can receive the message delivered
        // when the main looper idles; its first message's what must be subscriptionOwned.
        DownloadsTest.Probe probe = Robolectric.buildActivity(DownloadsTest.Probe.class).setup().get();
        new SubscriptionController(app).connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("an owned, acknowledged purchase is recorded", recorded());
        assertEquals(ViewIds.subscriptionOwned, probe.got.get(0).what);
    }
}
