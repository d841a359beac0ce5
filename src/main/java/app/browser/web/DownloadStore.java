package app.browser.web;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The app's downloads as the ad screens see them: the newest app package in the download folder,
 * and the ad overlay handed over by the sites screen (one at a time).
 */
public class DownloadStore {
  private final Context context;
  private OverlayEvent overlay;

  public DownloadStore(VideoActivity app) {
    context = app;
  }

  /** Icon, label and size of the newest .apk in the download folder; null when there is none. */
  public AdInfo getInfo() {
    File dir = StorageStats.getDownloadDir(context);
    File[] files = dir == null ? null : dir.listFiles((d, name) -> name.endsWith(".apk"));
    File newest = null;
    for (File file : files == null ? new File[0] : files) {
      if (newest == null || file.lastModified() > newest.lastModified()) {
        newest = file;
      }
    }
    if (newest == null) {
      return null;
    }
    PackageManager pm = context.getPackageManager();
    PackageInfo info = pm.getPackageArchiveInfo(newest.getPath(), 0);
    if (info == null || info.applicationInfo == null) {
      return null;
    }
    ApplicationInfo app = info.applicationInfo;
    // An archive's resources are read from its own path.
    app.sourceDir = newest.getPath();
    app.publicSourceDir = newest.getPath();
    return new AdInfo(app.loadIcon(pm), app.loadLabel(pm), newest.length());
  }

  public void add(OverlayEvent event) {
    overlay = event;
  }

  public OverlayEvent getOverlay() {
    return overlay;
  }

  public void removeOverlay() {
    overlay = null;
  }
}
