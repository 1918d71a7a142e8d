/*
 * Binds the notice row's date and title text views from an inflated item layout onto a
 * NoticeViewHolder, and sets both fields back to null on reset.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class ChatNoticeAdapter$NoticeViewHolder$$ViewInjector<T extends ChatNoticeAdapter.NoticeViewHolder>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so the row
    // layout must contain both views.
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.mDate = null;
    target.mTitle = null;
  }
}
