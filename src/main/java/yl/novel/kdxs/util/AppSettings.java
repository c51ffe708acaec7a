/*
 * Reads the ad switch from preferences: any stored value other than 0 turns ads on, and an unset
 * key counts as on (default 1).
 */
package yl.novel.kdxs.util;

public class AppSettings {
  private static final AppSettings INSTANCE = new AppSettings();

  public static AppSettings getInstance() {
    return INSTANCE;
  }

  public boolean isAdEnabled() {
    return SharedPrefsUtil.getInstance().getInt("ad_enabled", 1) != 0;
  }
}
