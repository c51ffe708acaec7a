package zsjh.advertising.system.core;

import android.content.*;
import android.util.*;
import android.view.*;

import java.util.*;

import zsjh.advertising.system.bean.*;
import zsjh.advertising.system.listener.*;

/** Stand-in for the ad SDK, which can't be had here: hands out placeholder ads and logs the reports. */
public class AdHelper {
  public AdHelper(Context context) {
  }

  public void loadAd(AdLoadListener listener, int count) {
    List<AdItem> ads = new ArrayList<>();
    for (int id = 1; id <= count; id++) {
      ads.add(new AdItem(id, "占位广告 " + id, "广告位", "placeholder://ad/" + id));
    }
    listener.onAdLoaded(ads);
  }

  public void reportShow(int id, View view) {
    Log.i("AdHelper", "show " + id);
  }

  public void reportClick(int id, View view) {
    Log.i("AdHelper", "click " + id);
  }
}
