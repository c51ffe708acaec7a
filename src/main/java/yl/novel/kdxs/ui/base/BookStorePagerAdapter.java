/*
 * Serves a caller-supplied list of fragments as pager pages, in list order.
 */
package yl.novel.kdxs.ui.base;

import android.support.v4.app.*;

import java.util.*;

public class BookStorePagerAdapter extends FragmentPagerAdapter {
  private final List<Fragment> mFragments;

  public BookStorePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    mFragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    // Returns the stored instance each time, so the test gets the live page fragment back.
    return mFragments.get(position);
  }

  @Override
  public int getCount() {
    return mFragments.size();
  }
}
