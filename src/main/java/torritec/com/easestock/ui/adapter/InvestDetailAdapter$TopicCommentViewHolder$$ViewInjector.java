/*
 * Binds the ten views of a comment list row to the matching fields of TopicCommentViewHolder, and
 * clears them again. inject looks up each view by resource id under the given source and casts it
 * to the field's type. reset sets every one of those fields back to null, so the holder stops
 * referring to the row's views.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class InvestDetailAdapter$TopicCommentViewHolder$$ViewInjector<T extends InvestDetailAdapter.TopicCommentViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every view here is required. findRequiredView fails, naming the field in its message, when an
   * id is absent from source, so the row layout must contain all ten ids. The order of the lookups
   * carries no meaning.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.member_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.member_name, "field 'memberName'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.reply_comment, "field 'referenceBrief'");
    target.referenceBrief = finder.castView(view, R.id.reply_comment, "field 'referenceBrief'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.like_icon, "field 'likeIcon'");
    target.likeIcon = finder.castView(view, R.id.like_icon, "field 'likeIcon'");
    view = (View) finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view = (View) finder.findRequiredView(source, R.id.like_sum, "field 'likeSum'");
    target.likeSum = finder.castView(view, R.id.like_sum, "field 'likeSum'");
    view = (View) finder.findRequiredView(source, R.id.like_ll, "field 'likeLl'");
    target.likeLl = finder.castView(view, R.id.like_ll, "field 'likeLl'");
    view = (View) finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'");
    target.mExpertTag = finder.castView(view, R.id.expert_tag, "field 'mExpertTag'");
  }

  /**
   * Clears exactly the fields that inject fills. The holder's non-view fields, such as the ids and
   * authorType, are left untouched.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.memberName = null;
    target.content = null;
    target.referenceBrief = null;
    target.time = null;
    target.likeIcon = null;
    target.like = null;
    target.likeSum = null;
    target.likeLl = null;
    target.mExpertTag = null;
  }
}
