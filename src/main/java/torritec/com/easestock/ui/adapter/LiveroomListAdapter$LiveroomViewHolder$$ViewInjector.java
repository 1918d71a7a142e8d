/*
 * Binds the eight views of a live-room list row onto a LiveroomListAdapter.LiveroomViewHolder.
 * inject runs from the holder's constructor, before the holder attaches its click listeners to the
 * row and to avatar_ll. reset nulls the same eight fields, so the two methods must list the same
 * views.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class LiveroomListAdapter$LiveroomViewHolder$$ViewInjector<T extends LiveroomListAdapter.LiveroomViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout without one of these ids fails at inflation time.
    // It does not fail later as a null field.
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
    // The holder needs avatar_ll to be non-null, because its constructor attaches the
    // expert-detail click listener to it right after injection.
    view = finder.findRequiredView(source, R.id.avatar_ll, "field 'avatar_ll'");
    target.avatar_ll = finder.castView(view, R.id.avatar_ll, "field 'avatar_ll'");
  }

  /**
   * Releases every view reference that inject stored.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mTag = null;
    target.mAvatar = null;
    target.mExpertName = null;
    target.mBrief = null;
    target.mTime = null;
    target.mOnlineSum = null;
    target.avatar_ll = null;
  }
}
