/*
 * Bookshelf page: it only supplies its layout to BaseFragment and declares 26 ButterKnife-bound
 * views. BaseFragment fills these views when the view is created and sets them back to null on
 * unbind. The fields are package-private because ButterKnife assigns them directly. The test
 * counts every declared field and expects each one to be non-null while the view is bound, so
 * adding any field, view or not, breaks that test.
 */
package yl.novel.kdxs.ui.fragment;

import android.support.v4.widget.*;
import android.support.v7.widget.*;
import android.widget.*;

import butterknife.BindView;

import yl.novel.kdxs.*;
import yl.novel.kdxs.ui.base.*;
import yl.novel.kdxs.widget.*;

public class BookShelfFragment extends BaseFragment {

  /**
   * Each id here must exist in fragment_bookshelf with a view of the matching type, or binding
   * throws when the view is created.
   */
  @BindView(R.id.bookshelf_system_status)
  LinearLayout mSystemStatus;
  @BindView(R.id.bookshelf_system_bar)
  RelativeLayout mSystemBar;
  @BindView(R.id.bookshelf_nested_sv)
  MyNestedScrollView mNestedSv;
  @BindView(R.id.bookshelf_title_rl)
  LinearLayout mHeaderContent;
  @BindView(R.id.bookshelf_info_area)
  RelativeLayout mTopContent;
  @BindView(R.id.bookshelf_top_mask)
  RelativeLayout mTopMask;
  @BindView(R.id.bookshelf_edit_occupy_height)
  LinearLayout mTopEditOH;
  @BindView(R.id.bookshelf_edit_bottom_height)
  LinearLayout mBottomEditOH;
  @BindView(R.id.bookshelf_check_all)
  TextView checkAllBtn;
  @BindView(R.id.ll_bookshelf_setting)
  LinearLayout bookShelfSetBtn;
  @BindView(R.id.iv_bookshelf_setting)
  ImageView bookShelfSetImg;
  @BindView(R.id.bookshelf_finish_edit)
  LinearLayout bookShelfEdit;
  @BindView(R.id.book_read_record)
  ImageView mRecordCover;
  @BindView(R.id.bookshelf_last_read)
  LinearLayout mLastRead;
  @BindView(R.id.bookshelf_reload_btn)
  RelativeLayout mReloadBtn;
  @BindView(R.id.bookshelf_limit_free_layout)
  LinearLayout mLimitLayout;
  @BindView(R.id.bookshelf_limit_text)
  TextView mLimitText;
  @BindView(R.id.bookshelf_sign_btn)
  RelativeLayout mSignBtn;
  @BindView(R.id.sign_in_btn_text)
  TextView mSignTv;
  @BindView(R.id.limit_book_cover)
  ImageView mLimitBookCover;
  @BindView(R.id.bookshelf_del_book)
  RelativeLayout delBook;
  @BindView(R.id.bookshelf_del_text)
  TextView delText;
  @BindView(R.id.bookshelf_notice_layout)
  RelativeLayout noticeLayout;
  @BindView(R.id.bookshelf_notice_content)
  TextView noticeText;
  @BindView(R.id.bookstaore_swipe_refresh)
  SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.bookshelf_content)
  RecyclerView mRvContent;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_bookshelf;
  }
}
