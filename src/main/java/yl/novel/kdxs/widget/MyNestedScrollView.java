/*
 * NestedScrollView with no added behaviour; it has only the constructor that takes attributes, the
 * one layout inflation uses.
 */
package yl.novel.kdxs.widget;

import android.content.*;
import android.support.v4.widget.*;
import android.util.*;

public class MyNestedScrollView extends NestedScrollView {
  public MyNestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
