/*
 * Lifecycle contract for a presenter tied to a view of type V: attach it before use and detach it
 * when the view goes away.
 */
package yl.novel.kdxs.ui.base.contract;

public interface MvpPresenter<V> {
  void attachView(V view);

  void detachView();
}
