package com.flyco.tablayout;

import android.content.*;
import android.graphics.*;
import android.util.*;
import android.view.*;
import android.widget.*;

import com.flyco.tablayout.listener.*;

/** Stand-in for FlycoTabLayout, which no registry here serves: a row of tabs, one of them marked. */
public class SegmentTabLayout extends LinearLayout {
  private int mCurrentTab;
  private OnTabSelectListener mListener;

  public SegmentTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Repeated calls append tabs after the existing ones in this stub, whereas FlycoTabLayout
   * replaces them.
   */
  public void setTabData(String[] titles) {
    for (int i = 0; i < titles.length; i++) {
      int position = i;
      TextView tab = new TextView(getContext());
      tab.setText(titles[i]);
      tab.setGravity(Gravity.CENTER);
      // Without a listener, a click throws here, while FlycoTabLayout checks for null.
      tab.setOnClickListener(v -> {
        if (position == mCurrentTab) {
          mListener.onTabReselect(position);
        } else {
          setCurrentTab(position);
          mListener.onTabSelect(position);
        }
      });
      addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
  }

  public void setCurrentTab(int position) {
    mCurrentTab = position;
    for (int i = 0; i < getChildCount(); i++) {
      TextView tab = (TextView) getChildAt(i);
      tab.setSelected(i == position);
      tab.setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
      tab.setBackgroundColor(i == position ? Color.DKGRAY : Color.WHITE);
    }
  }

  public void setOnTabSelectListener(OnTabSelectListener listener) {
    mListener = listener;
  }
}
