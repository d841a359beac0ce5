/*
 * Debug action that saves the channel typed on the debug screen. The channels "organic" and
 * "other" turn ads off in the settings and the SDK and hide them. Any other channel turns ads back
 * on, but only when the ad module reports ads enabled.
 */
package app.browser.web;

class ChannelAction implements MenuAction {
  final DebugMenuActivity activity;

  ChannelAction(DebugMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void action() {
    String channel = activity.channelInput.getText().toString();
    // Blank input is ignored and the stored channel is not changed.
    if (!StringResources.isBlank(channel)) {
      AppConfig.getInstance().setChannel(channel);
      // 商店和其他渠道控制广告接口
      if ("organic".equals(channel) || "other".equals(channel)) {
        activity.appComponent.getAdModule().getAdSettings().setAdEnabled(false);
        AdSdk.getInstance().setEnabled(false);
        activity.appComponent.getAdModule().getAdSettings().setVisible(false);
      } else if (activity.appComponent.getAdModule().isAdEnabled()) {
        AdSdk.getInstance().setEnabled(true);
        activity.appComponent.getAdModule().getAdSettings().setAdEnabled(true);
        activity.appComponent.getAdModule().getAdSettings().setVisible(true);
      }
    }
  }
}
