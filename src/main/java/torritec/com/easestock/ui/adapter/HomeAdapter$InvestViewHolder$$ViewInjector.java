/*
 * Binds the seventeen views of an invest row to InvestViewHolder fields, and clears them again.
 * inject resolves each id against the source view, checks the view's type through castView and
 * stores it. reset nulls the same seventeen fields. HomeAdapter's bind code relies on mStocks and
 * the three stock-name TextViews all being present.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * The class name must stay the holder's binary name plus $$ViewInjector for ButterKnife.inject to
 * find it.
 */
public class HomeAdapter$InvestViewHolder$$ViewInjector<T extends HomeAdapter.InvestViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a view of the wrong type throws at this point, naming the field given in the
   * quoted text, so a broken layout fails when the holder is built rather than when it is bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tag_names, "field 'mTagNames'");
    target.mTagNames = finder.castView(view, R.id.tag_names, "field 'mTagNames'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.stocks, "field 'mStocks'");
    target.mStocks = finder.castView(view, R.id.stocks, "field 'mStocks'");
    // The three stock-name views are looked up only once, here. The adapter later detaches these
    // same instances from mStocks and adds them back, so the fields keep pointing at them even
    // while a view is out of mStocks.
    view = finder.findRequiredView(source, R.id.stock_name1, "field 'mStockName1'");
    target.mStockName1 = finder.castView(view, R.id.stock_name1, "field 'mStockName1'");
    view = finder.findRequiredView(source, R.id.stock_name2, "field 'mStockName2'");
    target.mStockName2 = finder.castView(view, R.id.stock_name2, "field 'mStockName2'");
    view = finder.findRequiredView(source, R.id.stock_name3, "field 'mStockName3'");
    target.mStockName3 = finder.castView(view, R.id.stock_name3, "field 'mStockName3'");
    view = finder.findRequiredView(source, R.id.range_ll, "field 'mRangeLl'");
    target.mRangeLl = finder.castView(view, R.id.range_ll, "field 'mRangeLl'");
    view = finder.findRequiredView(source, R.id.range, "field 'mRange'");
    target.mRange = finder.castView(view, R.id.range, "field 'mRange'");
    view = finder.findRequiredView(source, R.id.zhun_num, "field 'mZhunNum'");
    target.mZhunNum = finder.castView(view, R.id.zhun_num, "field 'mZhunNum'");
    view = finder.findRequiredView(source, R.id.zhun_ll, "field 'mZhunLl'");
    target.mZhunLl = finder.castView(view, R.id.zhun_ll, "field 'mZhunLl'");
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
    view = finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'");
    target.mExpertTag = finder.castView(view, R.id.expert_tag, "field 'mExpertTag'");
  }

  /**
   * Nulls exactly the fields inject set; supportMemberId, topicId and expertId are left as they
   * are.
   */
  @Override public void reset(T target) {
    target.mTime = null;
    target.mTagNames = null;
    target.mTitle = null;
    target.mStocks = null;
    target.mStockName1 = null;
    target.mStockName2 = null;
    target.mStockName3 = null;
    target.mRangeLl = null;
    target.mRange = null;
    target.mZhunNum = null;
    target.mZhunLl = null;
    target.mAvatar = null;
    target.mName = null;
    target.mAvatarLl = null;
    target.mHottab = null;
    target.mTag = null;
    target.mExpertTag = null;
  }
}
