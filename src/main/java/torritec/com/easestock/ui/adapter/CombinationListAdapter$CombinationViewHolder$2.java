/*
 * Click listener for a row's avatar area: it passes the holder's expertId to openExpertDetail and
 * sends no analytics event.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class CombinationListAdapter$CombinationViewHolder$2 implements View.OnClickListener {
    final CombinationListAdapter.CombinationViewHolder holder;
    final CombinationListAdapter adapter;

    CombinationListAdapter$CombinationViewHolder$2(CombinationListAdapter.CombinationViewHolder holder, CombinationListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // expertId is read when the click happens, so it holds whatever the last bind stored, "-1"
        // included.
        holder.openExpertDetail(holder.expertId);
    }
}
