/*
 * Static helpers that read sizes and folders from the file system and Android's storage
 * directories, format byte counts for display, and move one folder's entries into another. The app
 * folders come from AppLocator.getInstance() or from a passed Context.
 */
package app.browser.web;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Storage figures and folders: the shared storage's used and total bytes, the app's cache, files
 * and download folders.
 */
public class StorageStats {
  /**
   * The index into this array is how many times formatSize divided by 1024.
   */
  private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
  /** The file WebView's application cache left in its cache path. */
  private static final String LEGACY_CACHE = "ApplicationCache.db";

  public static String getStoragePath() {
    return Environment.getExternalStorageDirectory().getPath();
  }

  public static long getTotalBytes(String path) {
    return new File(path).getTotalSpace();
  }

  public static long getUsedBytes(String path) {
    File file = new File(path);
    // Used space is total minus free, as reported for the volume that holds path.
    return file.getTotalSpace() - file.getFreeSpace();
  }

  public static String formatSize(long bytes) {
    int unit = 0;
    double size = bytes;
    // Divides by 1024 until the size is below 1024 or the unit is TB. Example: 1536 gives 1.5 KB,
    // 1048576 gives 1.0 MB, and 3 PB stays in TB as 3072.0 TB.
    while (size >= 1024 && unit < UNITS.length - 1) {
      size /= 1024;
      unit++;
    }
    // Byte counts under 1024 print as a whole number, for example 500 B. Locale.US keeps the
    // decimal point a dot.
    return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", size, UNITS[unit]);
  }

  /** The app's external cache folder, or null when the shared storage is not there. */
  public static String getCacheRoot() {
    // getExternalCacheDir returns null when shared storage is not available; that null is passed
    // on rather than turned into a path.
    File dir = AppLocator.getInstance().getExternalCacheDir();
    return dir == null ? null : dir.getPath();
  }

  public static String getFilesRoot() {
    return AppLocator.getInstance().getFilesDir().getPath();
  }

  public static boolean hasLegacyCache(String path) {
    return new File(path, LEGACY_CACHE).exists();
  }

  /** Moves each entry of one folder into another, creating it. */
  public static void moveDirectory(String from, String to) {
    File target = new File(to);
    // The target and any missing parents are created before anything is moved.
    target.mkdirs();
    File[] files = new File(from).listFiles();
    // listFiles returns null when from is missing or not a folder; nothing is moved then.
    if (files == null) {
      return;
    }
    for (File file : files) {
      // Each entry keeps its name; a subfolder moves whole, with its contents.
      file.renameTo(new File(target, file.getName()));
    }
  }

  public static File getDownloadDir(Context context) {
    // getExternalFilesDir can return null when shared storage is not available.
    return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
  }
}
