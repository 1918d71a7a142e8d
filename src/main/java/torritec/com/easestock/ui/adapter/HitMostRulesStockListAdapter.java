/*
 * Adapter for HitRulesStock rows, which can have rule tag rows inserted between them. Both row
 * holders are registered here, and updateStocks passes hitMostRulesStockList to setItems.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;

import torritec.com.easestock.model.dto.HitMostRulesStockList;
import torritec.com.easestock.widget.ListAdapter;

public class HitMostRulesStockListAdapter extends ListAdapter {
    public HitMostRulesStockListAdapter(Activity activity) {
        super(activity, new ItemHolder[]{
                HitMostRulesStockViewHolder.hitMostRulesItemHolder,
                HitRulesTagViewHolder.itemHolder
        });
    }

    public void updateStocks(final HitMostRulesStockList list) {
        setItems(list.hitMostRulesStockList);
    }
}
