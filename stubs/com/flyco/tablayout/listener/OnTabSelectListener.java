package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout, which no registry here serves. */
public interface OnTabSelectListener {
  void onTabSelect(int position);

  void onTabReselect(int position);
}
