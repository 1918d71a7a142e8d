/*
 * Binds the views of one topic search result row into a TopicViewHolder and clears those
 * references again on reset. ButterKnife finds this class by name when ButterKnife.inject(this,
 * view) runs in the holder constructor. That name is the holder class name plus "$$ViewInjector",
 * so the two names must stay in step. The generic bound lets the same injector serve
 * TopicViewHolder and any subclass of it.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * Assigns all 25 TopicViewHolder view fields by id, including the second and third reference
 * images. The adapter never fills those two. Every id must exist in search_topic_item, and each
 * view's type must fit its field, or ClassCastException is thrown. The fields are package-private,
 * so this class must stay in the adapter's package, and renaming or privatising a holder field
 * breaks these assignments. The assignment order differs from the declaration order, but each line
 * is independent, so the order has no effect.
 */
public class GlobalResearchAllAdapter$TopicViewHolder$$ViewInjector<T extends GlobalResearchAllAdapter.TopicViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Here source is the row view handed to ButterKnife.inject, and each line looks up one id under
   * it. findRequiredView throws, quoting the field text, when the id is absent, so a layout
   * missing any of these ids stops holder construction rather than leaving a null field. castView
   * then converts the found View to the type of the field it is assigned to, such as TextView for
   * title or RelativeLayout for mReferenceTheme. Views are resolved once per holder, and every
   * later bind reuses them.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.expertName = finder.castView(finder.findRequiredView(source, R.id.expert_name, "field 'expertName'"), R.id.expert_name, "field 'expertName'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.brief = finder.castView(finder.findRequiredView(source, R.id.brief, "field 'brief'"), R.id.brief, "field 'brief'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.avatar_ll = finder.castView(finder.findRequiredView(source, R.id.avatar_ll, "field 'avatar_ll'"), R.id.avatar_ll, "field 'avatar_ll'");
    target.referenceName = finder.castView(finder.findRequiredView(source, R.id.reference_name, "field 'referenceName'"), R.id.reference_name, "field 'referenceName'");
    target.referenceInfoUrl = finder.castView(finder.findRequiredView(source, R.id.reference_info_url, "field 'referenceInfoUrl'"), R.id.reference_info_url, "field 'referenceInfoUrl'");
    target.referenceLl = finder.castView(finder.findRequiredView(source, R.id.reference_ll, "field 'referenceLl'"), R.id.reference_ll, "field 'referenceLl'");
    target.referenceLlNonImage = finder.castView(finder.findRequiredView(source, R.id.reference_ll_non_image, "field 'referenceLlNonImage'"), R.id.reference_ll_non_image, "field 'referenceLlNonImage'");
    target.mCombinationName = finder.castView(finder.findRequiredView(source, R.id.combination_name, "field 'mCombinationName'"), R.id.combination_name, "field 'mCombinationName'");
    target.mCombinationRange = finder.castView(finder.findRequiredView(source, R.id.combination_range, "field 'mCombinationRange'"), R.id.combination_range, "field 'mCombinationRange'");
    target.mReferenceCombination = finder.castView(finder.findRequiredView(source, R.id.reference_combination, "field 'mReferenceCombination'"), R.id.reference_combination, "field 'mReferenceCombination'");
    target.mThemeName = finder.castView(finder.findRequiredView(source, R.id.theme_name, "field 'mThemeName'"), R.id.theme_name, "field 'mThemeName'");
    target.mThemeRange = finder.castView(finder.findRequiredView(source, R.id.theme_range, "field 'mThemeRange'"), R.id.theme_range, "field 'mThemeRange'");
    target.mReferenceTheme = finder.castView(finder.findRequiredView(source, R.id.reference_theme, "field 'mReferenceTheme'"), R.id.reference_theme, "field 'mReferenceTheme'");
    target.mStockName = finder.castView(finder.findRequiredView(source, R.id.stock_name, "field 'mStockName'"), R.id.stock_name, "field 'mStockName'");
    target.mStockSymbol = finder.castView(finder.findRequiredView(source, R.id.stock_symbol, "field 'mStockSymbol'"), R.id.stock_symbol, "field 'mStockSymbol'");
    target.mStockCurrent = finder.castView(finder.findRequiredView(source, R.id.stock_current, "field 'mStockCurrent'"), R.id.stock_current, "field 'mStockCurrent'");
    target.mStockRange = finder.castView(finder.findRequiredView(source, R.id.stock_range, "field 'mStockRange'"), R.id.stock_range, "field 'mStockRange'");
    target.mReferenceStock = finder.castView(finder.findRequiredView(source, R.id.reference_stock, "field 'mReferenceStock'"), R.id.reference_stock, "field 'mReferenceStock'");
    target.mReferenceImage1 = finder.castView(finder.findRequiredView(source, R.id.reference_image1, "field 'mReferenceImage1'"), R.id.reference_image1, "field 'mReferenceImage1'");
    target.mReferenceImage2 = finder.castView(finder.findRequiredView(source, R.id.reference_image2, "field 'mReferenceImage2'"), R.id.reference_image2, "field 'mReferenceImage2'");
    target.mReferenceImage3 = finder.castView(finder.findRequiredView(source, R.id.reference_image3, "field 'mReferenceImage3'"), R.id.reference_image3, "field 'mReferenceImage3'");
    target.mReferenceLlImage = finder.castView(finder.findRequiredView(source, R.id.reference_ll_image, "field 'mReferenceLlImage'"), R.id.reference_ll_image, "field 'mReferenceLlImage'");
  }

  /**
   * ButterKnife.reset routes here, and this sets all 25 view fields back to null so the holder
   * stops referring to the row's views. Holder code that touches a view after this would throw
   * NullPointerException until inject runs again. topicId and expertId are not view fields and
   * keep their values.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.expertName = null;
    target.title = null;
    target.brief = null;
    target.time = null;
    target.avatar_ll = null;
    target.referenceName = null;
    target.referenceInfoUrl = null;
    target.referenceLl = null;
    target.referenceLlNonImage = null;
    target.mCombinationName = null;
    target.mCombinationRange = null;
    target.mReferenceCombination = null;
    target.mThemeName = null;
    target.mThemeRange = null;
    target.mReferenceTheme = null;
    target.mStockName = null;
    target.mStockSymbol = null;
    target.mStockCurrent = null;
    target.mStockRange = null;
    target.mReferenceStock = null;
    target.mReferenceImage1 = null;
    target.mReferenceImage2 = null;
    target.mReferenceImage3 = null;
    target.mReferenceLlImage = null;
  }
}
