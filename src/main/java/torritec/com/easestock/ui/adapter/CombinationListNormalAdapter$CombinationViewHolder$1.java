/*
 * Click listener for a whole CombinationListNormalAdapter row: it sends an analytics event with
 * the adapter's activity first, then asks the holder to open the combination detail screen.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import torritec.com.easestock.service.Analytics;

class CombinationListNormalAdapter$CombinationViewHolder$1 implements View.OnClickListener {
    final CombinationListNormalAdapter.CombinationViewHolder holder;
    final CombinationListNormalAdapter adapter;

    CombinationListNormalAdapter$CombinationViewHolder$1(CombinationListNormalAdapter.CombinationViewHolder holder, CombinationListNormalAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter reference exists only to reach its activity for this tracking call.
        Analytics.trackCombinationTab(adapter.activity);

        holder.openCombinationDetail();
    }
}
