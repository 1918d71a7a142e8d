/*
 * Row click listener that opens the expert detail screen through the holder's openDetail, ignoring
 * the clicked view; it also keeps a reference to the adapter.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertListAdapter$ExpertViewHolder$1
    implements android.view.View.OnClickListener
{

    final ExpertListAdapter.ExpertViewHolder holder;
    final ExpertListAdapter adapter;

    public void onClick( View view )
    {
        holder.openDetail();
    }

    ExpertListAdapter$ExpertViewHolder$1( ExpertListAdapter.ExpertViewHolder holder, ExpertListAdapter adapter )
    {
        this.holder = holder;
        this.adapter = adapter;
    }
}
