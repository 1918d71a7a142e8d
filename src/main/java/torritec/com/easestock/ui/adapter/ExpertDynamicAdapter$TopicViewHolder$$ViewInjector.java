/*
 * Binds every view field of ExpertDynamicAdapter.TopicViewHolder to a child view looked up by id,
 * and clears those fields again. inject walks the ids in a fixed order. For each id it finds the
 * required view in source, casts it to the field's declared type and assigns it. reset sets the
 * same fields back to null. The two methods must stay in step, because a field added to inject but
 * not to reset keeps its view reference after reset.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * ButterKnife.Injector tied to TopicViewHolder or a subclass of it through T, so target exposes
 * exactly the fields the holder declares.
 */
public class ExpertDynamicAdapter$TopicViewHolder$$ViewInjector<T extends ExpertDynamicAdapter.TopicViewHolder>
    implements ButterKnife.Injector<T>
{

    /**
     * Resolves each id against source through finder, which decides how source is searched.
     * findRequiredView fails with an error carrying the quoted description instead of returning
     * null. castView fails the same way when the widget type does not match, so a row layout
     * missing any of these ids cannot be bound. Fields are assigned one at a time, so a failure
     * part way leaves earlier fields set and later ones untouched.
     */
    @Override
    public void inject( ButterKnife.Finder finder, final T target, Object source )
    {
        // The field types fix the expected widget types. For example, the view under avatar must be a
        // CircleImageView, and the view under like_icon must be an ImageView.
        View view = finder.findRequiredView( source, R.id.avatar, "field 'avatar'" );
        // The local view is reused for every lookup; only the cast result is kept in the holder.
        target.avatar = finder.castView( view, R.id.avatar, "field 'avatar'" );
        view = finder.findRequiredView( source, R.id.expert_name, "field 'expertName'" );
        target.expertName = finder.castView( view, R.id.expert_name, "field 'expertName'" );
        view = finder.findRequiredView( source, R.id.title, "field 'title'" );
        target.title = finder.castView( view, R.id.title, "field 'title'" );
        view = finder.findRequiredView( source, R.id.brief, "field 'brief'" );
        target.brief = finder.castView( view, R.id.brief, "field 'brief'" );
        view = finder.findRequiredView( source, R.id.time, "field 'time'" );
        target.time = finder.castView( view, R.id.time, "field 'time'" );
        view = finder.findRequiredView( source, R.id.like_icon, "field 'likeIcon'" );
        target.likeIcon = finder.castView( view, R.id.like_icon, "field 'likeIcon'" );
        view = finder.findRequiredView( source, R.id.like, "field 'like'" );
        target.like = finder.castView( view, R.id.like, "field 'like'" );
        view = finder.findRequiredView( source, R.id.like_sum, "field 'likeSum'" );
        target.likeSum = finder.castView( view, R.id.like_sum, "field 'likeSum'" );
        view = finder.findRequiredView( source, R.id.comment, "field 'comment'" );
        target.comment = finder.castView( view, R.id.comment, "field 'comment'" );
        view = finder.findRequiredView( source, R.id.comment_sum, "field 'commentSum'" );
        target.commentSum = finder.castView( view, R.id.comment_sum, "field 'commentSum'" );
        // like_ll, avatar_ll and comment_ll are bound as fields of their own, alongside the single
        // like and comment views. The holder field for avatar_ll keeps the underscore spelling of
        // its id.
        view = finder.findRequiredView( source, R.id.like_ll, "field 'likeLl'" );
        target.likeLl = finder.castView( view, R.id.like_ll, "field 'likeLl'" );
        view = finder.findRequiredView( source, R.id.avatar_ll, "field 'avatar_ll'" );
        target.avatar_ll = finder.castView( view, R.id.avatar_ll, "field 'avatar_ll'" );
        view = finder.findRequiredView( source, R.id.comment_ll, "field 'commentLl'" );
        target.commentLl = finder.castView( view, R.id.comment_ll, "field 'commentLl'" );
        // Every reference_, combination_, theme_ and stock_ id below is required as well, so the
        // row layout has to contain all of them at once, whichever ones a row later uses.
        view = finder.findRequiredView( source, R.id.reference_name, "field 'referenceName'" );
        target.referenceName = finder.castView( view, R.id.reference_name, "field 'referenceName'" );
        view = finder.findRequiredView( source, R.id.reference_info_url, "field 'referenceInfoUrl'" );
        target.referenceInfoUrl = finder.castView( view, R.id.reference_info_url, "field 'referenceInfoUrl'" );
        view = finder.findRequiredView( source, R.id.reference_ll, "field 'referenceLl'" );
        target.referenceLl = finder.castView( view, R.id.reference_ll, "field 'referenceLl'" );
        view = finder.findRequiredView( source, R.id.reference_ll_non_image, "field 'referenceLlNonImage'" );
        // The description passed to both calls names the same field, so an error points at the
        // right member.
        target.referenceLlNonImage = finder
            .castView( view, R.id.reference_ll_non_image, "field 'referenceLlNonImage'" );
        // The combination, theme and stock groups each bind their name and value views first, then
        // the matching reference_ view, in the same pattern.
        view = finder.findRequiredView( source, R.id.combination_name, "field 'mCombinationName'" );
        target.mCombinationName = finder.castView( view, R.id.combination_name, "field 'mCombinationName'" );
        view = finder.findRequiredView( source, R.id.combination_range, "field 'mCombinationRange'" );
        target.mCombinationRange = finder.castView( view, R.id.combination_range, "field 'mCombinationRange'" );
        view = finder.findRequiredView( source, R.id.reference_combination, "field 'mReferenceCombination'" );
        target.mReferenceCombination = finder
            .castView( view, R.id.reference_combination, "field 'mReferenceCombination'" );
        view = finder.findRequiredView( source, R.id.theme_name, "field 'mThemeName'" );
        target.mThemeName = finder.castView( view, R.id.theme_name, "field 'mThemeName'" );
        view = finder.findRequiredView( source, R.id.theme_range, "field 'mThemeRange'" );
        target.mThemeRange = finder.castView( view, R.id.theme_range, "field 'mThemeRange'" );
        view = finder.findRequiredView( source, R.id.reference_theme, "field 'mReferenceTheme'" );
        target.mReferenceTheme = finder.castView( view, R.id.reference_theme, "field 'mReferenceTheme'" );
        view = finder.findRequiredView( source, R.id.stock_name, "field 'mStockName'" );
        target.mStockName = finder.castView( view, R.id.stock_name, "field 'mStockName'" );
        view = finder.findRequiredView( source, R.id.stock_symbol, "field 'mStockSymbol'" );
        target.mStockSymbol = finder.castView( view, R.id.stock_symbol, "field 'mStockSymbol'" );
        view = finder.findRequiredView( source, R.id.stock_current, "field 'mStockCurrent'" );
        target.mStockCurrent = finder.castView( view, R.id.stock_current, "field 'mStockCurrent'" );
        view = finder.findRequiredView( source, R.id.stock_range, "field 'mStockRange'" );
        target.mStockRange = finder.castView( view, R.id.stock_range, "field 'mStockRange'" );
        view = finder.findRequiredView( source, R.id.reference_stock, "field 'mReferenceStock'" );
        target.mReferenceStock = finder.castView( view, R.id.reference_stock, "field 'mReferenceStock'" );
        // The three reference_image views go to numbered fields, followed by reference_ll_image,
        // which is a separate id from reference_ll and reference_ll_non_image.
        view = finder.findRequiredView( source, R.id.reference_image1, "field 'mReferenceImage1'" );
        target.mReferenceImage1 = finder.castView( view, R.id.reference_image1, "field 'mReferenceImage1'" );
        view = finder.findRequiredView( source, R.id.reference_image2, "field 'mReferenceImage2'" );
        target.mReferenceImage2 = finder.castView( view, R.id.reference_image2, "field 'mReferenceImage2'" );
        view = finder.findRequiredView( source, R.id.reference_image3, "field 'mReferenceImage3'" );
        target.mReferenceImage3 = finder.castView( view, R.id.reference_image3, "field 'mReferenceImage3'" );
        view = finder.findRequiredView( source, R.id.reference_ll_image, "field 'mReferenceLlImage'" );
        target.mReferenceLlImage = finder.castView( view, R.id.reference_ll_image, "field 'mReferenceLlImage'" );
        // expert_tag is the last lookup, so a failure here happens after every other field has
        // already been assigned.
        view = finder.findRequiredView( source, R.id.expert_tag, "field 'mExpertTag'" );
        target.mExpertTag = finder.castView( view, R.id.expert_tag, "field 'mExpertTag'" );
    }

    /**
     * Drops the holder's view references by nulling each field that inject assigned. Code that
     * reads these fields after reset and before another inject gets null rather than a stale view.
     */
    @Override
    public void reset( T target )
    {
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
        target.mExpertTag = null;
    }
}
