/*
 * Callbacks for a book-list screen; BookSortPresenterImpl calls onLoadError, or onBookListLoaded
 * with all books so far and the page count.
 */
package yl.novel.kdxs.presenter.contract.booksort;

import java.util.*;

import yl.novel.kdxs.model.bean.*;

public interface BookSortView {
  void showMessage(String message);

  void onLoadComplete();

  void onLoadError();

  void onBookListLoaded(List<BookListBean> beanList, int total);
}
