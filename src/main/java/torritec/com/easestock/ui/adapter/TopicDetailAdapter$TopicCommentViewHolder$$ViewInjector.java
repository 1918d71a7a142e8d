/*
 * Fills a comment row holder's eleven view fields from the row. inject looks each id up as a
 * required view and then casts it to the field's declared type. Either step throws when the id is
 * absent or the view has the wrong type. reset sets the same eleven fields back to null so the
 * holder no longer refers to the row's views.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * Binds a comment row's annotated views; every id must be in the row layout.
 */
public class TopicDetailAdapter$TopicCommentViewHolder$$ViewInjector<T extends TopicDetailAdapter.TopicCommentViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for every lookup. Only the cast result is kept, in the holder's field.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.member_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.member_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.reply_comment, "field 'replyComment'");
    target.replyComment = finder.castView(view, R.id.reply_comment, "field 'replyComment'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.like_icon, "field 'likeIcon'");
    target.likeIcon = finder.castView(view, R.id.like_icon, "field 'likeIcon'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.like_sum, "field 'likeSum'");
    target.likeSum = finder.castView(view, R.id.like_sum, "field 'likeSum'");
    view = finder.findRequiredView(source, R.id.like_ll, "field 'likeLl'");
    target.likeLl = finder.castView(view, R.id.like_ll, "field 'likeLl'");
    // mExpertTag is required too, so every comment row layout must include the expert tag view
    // even when it is hidden.
    view = finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'");
    target.mExpertTag = finder.castView(view, R.id.expert_tag, "field 'mExpertTag'");
  }

  @Override public void reset(T target) {
    // reset touches only the fields; no listeners were set by inject, so there is nothing else to
    // release.
    target.avatar = null;
    target.memberName = null;
    target.image = null;
    target.content = null;
    target.replyComment = null;
    target.time = null;
    target.likeIcon = null;
    target.like = null;
    target.likeSum = null;
    target.likeLl = null;
    target.mExpertTag = null;
  }
}
