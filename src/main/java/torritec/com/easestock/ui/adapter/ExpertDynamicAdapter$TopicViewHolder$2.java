/*
 * Click listener that calls the holder's voteTopic on each click, whichever view received it; the
 * adapter is kept in a field next to the holder.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$TopicViewHolder$2
    implements android.view.View.OnClickListener
{

    final ExpertDynamicAdapter.TopicViewHolder holder;
    final ExpertDynamicAdapter adapter;

    public void onClick( View v )
    {
        holder.voteTopic();
    }

    ExpertDynamicAdapter$TopicViewHolder$2( ExpertDynamicAdapter.TopicViewHolder holder, ExpertDynamicAdapter adapter )
    {
        this.holder = holder;
        this.adapter = adapter;
    }
}
