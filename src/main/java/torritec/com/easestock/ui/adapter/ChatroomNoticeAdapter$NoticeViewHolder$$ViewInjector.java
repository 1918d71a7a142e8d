/*
 * Wires the date and title TextViews of a chatroom notice row into
 * ChatroomNoticeAdapter.NoticeViewHolder. The holder's constructor calls ButterKnife.inject to run
 * this lookup.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class ChatroomNoticeAdapter$NoticeViewHolder$$ViewInjector<T extends torritec.com.easestock.ui.adapter.ChatroomNoticeAdapter.NoticeViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  /**
   * Clears both fields so the holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.mDate = null;
    target.mTitle = null;
  }
}
