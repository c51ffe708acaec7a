/*
 * Channel page for sex type 1: it places a BookSortFragment built with 1, 0, 0 in channel_content
 * and reports taps on channel_switch through onSwitch.
 */
package yl.novel.kdxs.ui.fragment;

import android.os.*;

import yl.novel.kdxs.*;
import yl.novel.kdxs.ui.base.*;

public class WomanBookSotreFragment extends BaseFragment {
  private OnWomanTabSelectedListener mListener;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_channel;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // replace removes whatever list the container already holds, so a recreated view ends up with
    // only one list.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.channel_content, new BookSortFragment(1, 0, 0)).commit();
    // The listener is read at tap time, so the owner must set it before the first tap.
    getView().findViewById(R.id.channel_switch).setOnClickListener(v -> mListener.onSwitch());
  }

  public void setOnWomanTabSelectedListener(OnWomanTabSelectedListener listener) {
    mListener = listener;
  }

  public interface OnWomanTabSelectedListener {
    void onSwitch();
  }
}
