/*
 * Click listener that hands the holder's topicId to its adapter's onTopicClick. topicId is read at
 * click time, so it reflects the item the holder was last bound to.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$TopicViewHolder$3
    implements android.view.View.OnClickListener
{

    final ExpertDynamicAdapter.TopicViewHolder holder;
    final ExpertDynamicAdapter adapter;

    public void onClick( View v )
    {
        holder.adapter.onTopicClick( holder.topicId );
    }

    ExpertDynamicAdapter$TopicViewHolder$3( ExpertDynamicAdapter.TopicViewHolder holder, ExpertDynamicAdapter adapter )
    {
        this.holder = holder;
        this.adapter = adapter;
    }
}
