package app.browser.web;

import android.graphics.drawable.Drawable;

/**
 * Details of a downloaded app package: icon, title and size in bytes.
 */
public class AdInfo {
  private final Drawable icon;
  private final CharSequence title;
  private final long size;

  AdInfo(Drawable icon, CharSequence title, long size) {
    this.icon = icon;
    this.title = title;
    this.size = size;
  }

  public Drawable getIcon() {
    return icon;
  }

  public CharSequence getTitle() {
    return title;
  }

  public long getSize() {
    return size;
  }
}
