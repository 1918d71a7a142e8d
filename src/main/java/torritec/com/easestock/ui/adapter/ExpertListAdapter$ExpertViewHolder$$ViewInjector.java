/*
 * Fills ExpertViewHolder's view fields from a row view and clears them again, with one lookup and
 * cast per field in a fixed order.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * Binds the six ExpertViewHolder fields by id. The field types must match the views in the row
 * layout passed as source.
 */
public class ExpertListAdapter$ExpertViewHolder$$ViewInjector<T extends ExpertListAdapter.ExpertViewHolder>
    implements ButterKnife.Injector<T>
{

    /**
     * Each lookup fails with an error naming the field if the id is missing from source or the
     * view has another type. item_expert_list therefore has to provide all six ids.
     */
    @Override
    public void inject( ButterKnife.Finder finder, final T target, Object source )
    {
        // avatar must resolve to a CircleImageView, the declared type of the holder field.
        View view = finder.findRequiredView( source, R.id.avatar, "field 'avatar'" );
        target.avatar = finder.castView( view, R.id.avatar, "field 'avatar'" );
        view = finder.findRequiredView( source, R.id.expert_name, "field 'expertName'" );
        target.expertName = finder.castView( view, R.id.expert_name, "field 'expertName'" );
        view = finder.findRequiredView( source, R.id.expert_tag, "field 'expertTag'" );
        target.expertTag = finder.castView( view, R.id.expert_tag, "field 'expertTag'" );
        view = finder.findRequiredView( source, R.id.introduction, "field 'introduction'" );
        target.introduction = finder.castView( view, R.id.introduction, "field 'introduction'" );
        view = finder.findRequiredView( source, R.id.topic_count, "field 'topicCount'" );
        target.topicCount = finder.castView( view, R.id.topic_count, "field 'topicCount'" );
        view = finder.findRequiredView( source, R.id.like_count, "field 'likeCount'" );
        target.likeCount = finder.castView( view, R.id.like_count, "field 'likeCount'" );
    }

    /**
     * Nulls the same six fields that inject sets, releasing the holder's references to the row's
     * views.
     */
    @Override
    public void reset( T target )
    {
        target.avatar = null;
        target.expertName = null;
        target.expertTag = null;
        target.introduction = null;
        target.topicCount = null;
        target.likeCount = null;
    }
}
