/*
 * Click listener for a whole CombinationListAdapter row: it first sends an analytics event through
 * the adapter's activity, then has the holder open the combination detail screen.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import torritec.com.easestock.service.Analytics;

class CombinationListAdapter$CombinationViewHolder$1 implements View.OnClickListener {
    final CombinationListAdapter.CombinationViewHolder holder;
    final CombinationListAdapter adapter;

    CombinationListAdapter$CombinationViewHolder$1(CombinationListAdapter.CombinationViewHolder holder, CombinationListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter is held only to reach its activity for this tracking call.
        Analytics.trackCombinationTab(adapter.activity);

        holder.openCombinationDetail();
    }
}
