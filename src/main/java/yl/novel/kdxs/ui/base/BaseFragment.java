/*
 * Base class for the app's fragments. It inflates the subclass's layout, binds the ButterKnife
 * fields once the view exists, and then runs four optional hooks in a fixed order: initData,
 * initView, initListener, processLogic. It also collects Rx subscriptions that subclasses add.
 * When the view is destroyed it unbinds the views and disposes those subscriptions, so bindings
 * and subscriptions last only as long as the view.
 */
package yl.novel.kdxs.ui.base;

import android.os.*;
import android.support.v4.app.*;
import android.view.*;

import butterknife.*;

import io.reactivex.disposables.*;

public abstract class BaseFragment extends Fragment {
  private final CompositeDisposable mDisposables = new CompositeDisposable();
  private Unbinder mUnbinder;

  protected abstract int getLayoutId();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding comes first so that every hook can already use the @BindView fields.
    mUnbinder = ButterKnife.bind(this, view);
    initData(savedInstanceState);
    initView(savedInstanceState);
    initListener();
    processLogic();
  }

  protected void initData(Bundle savedInstanceState) {
  }

  protected void initView(Bundle savedInstanceState) {
  }

  protected void initListener() {
  }

  protected void processLogic() {
  }

  protected void addDisposable(Disposable disposable) {
    mDisposables.add(disposable);
  }

  protected int getStatusBarHeight() {
    // Looks the platform's status bar height up by resource name and returns it in pixels.
    return getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets the bound view fields back to null. clear disposes the subscriptions but
    // leaves the container usable for the next view.
    mUnbinder.unbind();
    mDisposables.clear();
  }
}
