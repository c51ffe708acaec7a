/*
 * Channel page for sex type 2: it places a BookSortFragment built with 2, 0, 0 in channel_content
 * and reports taps on channel_switch through onSwitch.
 */
package yl.novel.kdxs.ui.fragment;

import android.os.*;

import yl.novel.kdxs.*;
import yl.novel.kdxs.ui.base.*;

public class ManBookStoreFragment extends BaseFragment {
  private OnManTabSelectedListener mListener;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_channel;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // replace removes whatever list the container already holds, so a recreated view ends up with
    // only one list.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.channel_content, new BookSortFragment(2, 0, 0)).commit();
    // The listener is read at tap time, so the owner must set it before the first tap.
    getView().findViewById(R.id.channel_switch).setOnClickListener(v -> mListener.onSwitch());
  }

  public void setOnManTabSelectedListener(OnManTabSelectedListener listener) {
    mListener = listener;
  }

  public interface OnManTabSelectedListener {
    void onSwitch();
  }
}
