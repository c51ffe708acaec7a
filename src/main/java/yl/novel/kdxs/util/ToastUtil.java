/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package yl.novel.kdxs.util;

import android.widget.*;

import yl.novel.kdxs.*;

public class ToastUtil {
  public static void show(String message) {
    Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
  }
}
