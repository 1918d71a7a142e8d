/*
 * Binds the 32 view fields of a TopicViewHolder to the child views of an inflated topic row, and
 * clears them again on reset. inject runs when the holder's constructor calls ButterKnife.inject,
 * before that constructor attaches click listeners to avatar_ll, likeLl and commentLl, so those
 * fields are filled by the time they are used. Each lookup pairs a resource id with a field; the
 * ids match the holder's @InjectView annotations, and both must change together when the layout
 * changes.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * The type bound lets this injector serve TopicViewHolder or any subclass, since every assignment
 * goes through the type parameter T.
 */
public class LiveroomDetailAdapter$TopicViewHolder$$ViewInjector<T extends LiveroomDetailAdapter.TopicViewHolder> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line looks the id up under source and fails at once through the finder if the view is
    // absent, using the quoted field description in the message; castView then casts the found
    // view to the field's declared type, so a layout whose view under that id has another class
    // fails here rather than at first use.
    target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.expertName = finder.castView(finder.findRequiredView(source, R.id.expert_name, "field 'expertName'"), R.id.expert_name, "field 'expertName'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.brief = finder.castView(finder.findRequiredView(source, R.id.brief, "field 'brief'"), R.id.brief, "field 'brief'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.likeIcon = finder.castView(finder.findRequiredView(source, R.id.like_icon, "field 'likeIcon'"), R.id.like_icon, "field 'likeIcon'");
    target.like = finder.castView(finder.findRequiredView(source, R.id.like, "field 'like'"), R.id.like, "field 'like'");
    target.likeSum = finder.castView(finder.findRequiredView(source, R.id.like_sum, "field 'likeSum'"), R.id.like_sum, "field 'likeSum'");
    target.comment = finder.castView(finder.findRequiredView(source, R.id.comment, "field 'comment'"), R.id.comment, "field 'comment'");
    target.commentSum = finder.castView(finder.findRequiredView(source, R.id.comment_sum, "field 'commentSum'"), R.id.comment_sum, "field 'commentSum'");
    // likeLl, avatar_ll and commentLl are the three fields the holder's constructor uses right
    // after injection to attach its tap listeners.
    target.likeLl = finder.castView(finder.findRequiredView(source, R.id.like_ll, "field 'likeLl'"), R.id.like_ll, "field 'likeLl'");
    target.avatar_ll = finder.castView(finder.findRequiredView(source, R.id.avatar_ll, "field 'avatar_ll'"), R.id.avatar_ll, "field 'avatar_ll'");
    target.commentLl = finder.castView(finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'"), R.id.comment_ll, "field 'commentLl'");
    // referenceName carries the kind label and referenceInfoUrl the title for info and web-page
    // references; the adapter's bind shows or hides each per reference type.
    target.referenceName = finder.castView(finder.findRequiredView(source, R.id.reference_name, "field 'referenceName'"), R.id.reference_name, "field 'referenceName'");
    target.referenceInfoUrl = finder.castView(finder.findRequiredView(source, R.id.reference_info_url, "field 'referenceInfoUrl'"), R.id.reference_info_url, "field 'referenceInfoUrl'");
    target.referenceLl = finder.castView(finder.findRequiredView(source, R.id.reference_ll, "field 'referenceLl'"), R.id.reference_ll, "field 'referenceLl'");
    target.referenceLlNonImage = finder.castView(finder.findRequiredView(source, R.id.reference_ll_non_image, "field 'referenceLlNonImage'"), R.id.reference_ll_non_image, "field 'referenceLlNonImage'");
    // The combination, theme and stock groups below are the three non-image reference panels;
    // after a bind at most one of them is visible.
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
    // The three image slots and their container form the image-reference panel; the adapter's bind
    // loads only the first slot.
    target.mReferenceImage1 = finder.castView(finder.findRequiredView(source, R.id.reference_image1, "field 'mReferenceImage1'"), R.id.reference_image1, "field 'mReferenceImage1'");
    target.mReferenceImage2 = finder.castView(finder.findRequiredView(source, R.id.reference_image2, "field 'mReferenceImage2'"), R.id.reference_image2, "field 'mReferenceImage2'");
    target.mReferenceImage3 = finder.castView(finder.findRequiredView(source, R.id.reference_image3, "field 'mReferenceImage3'"), R.id.reference_image3, "field 'mReferenceImage3'");
    target.mReferenceLlImage = finder.castView(finder.findRequiredView(source, R.id.reference_ll_image, "field 'mReferenceLlImage'"), R.id.reference_ll_image, "field 'mReferenceLlImage'");
  }

  /**
   * Sets all 32 fields back to null so the holder no longer refers to the row's views; the order
   * mirrors inject, though no assignment depends on another.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.expertName = null;
    target.title = null;
    target.brief = null;
    target.time = null;
    target.likeIcon = null;
    target.like = null;
    target.likeSum = null;
    target.comment = null;
    target.commentSum = null;
    target.likeLl = null;
    target.avatar_ll = null;
    target.commentLl = null;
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
