/*
 * Presenter contract for a category book list: loadBookList asks for one page, and the results go
 * to the attached BookSortView.
 */
package yl.novel.kdxs.presenter.contract.booksort;

import yl.novel.kdxs.ui.base.contract.*;

public interface BookSortPresenter extends MvpPresenter<BookSortView> {
  void loadBookList(int sexType, int categoryId, int subCategoryId, int page);
}
