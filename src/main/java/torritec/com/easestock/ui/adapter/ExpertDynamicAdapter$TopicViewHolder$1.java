/*
 * Click listener that forwards every click to the holder's onItemClick; the clicked view is
 * ignored, so the same instance can be attached to several views.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$TopicViewHolder$1
    implements android.view.View.OnClickListener
{

    final ExpertDynamicAdapter.TopicViewHolder holder;
    final ExpertDynamicAdapter adapter;

    public void onClick( View v )
    {
        holder.onItemClick();
    }

    ExpertDynamicAdapter$TopicViewHolder$1( ExpertDynamicAdapter.TopicViewHolder holder, ExpertDynamicAdapter adapter )
    {
        this.holder = holder;
        this.adapter = adapter;
    }
}
