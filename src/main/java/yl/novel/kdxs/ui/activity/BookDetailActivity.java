/*
 * Acts only as a launcher for the detail screen: start passes the book id as the "book_id" extra.
 */
package yl.novel.kdxs.ui.activity;

import android.app.*;
import android.content.*;

public class BookDetailActivity extends Activity {
  public static void start(Context context, String bookId) {
    context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("book_id", bookId));
  }
}
