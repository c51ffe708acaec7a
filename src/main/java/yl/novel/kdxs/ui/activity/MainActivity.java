/*
 * Main screen: a ViewPager with two pages, the bookshelf at position 0 and the book store at
 * position 1.
 */
package yl.novel.kdxs.ui.activity;

import android.os.*;
import android.support.v4.app.*;
import android.support.v4.view.*;

import java.util.*;

import yl.novel.kdxs.*;
import yl.novel.kdxs.ui.base.*;
import yl.novel.kdxs.ui.fragment.*;

public class MainActivity extends FragmentActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ViewPager pager = findViewById(R.id.main_pager);
    // The fragments are created once here and held by the adapter; the test reaches the store as
    // page 1, so this order matters.
    pager.setAdapter(new BookStorePagerAdapter(getSupportFragmentManager(),
        Arrays.<Fragment>asList(new BookShelfFragment(), new BookStoreFragment())));
  }
}
