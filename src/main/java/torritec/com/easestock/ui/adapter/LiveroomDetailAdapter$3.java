/*
 * Handles a tap on a topic's stock reference, which the adapter's bind attaches for reference type
 * 3, by starting StockDetailActivity from the adapter's activity with the stock id.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.StockDetailActivity;

class LiveroomDetailAdapter$3 implements View.OnClickListener {
    final LiveroomDetailAdapter adapter;
    final Reference reference;
    
    LiveroomDetailAdapter$3(LiveroomDetailAdapter adapter, final Reference reference) {
        this.adapter = adapter;
        this.reference = reference;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity, StockDetailActivity.class);
        Bundle bundle = new Bundle();
        // The stock id is sent as text under the key stockId, converted with String.valueOf
        // whatever its getter's type.
        bundle.putString("stockId", String.valueOf(reference.getStockId()));
        intent.putExtras(bundle);
        adapter.activity.startActivityForResult(intent, 1);
    }
}
