/*
 * Click listener that calls the holder's openExpertDetail on each click, ignoring which view was
 * clicked; it keeps references to both the holder and the adapter.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$TopicViewHolder$4
    implements android.view.View.OnClickListener
{

    final ExpertDynamicAdapter.TopicViewHolder holder;
    final ExpertDynamicAdapter adapter;

    public void onClick( View v )
    {
        holder.openExpertDetail();
    }

    ExpertDynamicAdapter$TopicViewHolder$4( ExpertDynamicAdapter.TopicViewHolder holder, ExpertDynamicAdapter adapter )
    {
        this.holder = holder;
        this.adapter = adapter;
    }
}
