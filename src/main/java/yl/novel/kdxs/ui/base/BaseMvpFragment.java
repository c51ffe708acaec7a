/*
 * Adds a presenter to BaseFragment: it is created and attached in initData, so it exists before
 * initView runs, and it is detached when the view goes.
 */
package yl.novel.kdxs.ui.base;

import android.os.*;

import yl.novel.kdxs.ui.base.contract.*;

public abstract class BaseMvpFragment extends BaseFragment {
  protected MvpPresenter mPresenter;

  protected abstract MvpPresenter createPresenter();

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    mPresenter = createPresenter();
    // Passes the fragment itself, so a subclass must be the view type its presenter expects.
    mPresenter.attachView(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.detachView();
  }
}
