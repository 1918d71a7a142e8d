/*
 * Fills the twelve view fields of an InvestViewHolder and clears them again. inject looks up each
 * field's view under source by its layout id through ButterKnife's Finder, casts it to the field's
 * type and stores it on the target; reset sets the same twelve fields back to null. The holder's
 * constructor calls ButterKnife.inject, which leads to inject here, so every field is filled
 * before the holder attaches its click listeners.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class InvestListAdapter$InvestViewHolder$$ViewInjector<T extends InvestListAdapter.InvestViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, and castView fails when the view does not match the field's declared type, so a
    // layout missing any of these ids cannot produce a half-filled holder.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mStockName1 = finder.castView(finder.findRequiredView(source, R.id.stock_name1, "field 'mStockName1'"), R.id.stock_name1, "field 'mStockName1'");
    target.mStockName2 = finder.castView(finder.findRequiredView(source, R.id.stock_name2, "field 'mStockName2'"), R.id.stock_name2, "field 'mStockName2'");
    target.mStockName3 = finder.castView(finder.findRequiredView(source, R.id.stock_name3, "field 'mStockName3'"), R.id.stock_name3, "field 'mStockName3'");
    target.mRangeName = finder.castView(finder.findRequiredView(source, R.id.range_name, "field 'mRangeName'"), R.id.range_name, "field 'mRangeName'");
    target.mRange = finder.castView(finder.findRequiredView(source, R.id.range, "field 'mRange'"), R.id.range, "field 'mRange'");
    target.mStocks = finder.castView(finder.findRequiredView(source, R.id.stocks, "field 'mStocks'"), R.id.stocks, "field 'mStocks'");
    target.mAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
    target.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    target.mTime = finder.castView(finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
    target.mAvatarTag = finder.castView(finder.findRequiredView(source, R.id.avatar_tag, "field 'mAvatarTag'"), R.id.avatar_tag, "field 'mAvatarTag'");
    target.mExpertTag = finder.castView(finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'"), R.id.expert_tag, "field 'mExpertTag'");
  }

  @Override
  public void reset(T target) {
    // Releases the view references that inject stored, in the same field order.
    target.mTitle = null;
    target.mStockName1 = null;
    target.mStockName2 = null;
    target.mStockName3 = null;
    target.mRangeName = null;
    target.mRange = null;
    target.mStocks = null;
    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mAvatarTag = null;
    target.mExpertTag = null;
  }
}
