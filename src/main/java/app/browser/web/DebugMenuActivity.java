/*
 * Debug screen that lists labelled actions. Each label maps to a MenuAction in an
 * insertion-ordered map, and the list shows the map's keys in the same order, so a tapped position
 * leads to its label and then its action. Most actions move a placement's stored last-show time
 * back, or push the app clock forward, so that time intervals look elapsed. Others switch the
 * channel, create a launcher shortcut, pass the hidden-icon flag on, or open the rate dialog.
 */
package app.browser.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.tb.titan.browser.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DebugMenuActivity extends BaseActivity
    implements AdapterView.OnItemClickListener {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.a4);
    findViewById(R.id.a2).setOnClickListener(this::onBackClicked);
    channelInput = (EditText) findViewById(R.id.dc);
    // Fills itemLabels before the adapter is built over that list.
    initMenuItems();
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itemLabels);
    ListView listView = (ListView) findViewById(R.id.d8);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
    // Assigned last; the actions read it only when a row is tapped, after onCreate.
    appComponent = (VideoActivity) AppLocator.getAppComponent();
  }

  private void onBackClicked(View view) {
    finish();
  }

  @Override protected void onAfterCreate() {
    // do nothing
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
    // The position matches the label because the labels were copied from the map's key order.
    String label = itemLabels.get(position);
    MenuAction action = actions.get(label);
    action.action();
  }

  private void initMenuItems() {
    // The label captures the channel at creation and is not updated after a change until the
    // screen is built again.
    actions.put("点击切换为自定义渠道： " + "(当前:" + AppConfig.getInstance().getChannel() + ")",
        new ChannelAction(this));
    actions.put("应用运行时间快进 12 小时", DebugMenuActivity::extendAppRunTime);
    actions.put("YYW 间隔快进 1 小时", this::advanceOuterAdTime);
    actions.put("网页时间间隔快进 1 小时", this::advanceWebPageTime);
    actions.put("播放器间隔快进 1 小时", this::advancePlayerTime);
    actions.put("播放器间隔快进 24 小时", () -> advanceShowTimeBy(AdPlacement.PLAY_VIDEO, 24));
    actions.put("闪屏广告时间进 24 小时", () -> advanceShowTimeBy(AdPlacement.SPLASH, 24));
    actions.put("Close 间隔快进 1 小时", this::advanceCloseTime);
    actions.put("AdMob Mediation", this::onAdMobMediation);
    actions.put("创建快捷方式/隐藏icon", this::createShortcut);
    actions.put("创建快捷方式----隐藏icon", this::toggleHiddenIcon);
    actions.put("好评测试", this::openRateDialog);
    // The LinkedHashMap keeps insertion order. Two equal labels would leave a single entry holding
    // the later action.
    itemLabels.addAll(actions.keySet());
  }

  private static void extendAppRunTime() {
    // 12 hours in milliseconds
    AppClock.setTime(AppClock.getTime() + 43200000L);
  }

  private void advanceOuterAdTime() {
    advanceShowTime(AdPlacement.APP_OUTER_AD);
  }

  private void advanceWebPageTime() {
    advanceShowTime(AdPlacement.WEB_SITE_PAGE);
  }

  private void advancePlayerTime() {
    advanceShowTime(AdPlacement.PLAY_VIDEO);
  }

  private void triggerPlayerAd() {
    triggerAd(AdPlacement.PLAY_VIDEO);
  }

  private void triggerSplashAd() {
    triggerAd(AdPlacement.SPLASH);
  }

  /**
   * Moves back both close-type placements by one hour each.
   */
  private void advanceCloseTime() {
    advanceShowTime(AdPlacement.SWIPE_CLOSE);
    advanceShowTime(AdPlacement.WEATHER_CLOSE);
  }

  private void onAdMobMediation() {
  }

  private void createShortcut() {
    createLauncherShortcut();
  }

  private void toggleHiddenIcon() {
    // The current config flag is passed on unchanged to the module that is registered under the
    // key bills_module.
    boolean enabled = appComponent.getConfig().isEnabled();
    HiddenIconModule module =
        (HiddenIconModule) appComponent.getComponent("bills_module");
    module.setEnabled(enabled);
  }

  private void openRateDialog() {
    // rate test
    RateDialogFragment fragment = new RateDialogFragment();
    // The tag lets the fragment manager find this dialog later.
    fragment.show(getFragmentManager(), "RateFragment");
  }

  private void advanceShowTime(final AdPlacement placement) {
    advanceShowTimeBy(placement, 1);
  }

  /**
   * Example: for a stored "<name>_show_time" of 10,000,000 and hours = 1, the new value is
   * 10,000,000 − 3,600,000 = 6,400,000, so the last show looks one hour older.
   */
  private void advanceShowTimeBy(final AdPlacement placement, long hours) {
    String name = placement.getName() + "_show_time";
    // A missing key is read as whatever getLong returns by default, and that value is shifted the
    // same way.
    long time = appComponent.getAdModule().getPreferences()
        .getEditor()
        .getLong(name) - hours * 3_600_000;
    appComponent.getAdModule()
        .getPreferences()
        .getEditor()
        .putLong(name, time);
  }

  private void triggerAd(final AdPlacement placement) {
    appComponent.getAdModule().getAdPool().getAd(placement).show();
  }

  public void createLauncherShortcut() {
    // Without a user id no shortcut is created.
    if (AppConfig.getInstance().getUserId() == null) {
      return;
    }
    ShortcutCreator.create(appComponent, com.MainActivity.class,
            appComponent.getString(R.string.af),
            R.mipmap.ic_launcher, "coa.bup","coa.bup", com.ShortcutReceiver.class);
  }

  /**
   * Package-private so ChannelAction can read the typed channel.
   */
  EditText channelInput;
  VideoActivity appComponent;
  private List<String> itemLabels = new ArrayList<>();
  private Map<String, MenuAction> actions = new LinkedHashMap<>();
}
