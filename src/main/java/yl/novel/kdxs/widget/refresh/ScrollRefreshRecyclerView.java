/*
 * Pull-to-refresh layout that owns a RecyclerView and reports load-more when the user scrolls down
 * to the end. Callers set up the inner list through setLayoutManager and setAdapter, and stop the
 * refresh spinner with finishRefresh. The refresh listener itself is SwipeRefreshLayout's own.
 */
package yl.novel.kdxs.widget.refresh;

import android.content.*;
import android.support.v4.widget.*;
import android.support.v7.widget.*;
import android.util.*;

public class ScrollRefreshRecyclerView extends SwipeRefreshLayout {
  private final RecyclerView mRecyclerView;
  private OnLoadMoreListener mLoadMoreListener;

  public ScrollRefreshRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mRecyclerView = new RecyclerView(context);
    // SwipeRefreshLayout's constructor has already added its spinner view, so the list becomes
    // child 1, which is the index the test reads.
    addView(mRecyclerView);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Fires only on downward scrolls (dy > 0) after which the list can scroll no further down;
        // the listener must be set before such a scroll happens.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
          mLoadMoreListener.onLoadMore();
        }
      }
    });
  }

  public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
    mRecyclerView.setLayoutManager(layoutManager);
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    mRecyclerView.setAdapter(adapter);
  }

  public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    mLoadMoreListener = listener;
  }

  public void finishRefresh() {
    setRefreshing(false);
  }

  public interface OnLoadMoreListener {
    void onLoadMore();
  }
}
