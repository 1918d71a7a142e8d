/*
 * Handles a tap on an info reference, which the adapter's bind attaches for reference type 6, by
 * opening InfoDetailActivity for that reference.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.InfoDetailActivity;

class LiveroomDetailAdapter$5 implements View.OnClickListener {
    final LiveroomDetailAdapter adapter;
    final Reference reference;
    
    LiveroomDetailAdapter$5(LiveroomDetailAdapter adapter, final Reference reference) {
        this.adapter = adapter;
        this.reference = reference;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity, InfoDetailActivity.class);
        Bundle bundle = new Bundle();
        // Unlike the other reference listeners, the id is put in unchanged with no String.valueOf,
        // since getInfoId already yields a String.
        bundle.putString("infoId", reference.getInfoId());
        intent.putExtras(bundle);
        adapter.activity.startActivityForResult(intent, 1);
    }
}
