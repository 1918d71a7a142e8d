/*
 * Binds each InvestViewHolder field to its view in the invest row layout through Butter Knife, and
 * clears the same fields on reset. inject pairs findRequiredView, which looks the id up in source,
 * with castView, which converts the found view to the field's declared type. reset sets all
 * eighteen fields that inject filled back to null.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import torritec.com.easestock.R;

// Generated code from Butter Knife. Do not modify!
public class TopicListAdapter$InvestViewHolder$$ViewInjector<T extends torritec.com.easestock.ui.adapter.TopicListAdapter.InvestViewHolder> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Runs from ButterKnife.inject(this, view) in the InvestViewHolder constructor, so source is the
   * inflated item_dynamic_invest row. Every field is filled before that constructor attaches click
   * listeners to mAvatarLl, likeLl and commentLl.
   */
  @Override public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted field name
    // appears in the message. Every id listed here must therefore exist in the row layout, or
    // creating the holder fails instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.stocks, "field 'mStocks'");
    target.mStocks = finder.castView(view, R.id.stocks, "field 'mStocks'");
    // The three name views are kept in fields because onBindViewHolder removes every child of
    // mStocks and adds these same view objects back. Re-adding them after removal depends on the
    // references stored here.
    view = finder.findRequiredView(source, R.id.stock_name1, "field 'mStockName1'");
    target.mStockName1 = finder.castView(view, R.id.stock_name1, "field 'mStockName1'");
    view = finder.findRequiredView(source, R.id.stock_name2, "field 'mStockName2'");
    target.mStockName2 = finder.castView(view, R.id.stock_name2, "field 'mStockName2'");
    view = finder.findRequiredView(source, R.id.stock_name3, "field 'mStockName3'");
    target.mStockName3 = finder.castView(view, R.id.stock_name3, "field 'mStockName3'");
    view = finder.findRequiredView(source, R.id.range, "field 'mRange'");
    target.mRange = finder.castView(view, R.id.range, "field 'mRange'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.avatar_ll, "field 'mAvatarLl'");
    target.mAvatarLl = finder.castView(view, R.id.avatar_ll, "field 'mAvatarLl'");
    view = finder.findRequiredView(source, R.id.id_like_icon, "field 'likeIcon'");
    target.likeIcon = finder.castView(view, R.id.id_like_icon, "field 'likeIcon'");
    view = finder.findRequiredView(source, R.id.id_like, "field 'like'");
    target.like = finder.castView(view, R.id.id_like, "field 'like'");
    view = finder.findRequiredView(source, R.id.id_like_sum, "field 'likeSum'");
    target.likeSum = finder.castView(view, R.id.id_like_sum, "field 'likeSum'");
    view = finder.findRequiredView(source, R.id.id_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.id_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.id_comment_sum, "field 'commentSum'");
    target.commentSum = finder.castView(view, R.id.id_comment_sum, "field 'commentSum'");
    view = finder.findRequiredView(source, R.id.id_like_ll, "field 'likeLl'");
    target.likeLl = finder.castView(view, R.id.id_like_ll, "field 'likeLl'");
    view = finder.findRequiredView(source, R.id.id_comment_ll, "field 'commentLl'");
    target.commentLl = finder.castView(view, R.id.id_comment_ll, "field 'commentLl'");
    view = finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'");
    target.mExpertTag = finder.castView(view, R.id.expert_tag, "field 'mExpertTag'");
  }

  /**
   * Nulls the same fields inject set, in the same order, so the holder stops referring to the
   * row's views.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mStocks = null;
    target.mStockName1 = null;
    target.mStockName2 = null;
    target.mStockName3 = null;
    target.mRange = null;
    target.mTime = null;
    target.mAvatar = null;
    target.mName = null;
    target.mAvatarLl = null;
    target.likeIcon = null;
    target.like = null;
    target.likeSum = null;
    target.comment = null;
    target.commentSum = null;
    target.likeLl = null;
    target.commentLl = null;
    target.mExpertTag = null;
  }
}
