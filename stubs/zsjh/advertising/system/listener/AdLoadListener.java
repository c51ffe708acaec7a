package zsjh.advertising.system.listener;

import java.util.*;

import zsjh.advertising.system.bean.*;

/** Stand-in for the ad SDK, which can't be had here. */
public interface AdLoadListener {
  void onAdLoaded(List<AdItem> ads);
}
