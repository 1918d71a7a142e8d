/*
 * Handles a tap on a topic's combination reference, which the adapter's bind attaches for
 * reference type 2, by starting CombinationDetailActivity from the adapter's activity with the
 * combination id.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;

class LiveroomDetailAdapter$2 implements View.OnClickListener {
    final LiveroomDetailAdapter adapter;
    final Reference reference;
    
    LiveroomDetailAdapter$2(LiveroomDetailAdapter adapter, final Reference reference) {
        this.adapter = adapter;
        this.reference = reference;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity, CombinationDetailActivity.class);
        Bundle bundle = new Bundle();
        // The combination id travels as text under the key combinationId, the name the detail
        // screen reads it by.
        bundle.putString("combinationId", String.valueOf(reference.getCombinationId()));
        intent.putExtras(bundle);
        // Started for a result with request code 1, like the adapter's other launches.
        adapter.activity.startActivityForResult(intent, 1);
    }
}
