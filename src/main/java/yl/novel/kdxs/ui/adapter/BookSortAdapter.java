/*
 * RecyclerView adapter that shows each book as one TextView of title, "author · subcategory" and
 * description, and passes taps to a listener along with the tapped position. It keeps its own item
 * list, which updateItems replaces wholesale and addItem grows one entry at a time.
 */
package yl.novel.kdxs.ui.adapter;

import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import java.util.*;

import yl.novel.kdxs.*;
import yl.novel.kdxs.model.bean.*;

public class BookSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<BookListBean> mItems = new ArrayList<>();
  private OnItemClickListener mListener;

  public void updateItems(List<BookListBean> items) {
    mItems.clear();
    mItems.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * position may equal the current size to append; a value outside 0..size throws from List.add.
   */
  public void addItem(int position, BookListBean item) {
    mItems.add(position, item);
    notifyItemInserted(position);
  }

  public BookListBean getItem(int position) {
    return mItems.get(position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mListener = listener;
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row layout's root must be a TextView, because onBindViewHolder casts itemView to one.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_sort, parent, false);
    RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
    };
    // The listener is looked up when the row is tapped, not when the row is made; the position
    // comes from the holder, so it still holds after later inserts.
    view.setOnClickListener(v -> mListener.onItemClick(v, holder.getAdapterPosition()));
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // For title A, author B, subcategory C and desc D the text is "A\nB · C\nD"; a null field
    // prints as "null".
    BookListBean book = mItems.get(position);
    ((TextView) holder.itemView).setText(book.getTitle() + "\n" + book.getAuthor() + " · "
        + book.getSubCategoryName() + "\n" + book.getDesc());
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
