/*
 * Frame that lays a full-size notice text over its own content. show either hides the notice and
 * reveals the other children, or shows a message and hides them. The notice is child 0 because the
 * constructor adds it before any children come from XML, and the loop from index 1 relies on that.
 */
package yl.novel.kdxs.widget;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

public class RefreshLayout extends FrameLayout {
  private final TextView mNotice;
  private OnReloadingListener mListener;

  public RefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mNotice = new TextView(context);
    mNotice.setGravity(Gravity.CENTER);
    addView(mNotice, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // Starts in the finished state, with no notice shown.
    show(null, null);
  }

  private void show(String notice, View.OnClickListener onTap) {
    mNotice.setText(notice);
    mNotice.setVisibility(notice == null ? GONE : VISIBLE);
    mNotice.setOnClickListener(onTap);
    // Skips index 0, the notice itself; every other child is visible when there is no notice and
    // hidden otherwise.
    for (int i = 1; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(notice == null ? VISIBLE : GONE);
    }
  }

  public void showFinish() {
    show(null, null);
  }

  public void showEmpty() {
    show("暂无书籍", null);
  }

  public void showError() {
    // Only the error notice reacts to taps, and its listener is read at tap time; showEmpty and
    // showFinish pass null, so taps on them do nothing.
    show("加载失败，点击重试", v -> mListener.onReload());
  }

  public void setOnReloadingListener(OnReloadingListener listener) {
    mListener = listener;
  }

  public interface OnReloadingListener {
    void onReload();
  }
}
