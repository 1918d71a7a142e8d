/*
 * Binds the ten views of a topic row to TopicViewHolder fields by resource id, and clears them
 * again. inject resolves and type-checks each view in turn, and reset nulls the same ten fields.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class HomeAdapter$TopicViewHolder$$ViewInjector<T extends HomeAdapter.TopicViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws on a missing id and castView throws on a type mismatch. So a layout
   * lacking any of these ids fails when the holder is constructed, not when it is bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.zan_num, "field 'mZanNum'");
    target.mZanNum = finder.castView(view, R.id.zan_num, "field 'mZanNum'");
    view = finder.findRequiredView(source, R.id.zan_ll, "field 'mZanLl'");
    target.mZanLl = finder.castView(view, R.id.zan_ll, "field 'mZanLl'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.avatar_ll, "field 'mAvatarLl'");
    target.mAvatarLl = finder.castView(view, R.id.avatar_ll, "field 'mAvatarLl'");
    view = finder.findRequiredView(source, R.id.hottab, "field 'mHottab'");
    target.mHottab = finder.castView(view, R.id.hottab, "field 'mHottab'");
    view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
    // mAvatarLl must resolve here, because TopicViewHolder attaches its click listener to it right
    // after inject returns.
    view = finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'");
    target.mExpertTag = finder.castView(view, R.id.expert_tag, "field 'mExpertTag'");
  }

  /**
   * Leaves topicId and expertId untouched; only the injected views are released.
   */
  @Override public void reset(T target) {
    target.mTime = null;
    target.mTitle = null;
    target.mZanNum = null;
    target.mZanLl = null;
    target.mAvatar = null;
    target.mName = null;
    target.mAvatarLl = null;
    target.mHottab = null;
    target.mTag = null;
    target.mExpertTag = null;
  }
}
