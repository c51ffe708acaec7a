/*
 * Shows a paged list of books for one sex type, category and subcategory, all fixed at
 * construction, and can insert an ad entry into it. initData creates the ad helpers and asks the
 * presenter for page 1, and the presenter answers through onBookListLoaded or onLoadError.
 * Pull-to-refresh restarts at page 1, scrolling to the end requests the next page until totalPages
 * is reached, and the error view's reload repeats currentPage. When a loaded list has more than
 * two entries and ads are enabled, an ad is requested, and onAdLoaded turns the first ad into a
 * list entry whose clicks are reported instead of opening a book. After an ad is shown, no further
 * ad is requested until the next pull-to-refresh.
 */
package yl.novel.kdxs.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import java.util.List;

import yl.novel.kdxs.R;
import yl.novel.kdxs.model.bean.BookListBean;
import yl.novel.kdxs.presenter.BookSortPresenterImpl;
import yl.novel.kdxs.presenter.contract.booksort.BookSortPresenter;
import yl.novel.kdxs.presenter.contract.booksort.BookSortView;
import yl.novel.kdxs.ui.activity.BookDetailActivity;
import yl.novel.kdxs.ui.adapter.BookSortAdapter;
import yl.novel.kdxs.ui.base.BaseMvpFragment;
import yl.novel.kdxs.ui.base.contract.MvpPresenter;
import yl.novel.kdxs.util.AppSettings;
import yl.novel.kdxs.util.ToastUtil;
import yl.novel.kdxs.widget.RefreshLayout;
import yl.novel.kdxs.widget.refresh.ScrollRefreshRecyclerView;
import zsjh.advertising.system.bean.AdItem;
import zsjh.advertising.system.core.AdHelper;
import zsjh.advertising.system.listener.AdLoadListener;

/**
 * 书库分类展示的Fragment
 */
@SuppressLint("ValidFragment")
public class BookSortFragment extends BaseMvpFragment implements BookSortView, AdLoadListener {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.booksort_content)
    ScrollRefreshRecyclerView mSortContent;
    BookSortAdapter sortAdapter;
    /**
     * 1-based page last requested; it is advanced before a load-more request, so a reload after an
     * error asks for that same page.
     */
    private int currentPage = 1;
    /**
     * Page count from the last loaded response; while it is 1 or less, no further page is
     * requested.
     */
    private int totalPages = 1;
    private int categoryId, sexType, subCategoryId;
    /**
     * True until an ad has been inserted; reset on pull-to-refresh so the refreshed list may get
     * an ad again.
     */
    private boolean showAd = true;
    private AppSettings adConfig;
    AdHelper adHelper;
    /**
     * Id of the last inserted ad, used when a click on the ad entry is reported.
     */
    int adId;

    /**
     * Delegates to createSortPresenter so a subclass can supply another BookSortPresenter; every
     * call site casts mPresenter to that type.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return createSortPresenter();
    }

    /**
     * The three ids are passed unchanged to every loadBookList call.
     */
    public BookSortFragment(int sexType, int categoryId, int subCategoryId) {
        this.sexType = sexType;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_sort;
    }

    protected BookSortPresenter createSortPresenter() {
        return new BookSortPresenterImpl();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both helpers must exist before the first list arrives, because onBookListLoaded reads
        // adConfig and may call adHelper.
        adConfig = AppSettings.getInstance();
        adHelper = new AdHelper(getContext());
        ((BookSortPresenter) mPresenter).loadBookList(sexType, categoryId, subCategoryId, 1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter is created here, so initListener, which attaches the click handler to it,
        // needs initView to have run first.
        sortAdapter = new BookSortAdapter();
        mSortContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mSortContent.setAdapter(sortAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 广告条目上报点击，其余条目打开书籍详情
        sortAdapter.setOnItemClickListener((view, pos) -> {
            if (sortAdapter.getItem(pos).isAd()) {
                adHelper.reportClick(adId, view);
            } else {
                BookDetailActivity.start(getContext(), sortAdapter.getItem(pos).get_id());
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mSortContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so load-more counts again from page 1.
                currentPage = 1;
                ((BookSortPresenter) mPresenter).loadBookList(sexType, categoryId, subCategoryId, 1);
                showAd = true;
            }
        });
        mSortContent.setOnLoadMoreListener(new ScrollRefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalPages 5 and currentPage 2, the page becomes 3 and page 3 is
                // requested; at currentPage 5 nothing happens. A single-page result never triggers
                // a request.
                if (totalPages > 1) {
                    if (currentPage != totalPages) {
                        currentPage = currentPage + 1;
                        ((BookSortPresenter) mPresenter).loadBookList(sexType, categoryId, subCategoryId, currentPage);
                    }
                }
            }
        });
        mRefreshLayout.setOnReloadingListener(new RefreshLayout.OnReloadingListener() {
            @Override
            public void onReload() {
                // Repeats currentPage rather than page 1, so a failed load-more is retried for the
                // page that failed.
                ToastUtil.show("重新请求中");
                ((BookSortPresenter) mPresenter).loadBookList(sexType, categoryId, subCategoryId, currentPage);
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadError() {
        mRefreshLayout.showError();
    }

    @Override
    public void onBookListLoaded(List<BookListBean> beanList, int total) {
        // total is stored as the page count that bounds later load-more requests.
        this.totalPages = total;
        sortAdapter.updateItems(beanList);
        mRefreshLayout.showFinish();
        mSortContent.finishRefresh();
        // An empty page switches the layout to its empty state and never asks for an ad.
        if (beanList.size() == 0) {
            mRefreshLayout.showEmpty();
        } else if (beanList.size() > 2 && adConfig.isAdEnabled() && showAd) {
            adHelper.loadAd(this, 1);
        }
    }

    @Override
    public void onAdLoaded(List<AdItem> ads) {
        /**
         * 展示广告
         */
        showAd = false;
        // Only the first ad in the list is used: its image, title and description fill the entry's
        // cover, title and desc, and the fixed texts label it as a featured recommendation and as
        // an ad.
        BookListBean adBean = new BookListBean();
        adBean.setAd(true);
        adBean.setCover(ads.get(0).getImageUrl());
        adBean.setTitle(ads.get(0).getTitle());
        adBean.setDesc(ads.get(0).getDesc());
        adBean.setSubCategoryName("重磅推荐");
        adBean.setAuthor("广告");
        adId = ads.get(0).getId();
        sortAdapter.addItem(3, adBean);

        // The impression is reported right after insertion, against the fragment's root view.
        adHelper.reportShow(adId, getView());
    }
}
