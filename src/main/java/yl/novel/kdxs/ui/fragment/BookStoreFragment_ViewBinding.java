/*
 * Connects BookStoreFragment's view fields to views found by id in its inflated layout, and later
 * releases them. The constructor looks up nine views and assigns each one to the field of the same
 * name. unbind sets all of those fields, and its own target, back to null. ButterKnife.bind on a
 * BookStoreFragment finds this class by its _ViewBinding name suffix and returns it as the
 * Unbinder that BaseFragment later calls.
 */
package yl.novel.kdxs.ui.fragment;

import android.support.annotation.*;
import android.support.v4.view.*;
import android.view.*;
import android.widget.*;

import butterknife.Unbinder;
import butterknife.internal.*;

import com.flyco.tablayout.*;

import yl.novel.kdxs.*;

public class BookStoreFragment_ViewBinding implements Unbinder {
  private BookStoreFragment target;

  @UiThread
  public BookStoreFragment_ViewBinding(BookStoreFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not of the given class, so a layout change fails at bind time.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.selected_search_bar, "field 'searchBar'", LinearLayout.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.bookstore_sex_tv, "field 'sexTv'", TextView.class);
    target.switchSexTab = Utils.findRequiredViewAsType(source, R.id.bookstore_switch_sex, "field 'switchSexTab'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_bookstore_content, "field 'mViewPager'", ViewPager.class);
    target.mSystemStatus = Utils.findRequiredViewAsType(source, R.id.bookstore_system_status, "field 'mSystemStatus'", LinearLayout.class);
    target.mGuideBg = Utils.findRequiredViewAsType(source, R.id.bookshelf_guide_bg, "field 'mGuideBg'", RelativeLayout.class);
    target.mGuideTv = Utils.findRequiredViewAsType(source, R.id.bookshelf_guide_text, "field 'mGuideTv'", TextView.class);
    target.mGuideClose = Utils.findRequiredViewAsType(source, R.id.bookshelf_guide_close, "field 'mGuideClose'", ImageView.class);
    target.mGuideImg = Utils.findRequiredViewAsType(source, R.id.bookshelf_guide_img, "field 'mGuideImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreFragment target = this.target;
    // A second unbind is an error: the first one sets target to null, and this check catches the
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer keeps the fragment.
    this.target = null;

    // Nulling the fields lets the old view tree be collected after onDestroyView, while the
    // fragment itself lives on.
    target.searchBar = null;
    target.sexTv = null;
    target.switchSexTab = null;
    target.mViewPager = null;
    target.mSystemStatus = null;
    target.mGuideBg = null;
    target.mGuideTv = null;
    target.mGuideClose = null;
    target.mGuideImg = null;
  }
}
