/*
 * Saves the application context statically in onCreate for helpers that have no Context of their
 * own; it stays null until then.
 */
package yl.novel.kdxs;

import android.app.*;
import android.content.*;

public class App extends Application {
  private static Context sContext;

  @Override
  public void onCreate() {
    super.onCreate();
    sContext = getApplicationContext();
  }

  public static Context getContext() {
    return sContext;
  }
}
