/*
 * Binds the nine view fields of a TopicCommentViewHolder by finding each required view id in the
 * given source and casting it to the field's widget type. reset clears those same nine fields.
 * inject must run before the holder uses any of its views, and ButterKnife.inject in the holder's
 * constructor triggers it.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.TextViewFixTouchConsume;

/**
 * Generic over the holder type, so a subclass of TopicCommentViewHolder can be bound with the same
 * injector.
 */
public class MyMessageAdapter$TopicCommentViewHolder$$ViewInjector<T extends MyMessageAdapter.TopicCommentViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes a "field 'x'" description, which ButterKnife puts in the exception it
   * raises when the id is missing from the layout or the view cannot be cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.avatar = (CircleImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.member_name, "field 'memberName'"), R.id.member_name, "field 'memberName'");
    target.memberName = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.content = (TextViewFixTouchConsume) view;
    view = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.reply_comment, "field 'replyComment'"), R.id.reply_comment, "field 'replyComment'");
    target.replyComment = (TextViewFixTouchConsume) view;
    view = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'"), R.id.comment_ll, "field 'commentLl'");
    target.commentLl = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.avatar_tag, "field 'mAvatarTag'"), R.id.avatar_tag, "field 'mAvatarTag'");
    target.mAvatarTag = (LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'"), R.id.expert_tag, "field 'mExpertTag'");
    target.mExpertTag = (ImageView) view;
  }

  /**
   * Mirrors inject field for field, so the holder stops referencing the views it was bound to.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.memberName = null;
    target.content = null;
    target.image = null;
    target.replyComment = null;
    target.time = null;
    target.commentLl = null;
    target.mAvatarTag = null;
    target.mExpertTag = null;
  }
}
