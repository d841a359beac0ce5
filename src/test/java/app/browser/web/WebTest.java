/*
 * Tests the WebView layer: which URLs a WebViewFragment loads and with which headers, and the
 * bridge's backend posts with the messages they produce. It also covers page callbacks,
 * StatisticsReporter's upload, JsRequestHandler product queries with retries, and IntentLauncher.
 * Pages sit in a Recording fragment that writes each handled message to the static seen list. A
 * fresh BackendServer per test takes the requests. idle() and await() are shared with the
 * package's other tests.
 */
package app.browser.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.BrowserActivity;
import com.SecondaryActivity;
import com.tb.titan.browser.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

  /**
   * Static so tests can read what Recording instances handle; cleared in setUp so each test sees
   * only its own messages.
   */
  private static final List<Integer> seen = new ArrayList<>();
  private static int progress;
  private BackendServer server;

  @Before public void setUp() {
    seen.clear();
    BillingClient.reset();
    server = BackendServer.start();
    AppConfig.getInstance().setServerUrl(server.getUrl());
  }

  @After public void tearDown() {
    server.stop();
  }

  static void idle(long ms) {
    // Advances the main looper's simulated clock by ms and runs every task due by then; idle(0)
    // runs only what is due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** Idles the main looper until the worker's answer has been handed on. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // At most 500 rounds of a 10 ms real sleep, about five seconds. Each round is followed by
    // idle(0) so results the worker posts back get run. If the condition still fails, the final
    // assert fails the test.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      idle(0);
    }
    assertTrue(done.getAsBoolean());
  }

  public static class Recording extends WebViewFragment {
    public Recording(Context context) {
      super(context);
    }

    @Override public void handleMessage(Message message) {
      seen.add(message.what);
      // The progress value travels in arg1, as the 40 passed to onProgressChanged shows.
      if (message.what == R.id.mb) progress = message.arg1;
    }
  }

  /** A web page on a screen, its fragment recording the messages that reach it. */
  private WebViewFragment page(String url) {
    SecondaryActivity host = Robolectric.buildActivity(SecondaryActivity.class).setup().get();
    WebViewFragment fragment = new Recording(host);
    // commitNow attaches the fragment synchronously, so it is in place before loadUrl runs.
    host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    fragment.loadUrl(url);
    return fragment;
  }

  private static String stoppedUrl() {
    // Starting and at once stopping a server gives an address whose requests fail, as the bridge
    // test relies on.
    BackendServer gone = BackendServer.start();
    gone.stop();
    return gone.getUrl();
  }

  @Test public void pageLoadsWithAppHeadersAndBadAddressLoads404() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
        .setData(Uri.parse("https://example.com/start"));
    BrowserActivity screen = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    WebViewFragment fragment = (WebViewFragment) screen.getFragmentManager().findFragmentById(android.R.id.content);
    ShadowWebView web = shadowOf(fragment.webView);
    assertEquals("https://example.com/start", web.getLastLoadedUrl());
    assertEquals("com.tb.titan.browser", web.getLastAdditionalHttpHeaders().get("X-Requested-With"));
    assertEquals("1.0", web.getLastAdditionalHttpHeaders().get("X-App-Version"));

    fragment.loadUrl("javascript:alert(1)");
    // A javascript: address is not loaded; the bundled 404 page loads in its place.
    assertEquals("file:///android_asset/web/error/404.htm", web.getLastLoadedUrl());
    // Percent-escapes, including a lone % at the end, pass through unchanged.
    for (String kept : new String[]{"https://example.com/Web/JavaScript?q=c%2B%2B%26d", "https://example.com/100%"}) {
      fragment.loadUrl(kept);
      assertEquals(kept, web.getLastLoadedUrl());
    }
    assertNotNull(screen.getAssets().open("web/error/404.htm"));
  }

  @Test public void bridgePostsToThePageAndReachesItsSuccessOrFailureMessages() throws Exception {
    WebViewFragment post = page(server.getUrl() + "/page");
    // onSuccess posts its JSON to the page's address. Once pendingRequests is empty, the server
    // holds the body and the fragment has seen R.id.m9.
    post.jsBridge.onSuccess("{\"score\":3}");
    idle(0);
    await(post.jsBridge.pendingRequests::isEmpty);
    assertEquals(List.of("{\"score\":3}"), server.received("page"));
    assertTrue(seen.contains(R.id.m9));

    WebViewFragment weather = page(server.getUrl() + "/weather");
    weather.jsBridge.onWeatherSuccess("Paris");
    idle(0);
    await(weather.jsBridge.pendingRequests::isEmpty);
    assertEquals(List.of("Paris"), server.received("weather"));
    assertTrue(seen.contains(R.id.mh));

    seen.clear();
    // Against the stopped server neither success message arrives; R.id.m_ and R.id.mg come
    // instead.
    WebViewFragment down = page(stoppedUrl() + "/page");
    down.jsBridge.onSuccess("{}");
    down.jsBridge.onWeatherSuccess("Oslo");
    idle(0);
    await(down.jsBridge.pendingRequests::isEmpty);
    assertFalse(seen.contains(R.id.m9));
    assertFalse(seen.contains(R.id.mh));
    assertTrue(seen.contains(R.id.m_) && seen.contains(R.id.mg));

    // These are checked after idle(0) alone, with no await. A bad JSON gives R.id.ma. Ad success
    // and ad failure both give R.id.m8, which is why seen is cleared between them.
    down.jsBridge.onJsonException("{bad");
    idle(0);
    assertTrue(seen.contains(R.id.ma));
    down.jsBridge.onAdSuccess();
    idle(0);
    assertTrue(seen.contains(R.id.m8));
    seen.clear();
    down.jsBridge.onAdFailed();
    idle(0);
    assertTrue(seen.contains(R.id.m8));
  }

  @Test public void pageStartFinishAndProgressReachTheFragment() {
    WebViewFragment fragment = page("https://example.com/");
    ShadowWebView web = shadowOf(fragment.webView);
    // The client callbacks are invoked directly, and each must reach the fragment as its own
    // message.
    web.getWebViewClient().onPageStarted(fragment.webView, "https://example.com/", null);
    web.getWebViewClient().onPageFinished(fragment.webView, "https://example.com/");
    web.getWebChromeClient().onProgressChanged(fragment.webView, 40);
    idle(0);
    assertTrue(seen.contains(R.id.md));
    assertTrue(seen.contains(R.id.mc));
    assertTrue(seen.contains(R.id.mb));
    assertEquals(40, progress);
  }

  @Test public void reporterSendsTheEventWithTheSessionToTheBackend() throws Exception {
    List<BaseRequest> answers = new ArrayList<>();
    // The query string arrives parsed into the event's params object, e.g. utm_source=ads becomes
    // "utm_source":"ads".
    StatisticsReporter.reportEvent("page", "open", "utm_source=ads&utm_campaign=spring",
        (request, ctx, data) -> answers.add(request));
    await(() -> answers.size() == 1);
    assertEquals(0, answers.get(0).getCode());
    JSONObject event = new JSONObject(server.received("events").get(0));
    assertEquals(VideoActivity.getInstance().getRequestFactory().getSession().getId(), event.getString("session"));
    assertEquals("page", event.getString("category"));
    assertEquals("open", event.getString("label"));
    assertEquals("ads", event.getJSONObject("params").getString("utm_source"));

    server.stop();
    StatisticsReporter.reportEvent("page", "close", null, (request, ctx, data) -> answers.add(request));
    await(() -> answers.size() == 2);
    // With the server stopped the callback still runs, with code 2 instead of 0, and null params
    // are accepted.
    assertEquals(2, answers.get(1).getCode());
  }

  private static PurchaseParams product(String id) {
    PurchaseParams params = new PurchaseParams();
    params.setProductId(id);
    return params;
  }

  @Test public void productQueryResolvesTheSkuAsAnOrder() throws Exception {
    BillingClient.addProduct(new SkuDetails("sub_month", "$4.99", 4990000, "P1M", "", 0));
    BillingClient.addProduct(new SkuDetails("sub_year", "$39.99", 39990000, "P1Y", "$19.99", 19990000));
    // Both executes answer synchronously: shown is read right after, with no idle.
    VideoActivity.getInstance().startModules();
    List<String> shown = new ArrayList<>();
    JsRequestHandler<JsResultCallback> handler = new JsRequestHandler<>(VideoActivity.getInstance(), shown::add);
    handler.setRequest(product("sub_month"));
    handler.execute();
    handler.setRequest(product("sub_year"));
    handler.execute();
    JSONObject month = new JSONObject(shown.get(0));
    assertEquals("sub_month", month.getString("title"));
    assertEquals("$4.99", month.getString("price"));
    assertEquals("P1M", month.getString("period"));
    // An empty intro price gives only price. A nonzero one becomes the price and moves the full
    // price to originalPrice: $19.99 and $39.99 here.
    assertFalse(month.has("originalPrice"));
    JSONObject year = new JSONObject(shown.get(1));
    assertEquals("$19.99", year.getString("price"));
    assertEquals("$39.99", year.getString("originalPrice"));
  }

  @Test public void unansweredProductQueryIsTriedAgainByTheErrorHandler() throws Exception {
    List<String> shown = new ArrayList<>();
    JsRequestHandler<JsResultCallback> handler = new JsRequestHandler<>(VideoActivity.getInstance(), shown::add);
    handler.setRequest(product("sub_week"));
    handler.execute();
    // Nothing is answered while the product is missing. Once it is added and modules are started,
    // one retry delay later the retried query returns P1W.
    assertTrue(shown.isEmpty());
    BillingClient.addProduct(new SkuDetails("sub_week", "$1.99", 1990000, "P1W", "", 0));
    VideoActivity.getInstance().startModules();
    idle(JsErrorHandler.RETRY_DELAY_MS);
    assertEquals("P1W", new JSONObject(shown.get(0)).getString("period"));

    handler.setRequest(product("sub_none"));
    handler.execute();
    // For an id that never appears, idling through every allowed try still adds nothing, so shown
    // keeps its one entry.
    idle(JsErrorHandler.RETRY_DELAY_MS * JsErrorHandler.MAX_TRIES);
    assertEquals(1, shown.size());
  }

  @Test public void intentLauncherOpensBothScreens() {
    IntentLauncher.startBrowserActivity();
    assertEquals(BrowserActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    IntentLauncher.startSecondaryActivity();
    assertEquals(SecondaryActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
  }
}
