/*
 * Reads and writes ints in the app's private "kdxs" preferences file, reached through App's static
 * context, so it works only after App.onCreate has run.
 */
package yl.novel.kdxs.util;

import android.content.*;

import yl.novel.kdxs.*;

public class SharedPrefsUtil {
  private static final SharedPrefsUtil INSTANCE = new SharedPrefsUtil();

  public static SharedPrefsUtil getInstance() {
    return INSTANCE;
  }

  private SharedPreferences prefs() {
    return App.getContext().getSharedPreferences("kdxs", Context.MODE_PRIVATE);
  }

  public int getInt(String key, int defValue) {
    return prefs().getInt(key, defValue);
  }

  public void putInt(String key, int value) {
    // apply writes to disk in the background, but getInt sees the new value at once.
    prefs().edit().putInt(key, value).apply();
  }
}
