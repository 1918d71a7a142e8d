/*
 * Binds the twelve view fields of a CombinationViewHolder to views found in its row layout, and
 * clears the same twelve again. The inject method must run before the holder reads any of these
 * fields, and it finds each view under the given source by its resource id. The reset method sets
 * every field inject filled back to null, so the holder no longer points at the row's views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class ExpertDynamicAdapter$CombinationViewHolder$$ViewInjector<T extends ExpertDynamicAdapter.CombinationViewHolder>
  implements ButterKnife.Injector<T>
{
  /**
   * Each lookup goes through findRequiredView and then castView, so every id must exist under the
   * source. When one is missing, the lookup fails and its message names the field through the
   * quoted description. The castView call assigns the found view to the field's declared type.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T holder, Object source)
  {
    // The ids tag, title, time, avatar, avatar_ll and expert_tag are shared with the
    // InvestViewHolder binding, so both row layouts must define them.
    holder.mTag = finder.castView(finder.findRequiredView(source, R.id.tag, "field 'mTag'"), R.id.tag, "field 'mTag'");
    holder.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    holder.mBrief = finder.castView(finder.findRequiredView(source, R.id.brief, "field 'mBrief'"), R.id.brief, "field 'mBrief'");
    holder.mAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
    holder.mExpertName = finder.castView(finder.findRequiredView(source, R.id.expert_name, "field 'mExpertName'"), R.id.expert_name, "field 'mExpertName'");
    holder.mAvatarLl = finder.castView(finder.findRequiredView(source, R.id.avatar_ll, "field 'mAvatarLl'"), R.id.avatar_ll, "field 'mAvatarLl'");
    holder.mTime = finder.castView(finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
    holder.mReferenceName = finder.castView(finder.findRequiredView(source, R.id.reference_name, "field 'mReferenceName'"), R.id.reference_name, "field 'mReferenceName'");
    holder.mCombinationName = finder.castView(finder.findRequiredView(source, R.id.combination_name, "field 'mCombinationName'"), R.id.combination_name, "field 'mCombinationName'");
    holder.mCombinationRange = finder.castView(finder.findRequiredView(source, R.id.combination_range, "field 'mCombinationRange'"), R.id.combination_range, "field 'mCombinationRange'");
    holder.mRangeName = finder.castView(finder.findRequiredView(source, R.id.range_name, "field 'mRangeName'"), R.id.range_name, "field 'mRangeName'");
    holder.mExpertTag = finder.castView(finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'"), R.id.expert_tag, "field 'mExpertTag'");
  }
  
  /**
   * Clears exactly the fields that inject sets. A field added to inject needs a matching null
   * here, or the holder keeps a reference to that view after reset.
   */
  @Override
  public void reset(T holder)
  {
    holder.mTag = null;
    holder.mTitle = null;
    holder.mBrief = null;
    holder.mAvatar = null;
    holder.mExpertName = null;
    holder.mAvatarLl = null;
    holder.mTime = null;
    holder.mReferenceName = null;
    holder.mCombinationName = null;
    holder.mCombinationRange = null;
    holder.mRangeName = null;
    holder.mExpertTag = null;
  }
}
