/*
 * Fetches one page of a category's book list over HTTP, decrypts and parses the reply, and hands
 * the result to the attached view on the main thread. The request finishes on OkHttp's background
 * thread, and both success and failure go through deliver, the single route back. deliver drops
 * the result when no view is attached. mBooks keeps every page loaded so far and is reset when
 * page 1 arrives, so the view always gets the whole list rather than just the newest page.
 */
package yl.novel.kdxs.presenter;

import io.reactivex.android.schedulers.*;

import java.io.*;
import java.util.*;

import okhttp3.*;

import org.json.*;

import yl.novel.kdxs.model.bean.*;
import yl.novel.kdxs.presenter.contract.booksort.*;
import yl.novel.kdxs.util.*;

public class BookSortPresenterImpl implements BookSortPresenter {
  /**
   * Only touched inside deliver's main-thread task, so pages are merged on one thread.
   */
  private final List<BookListBean> mBooks = new ArrayList<>();
  private BookSortView mView;

  @Override
  public void attachView(BookSortView view) {
    mView = view;
  }

  @Override
  public void detachView() {
    mView = null;
  }

  @Override
  public void loadBookList(int sexType, int categoryId, int subCategoryId, int page) {
    // Every argument is sent as a string form field, and HttpClient posts them as the request
    // body.
    Map<String, String> params = new HashMap<>();
    params.put("sexType", "" + sexType);
    params.put("categoryId", "" + categoryId);
    params.put("subCategoryId", "" + subCategoryId);
    params.put("page", "" + page);
    HttpClient.getInstance().sendRequest("http://api.novel.example/novel/booklist", params, new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // A null list is the error signal that deliver checks; totalPages is then ignored.
        deliver(page, null, 0);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        try {
          // The body is base64 AES text; any decode, decrypt or JSON error falls into the catch
          // below and is reported like a network failure.
          JSONObject obj = new JSONObject(CryptoUtil.decrypt(response.body().string()));
          JSONArray array = obj.getJSONArray("books");
          List<BookListBean> books = new ArrayList<>();
          for (int i = 0; i < array.length(); i++) {
            JSONObject book = array.getJSONObject(i);
            BookListBean bean = new BookListBean();
            bean.set_id(book.getString("_id"));
            bean.setTitle(book.getString("title"));
            bean.setAuthor(book.getString("author"));
            bean.setDesc(book.getString("desc"));
            bean.setSubCategoryName(book.getString("subCategoryName"));
            books.add(bean);
          }
          // A missing totalPages fails the whole page too, because getInt throws before deliver
          // runs.
          deliver(page, books, obj.getInt("totalPages"));
        } catch (Exception e) {
          // Passing null is harmless because onFailure above never reads the exception.
          onFailure(call, null);
        }
      }
    });
  }

  private void deliver(int page, List<BookListBean> books, int totalPages) {
    // Posting to the main thread allows view calls and keeps mBooks on one thread; the view check
    // also runs there, so a detach between request and reply is honoured.
    AndroidSchedulers.mainThread().scheduleDirect(() -> {
      if (mView == null) {
        return;
      }
      if (books == null) {
        mView.onLoadError();
        return;
      }
      // Page 1 replaces the list (first load or refresh) and later pages append: page 1 with 3
      // books followed by page 2 with 1 book gives 4 entries.
      if (page == 1) {
        mBooks.clear();
      }
      mBooks.addAll(books);
      // The view receives the presenter's own list object, not a copy of it.
      mView.onBookListLoaded(mBooks, totalPages);
    });
  }
}
