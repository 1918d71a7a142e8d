/*
 * Looks up each view a topic row needs in the row's layout by resource id, stores it in the
 * matching TopicViewHolder field, and clears the same fields in reset. The fields form three
 * groups: the author (avatar, name, avatar_ll), the text (title, brief, time), and a reference
 * area. The reference area has separate blocks for a combination, a theme, a stock, an info link
 * and image slots. GlobalResearchAdapter's topic binding toggles these blocks for each reference
 * type without null checks, so it relies on every field being set here.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class GlobalResearchAdapter$TopicViewHolder$$ViewInjector<T extends torritec.com.easestock.ui.adapter.GlobalResearchAdapter.TopicViewHolder>
		implements ButterKnife.Injector<T> {

	/**
	 * Runs from TopicViewHolder's constructor through ButterKnife.inject, with the row view as
	 * source. Each pair of lines first finds the view, throwing if the id is absent from the
	 * layout. It then casts the view to the field's declared type, so a layout view of another
	 * class fails here rather than later during binding.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, final Object source) {
		// Reused for every lookup; after each cast it is only overwritten by the next lookup.
		View view;
		view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
		target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
		view = finder.findRequiredView(source, R.id.expert_name, "field 'expertName'");
		target.expertName = finder.castView(view, R.id.expert_name, "field 'expertName'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.brief, "field 'brief'");
		target.brief = finder.castView(view, R.id.brief, "field 'brief'");
		view = finder.findRequiredView(source, R.id.time, "field 'time'");
		target.time = finder.castView(view, R.id.time, "field 'time'");
		// avatar_ll is the author container. The holder's constructor attaches the expert-detail
		// click listener to it right after injection, so this lookup must succeed before that
		// listener can be set.
		view = finder.findRequiredView(source, R.id.avatar_ll, "field 'avatar_ll'");
		target.avatar_ll = finder.castView(view, R.id.avatar_ll, "field 'avatar_ll'");
		view = finder.findRequiredView(source, R.id.reference_name, "field 'referenceName'");
		target.referenceName = finder.castView(view, R.id.reference_name, "field 'referenceName'");
		view = finder.findRequiredView(source, R.id.reference_info_url, "field 'referenceInfoUrl'");
		target.referenceInfoUrl = finder.castView(view, R.id.reference_info_url, "field 'referenceInfoUrl'");
		// referenceLl wraps the whole reference area. The adapter hides or shows it per topic and
		// replaces its click listener on each bind.
		view = finder.findRequiredView(source, R.id.reference_ll, "field 'referenceLl'");
		target.referenceLl = finder.castView(view, R.id.reference_ll, "field 'referenceLl'");
		// referenceLlNonImage and mReferenceLlImage are the two alternatives the adapter switches
		// between. The first serves stock, theme, combination and info references; the second
		// serves picture references.
		view = finder.findRequiredView(source, R.id.reference_ll_non_image, "field 'referenceLlNonImage'");
		target.referenceLlNonImage = finder.castView(view, R.id.reference_ll_non_image, "field 'referenceLlNonImage'");
		view = finder.findRequiredView(source, R.id.combination_name, "field 'mCombinationName'");
		target.mCombinationName = finder.castView(view, R.id.combination_name, "field 'mCombinationName'");
		view = finder.findRequiredView(source, R.id.combination_range, "field 'mCombinationRange'");
		target.mCombinationRange = finder.castView(view, R.id.combination_range, "field 'mCombinationRange'");
		view = finder.findRequiredView(source, R.id.reference_combination, "field 'mReferenceCombination'");
		target.mReferenceCombination = finder.castView(view, R.id.reference_combination, "field 'mReferenceCombination'");
		view = finder.findRequiredView(source, R.id.theme_name, "field 'mThemeName'");
		target.mThemeName = finder.castView(view, R.id.theme_name, "field 'mThemeName'");
		view = finder.findRequiredView(source, R.id.theme_range, "field 'mThemeRange'");
		target.mThemeRange = finder.castView(view, R.id.theme_range, "field 'mThemeRange'");
		view = finder.findRequiredView(source, R.id.reference_theme, "field 'mReferenceTheme'");
		target.mReferenceTheme = finder.castView(view, R.id.reference_theme, "field 'mReferenceTheme'");
		view = finder.findRequiredView(source, R.id.stock_name, "field 'mStockName'");
		target.mStockName = finder.castView(view, R.id.stock_name, "field 'mStockName'");
		view = finder.findRequiredView(source, R.id.stock_symbol, "field 'mStockSymbol'");
		target.mStockSymbol = finder.castView(view, R.id.stock_symbol, "field 'mStockSymbol'");
		view = finder.findRequiredView(source, R.id.stock_current, "field 'mStockCurrent'");
		target.mStockCurrent = finder.castView(view, R.id.stock_current, "field 'mStockCurrent'");
		view = finder.findRequiredView(source, R.id.stock_range, "field 'mStockRange'");
		target.mStockRange = finder.castView(view, R.id.stock_range, "field 'mStockRange'");
		view = finder.findRequiredView(source, R.id.reference_stock, "field 'mReferenceStock'");
		target.mReferenceStock = finder.castView(view, R.id.reference_stock, "field 'mReferenceStock'");
		// The image slots back the picture reference. The adapter loads a thumbnail into the first
		// slot and makes it open a photo preview when tapped.
		view = finder.findRequiredView(source, R.id.reference_image1, "field 'mReferenceImage1'");
		target.mReferenceImage1 = finder.castView(view, R.id.reference_image1, "field 'mReferenceImage1'");
		view = finder.findRequiredView(source, R.id.reference_image2, "field 'mReferenceImage2'");
		target.mReferenceImage2 = finder.castView(view, R.id.reference_image2, "field 'mReferenceImage2'");
		view = finder.findRequiredView(source, R.id.reference_image3, "field 'mReferenceImage3'");
		target.mReferenceImage3 = finder.castView(view, R.id.reference_image3, "field 'mReferenceImage3'");
		view = finder.findRequiredView(source, R.id.reference_ll_image, "field 'mReferenceLlImage'");
		target.mReferenceLlImage = finder.castView(view, R.id.reference_ll_image, "field 'mReferenceLlImage'");
	}

	/**
	 * Sets each of the 25 fields injected above back to null. A field added to inject needs a
	 * matching line here, or the holder keeps that view after reset. The holder's topicId and
	 * expertId strings are not injected; the adapter fills them during binding.
	 */
	@Override
	public void reset(T target) {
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
