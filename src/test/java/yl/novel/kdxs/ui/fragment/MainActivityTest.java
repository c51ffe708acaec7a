/*
 * Robolectric tests that start MainActivity against a local HTTP server. They check the bookshelf
 * bindings, how the store picks and switches channels, RxBus events, the guide and new-user
 * reward, and the book lists' loading, errors, paging, ads and taps. Each test builds a fresh
 * activity with open(), which also records the store fragment. The server is started before and
 * stopped after every test, and every TaskJumpBean posted on RxBus is collected in posted. Work
 * that crosses threads is awaited with waitFor, which polls while draining the main looper.
 */
package yl.novel.kdxs.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.*;
import android.os.*;
import android.support.v4.app.*;
import android.support.v4.view.*;
import android.support.v4.widget.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import api.*;

import com.umeng.analytics.*;

import io.reactivex.plugins.*;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import yl.novel.kdxs.*;
import yl.novel.kdxs.model.bean.*;
import yl.novel.kdxs.ui.activity.*;
import yl.novel.kdxs.util.*;

/** What the app does, run from MainActivity with the API stand-in up; the first test alone is the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final ApiServer server = new ApiServer();
  private final SharedPrefsUtil prefs = SharedPrefsUtil.getInstance();
  private final List<TaskJumpBean> posted = new ArrayList<>();
  private ActivityController<MainActivity> controller;
  private BookStoreFragment store;

  @Before
  public void setUp() throws Exception {
    server.start();
    // RxBus is app-wide, so this subscription also records the events that the test's own post()
    // sends.
    RxBus.getInstance().ofType(TaskJumpBean.class).subscribe(posted::add);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private ViewPager open() {
    // setup drives create, start and resume; idle then runs the main-thread tasks queued during
    // startup.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    ViewPager pager = controller.get().findViewById(R.id.main_pager);
    store = (BookStoreFragment) page(pager, 1);
    return pager;
  }

  private static Fragment page(ViewPager pager, int position) {
    // For MainActivity's pager this is the fragment actually shown, since BookStorePagerAdapter
    // returns its stored instances.
    return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls up to 500 times at 20 ms, about 10 s in all, draining the main looper each time so
    // that queued results get delivered; the final assert fails the test on timeout.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  private void assertPage(int position) {
    assertEquals(position, store.mViewPager.getCurrentItem());
    assertTrue(store.switchSexTab.getChildAt(position).isSelected());
  }

  private void assertSwitchedTo(int sex) {
    // Sex 2 sits on page 0 and sex 1 on page 1, so 2 - sex maps sex 1 to page 1.
    assertPage(2 - sex);
    assertEquals(sex, prefs.getInt("is_store_enter_sex", 0));
    // A switch must both save the sex and post a TaskJumpBean with id 5 that carries it.
    assertEquals(5, posted.get(posted.size() - 1).getId());
    assertEquals(sex, posted.get(posted.size() - 1).getSex());
  }

  private void post(int id) {
    TaskJumpBean bean = new TaskJumpBean();
    bean.setId(id);
    // Always sex 1, so an event that moves the store lands on page 1.
    bean.setSex(1);
    RxBus.getInstance().post(bean);
    idle();
  }

  private BookSortFragment list(int channel) throws Exception {
    Fragment page = page(store.mViewPager, channel);
    // The channel page holds exactly one child fragment, the book list.
    BookSortFragment list = (BookSortFragment) page.getChildFragmentManager().getFragments().get(0);
    // Waits until the list has rows or shows its notice, whichever the server's answer leads to.
    waitFor(() -> list.sortAdapter.getItemCount() > 0 || notice(list).isShown());
    return list;
  }

  private static TextView notice(BookSortFragment list) {
    // Child 0 of RefreshLayout is its notice text.
    return (TextView) list.mRefreshLayout.getChildAt(0);
  }

  private static RecyclerView recycler(BookSortFragment list) {
    // Child 1, because SwipeRefreshLayout's spinner view is child 0.
    return (RecyclerView) list.mSortContent.getChildAt(1);
  }

  private static void tapItem(BookSortFragment list, int position) {
    // Scrolls first so the row is laid out and has a view holder to click.
    recycler(list).scrollToPosition(position);
    idle();
    recycler(list).findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  @Test
  public void startsWithBookshelfAndBookStorePages() {
    assertTrue(page(open(), 0).isResumed());
    assertTrue(store.isResumed());
  }

  @Test
  public void bookshelfBindsAllViewsAndUnbindClearsThem() throws Exception {
    Fragment shelf = page(open(), 0);
    Field[] fields = BookShelfFragment.class.getDeclaredFields();
    // 26 is the number of @BindView fields in BookShelfFragment.
    assertEquals(26, fields.length);
    for (Field field : fields) {
      assertNotNull(field.get(shelf));
    }
    controller.destroy();
    List<Throwable> errors = new ArrayList<>();
    // Collects errors that RxJava sends to its global handler while event 6 is posted after
    // destroy, so a leftover subscription that fails shows up here.
    RxJavaPlugins.setErrorHandler(errors::add);
    post(6);
    RxJavaPlugins.reset();
    assertTrue(errors.isEmpty());
    for (Field field : fields) {
      assertNull(field.get(shelf));
    }
  }

  @Test
  public void storeOpensOnSavedChannelElseUserSexElseMen() {
    // With no saved channel, UserSex 1 selects page 1; the saved is_store_enter_sex of 2 then wins
    // on the next resume, giving page 0.
    prefs.putInt("UserSex", 1);
    open();
    assertPage(1);
    assertEquals("女生频道", store.sexTv.getText().toString());
    prefs.putInt("is_store_enter_sex", 2);
    controller.pause().resume();
    assertPage(0);
  }

  @Test
  public void tappingTabSwitchesChannel() {
    open();
    store.switchSexTab.getChildAt(1).performClick();
    assertSwitchedTo(1);
    assertEquals("女生频道", store.sexTv.getText().toString());
  }

  @Test
  public void swipingPagerMovesTab() {
    open();
    store.mViewPager.setCurrentItem(1);
    assertSwitchedTo(1);
  }

  @Test
  public void channelSwitchMovesToOtherChannel() {
    open();
    page(store.mViewPager, 0).getView().findViewById(R.id.channel_switch).performClick();
    assertSwitchedTo(1);
    page(store.mViewPager, 1).getView().findViewById(R.id.channel_switch).performClick();
    assertSwitchedTo(2);
  }

  @Test
  public void onlyId6MovesToItsSexChannel() {
    open();
    post(5);
    assertPage(0);
    post(6);
    assertPage(1);
    assertEquals("女生频道", store.sexTv.getText().toString());
  }

  @Test
  public void searchBarOpensSearchAndSendsEvent() throws Exception {
    MobclickAgent.setDebugMode(true);
    open();
    store.searchBar.performClick();
    assertEquals(SearchActivity.class.getName(),
        shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    // The analytics event is detected only through log lines under the MobclickAgent tag.
    waitFor(() -> !ShadowLog.getLogsForTag("MobclickAgent").isEmpty());
  }

  @Test
  public void closingGuideHidesItAndPosts10() {
    open();
    store.mGuideBg.setVisibility(View.VISIBLE);
    store.mGuideClose.performClick();
    assertEquals(View.GONE, store.mGuideBg.getVisibility());
    assertEquals(10, posted.get(posted.size() - 1).getId());
  }

  @Test
  public void guideClickShowsNewUserRewardOnce() throws Exception {
    open();
    store.mGuideBg.performClick();
    // The reward reply comes back on a network thread, so the tip is awaited.
    waitFor(() -> store.mGuideTv.getVisibility() == View.VISIBLE);
    assertTrue(((AnimationDrawable) store.mGuideImg.getBackground()).isRunning());
    // IsNewUser drops to 0 after the first claim.
    assertEquals(0, prefs.getInt("IsNewUser", 1));
    store.mGuideTv.setVisibility(View.GONE);
    store.mGuideBg.performClick();
    waitFor(() -> ShadowLog.getLogsForTag("BookStoreFragment").size() == 2);
    // With the server stopped, a third tap must fail quietly and leave the tip hidden.
    server.stop();
    store.mGuideBg.performClick();
    Thread.sleep(300);
    idle();
    assertEquals(View.GONE, store.mGuideTv.getVisibility());
  }

  @Test
  public void listShowsChannelBooksOrEmptyNotice() throws Exception {
    open();
    assertEquals("m1", list(0).sortAdapter.getItem(0).get_id());
    assertEquals("w1", list(1).sortAdapter.getItem(0).get_id());
    // Built directly with category 9, for which the test expects no books, and added over the
    // content view.
    BookSortFragment empty = new BookSortFragment(2, 9, 0);
    controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
    waitFor(() -> notice(empty).isShown());
    assertEquals("暂无书籍", notice(empty).getText());
  }

  @Test
  public void errorNoticeShowsAndReloadsWhenTapped() throws Exception {
    // Stopping the server before opening makes the first request fail, so the error notice shows.
    server.stop();
    open();
    BookSortFragment list = list(0);
    assertEquals("加载失败，点击重试", notice(list).getText());
    server.start();
    notice(list).performClick();
    // The toast appears at once, before the retried request returns.
    assertEquals("重新请求中", ShadowToast.getTextOfLatestToast());
    waitFor(() -> list.sortAdapter.getItemCount() > 0 && list.mSortContent.isShown());
  }

  @Test
  public void scrollLoadsNextPageAndRefreshLoadsFirstAfresh() throws Exception {
    // With ads off every row is a book: a first page of 3, then page 2 brings a fourth.
    prefs.putInt("ad_enabled", 0);
    open();
    BookSortFragment list = list(0);
    assertEquals(3, list.sortAdapter.getItemCount());
    recycler(list).scrollBy(0, 10000);
    waitFor(() -> list.sortAdapter.getItemCount() == 4);
    // SwipeRefreshLayout keeps its refresh listener in the private field mListener; calling it
    // acts like a pull.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.mSortContent)).onRefresh();
    // A refresh reloads page 1, which replaces the list, so the 4 rows drop back to 3.
    waitFor(() -> list.sortAdapter.getItemCount() == 3);
  }

  @Test
  public void adStandsAtIndex3AndReportsShowAndClick() throws Exception {
    open();
    BookSortFragment list = list(0);
    // Ads default to on because ad_enabled is unset, and the fourth row, index 3, is the ad.
    assertEquals("广告", list.sortAdapter.getItem(3).getAuthor());
    assertEquals("show 1", ShadowLog.getLogsForTag("AdHelper").get(0).msg);
    tapItem(list, 3);
    assertEquals("click 1", ShadowLog.getLogsForTag("AdHelper").get(1).msg);
    // Tapping the ad is only reported; no activity starts.
    assertNull(shadowOf(controller.get()).getNextStartedActivity());
  }

  @Test
  public void tappingBookOpensItsDetail() throws Exception {
    open();
    tapItem(list(0), 0);
    // The tapped book's id reaches the detail screen as its book_id extra.
    assertEquals("m1", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("book_id"));
  }
}
