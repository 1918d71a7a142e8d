/*
 * Binds the eighteen view fields of an InvestViewHolder to views in its row layout, and clears the
 * same eighteen again. Besides the title, stock, time and expert views, these include the like and
 * comment views that the like callback updates. The inject method must run before those fields are
 * used. The reset method sets every field inject filled back to null.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class ExpertDynamicAdapter$InvestViewHolder$$ViewInjector<T extends ExpertDynamicAdapter.InvestViewHolder>
  implements ButterKnife.Injector<T>
{
  /**
   * Each view is found by id under the source with findRequiredView and cast to the field's type
   * with castView. A missing id makes the lookup fail, and the quoted description names the field
   * in the error.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    holder.mStocks = finder.castView(finder.findRequiredView(source, R.id.stocks, "field 'mStocks'"), R.id.stocks, "field 'mStocks'");
    holder.mStockName1 = finder.castView(finder.findRequiredView(source, R.id.stock_name1, "field 'mStockName1'"), R.id.stock_name1, "field 'mStockName1'");
    holder.mStockName2 = finder.castView(finder.findRequiredView(source, R.id.stock_name2, "field 'mStockName2'"), R.id.stock_name2, "field 'mStockName2'");
    holder.mStockName3 = finder.castView(finder.findRequiredView(source, R.id.stock_name3, "field 'mStockName3'"), R.id.stock_name3, "field 'mStockName3'");
    holder.mRange = finder.castView(finder.findRequiredView(source, R.id.range, "field 'mRange'"), R.id.range, "field 'mRange'");
    holder.mTime = finder.castView(finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
    holder.mAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
    holder.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    holder.mAvatarLl = finder.castView(finder.findRequiredView(source, R.id.avatar_ll, "field 'mAvatarLl'"), R.id.avatar_ll, "field 'mAvatarLl'");
    // The like group holds likeIcon, like and likeSum. The like callback changes likeIcon's image
    // and swaps like for likeSum, so all three ids must exist in this layout.
    holder.likeIcon = finder.castView(finder.findRequiredView(source, R.id.id_like_icon, "field 'likeIcon'"), R.id.id_like_icon, "field 'likeIcon'");
    holder.like = finder.castView(finder.findRequiredView(source, R.id.id_like, "field 'like'"), R.id.id_like, "field 'like'");
    holder.likeSum = finder.castView(finder.findRequiredView(source, R.id.id_like_sum, "field 'likeSum'"), R.id.id_like_sum, "field 'likeSum'");
    holder.comment = finder.castView(finder.findRequiredView(source, R.id.id_comment, "field 'comment'"), R.id.id_comment, "field 'comment'");
    holder.commentSum = finder.castView(finder.findRequiredView(source, R.id.id_comment_sum, "field 'commentSum'"), R.id.id_comment_sum, "field 'commentSum'");
    holder.likeLl = finder.castView(finder.findRequiredView(source, R.id.id_like_ll, "field 'likeLl'"), R.id.id_like_ll, "field 'likeLl'");
    holder.commentLl = finder.castView(finder.findRequiredView(source, R.id.id_comment_ll, "field 'commentLl'"), R.id.id_comment_ll, "field 'commentLl'");
    holder.mExpertTag = finder.castView(finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'"), R.id.expert_tag, "field 'mExpertTag'");
  }
  
  /**
   * Clears the same eighteen fields that inject sets. A new field bound in inject also needs a
   * null here, or the holder keeps a reference to that view.
   */
  @Override
  public void reset(T holder)
  {
    holder.mTitle = null;
    holder.mStocks = null;
    holder.mStockName1 = null;
    holder.mStockName2 = null;
    holder.mStockName3 = null;
    holder.mRange = null;
    holder.mTime = null;
    holder.mAvatar = null;
    holder.mName = null;
    holder.mAvatarLl = null;
    holder.likeIcon = null;
    holder.like = null;
    holder.likeSum = null;
    holder.comment = null;
    holder.commentSum = null;
    holder.likeLl = null;
    holder.commentLl = null;
    holder.mExpertTag = null;
  }
}
