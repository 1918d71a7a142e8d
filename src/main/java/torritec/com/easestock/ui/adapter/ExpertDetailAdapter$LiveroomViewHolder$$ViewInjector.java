/*
 * Binds the seven view fields of ExpertDetailAdapter.LiveroomViewHolder to views looked up by id
 * under the source, and clears them in reset. ButterKnife.inject in the holder's constructor
 * reaches inject with the row view as source.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class ExpertDetailAdapter$LiveroomViewHolder$$ViewInjector<T extends ExpertDetailAdapter.LiveroomViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message quoting the field when the id is absent, and castView
    // fails when the view isn't of the field's type.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.expert_name, "field 'mExpertName'");
    target.mExpertName = finder.castView(view, R.id.expert_name, "field 'mExpertName'");
    view = finder.findRequiredView(source, R.id.brief, "field 'mBrief'");
    target.mBrief = finder.castView(view, R.id.brief, "field 'mBrief'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.online_sum, "field 'mOnlineSum'");
    target.mOnlineSum = finder.castView(view, R.id.online_sum, "field 'mOnlineSum'");
  }

  /**
   * Nulls every bound field so the holder drops its views.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mTag = null;
    target.mAvatar = null;
    target.mExpertName = null;
    target.mBrief = null;
    target.mTime = null;
    target.mOnlineSum = null;
  }
}
