/*
 * Handles a tap on a web-page reference, which the adapter's bind attaches for reference type 4,
 * by opening URLDetailActivity with a title, a url_type of 1 and the reference's URL.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.StringUtil;

class LiveroomDetailAdapter$4 implements View.OnClickListener {
    final LiveroomDetailAdapter adapter;
    final Reference reference;
    
    LiveroomDetailAdapter$4(LiveroomDetailAdapter adapter, final Reference reference) {
        this.adapter = adapter;
        this.reference = reference;
    }

    @Override
    public void onClick(View v) {
        //html
        Intent intent = new Intent();
        intent.setClass(adapter.activity, URLDetailActivity.class);
        Bundle bundle = new Bundle();
        // A blank reference title falls back to the info_tab string, so the detail screen always
        // receives a title to show.
        if (StringUtil.isBlank(reference.getTitle())) {
            bundle.putString("title", adapter.activity.getString(R.string.info_tab));
        } else {
            bundle.putString("title", reference.getTitle());
        }
        bundle.putInt("url_type", 1);
        // The URL is passed on exactly as the reference holds it.
        bundle.putString("url", reference.getUrl());
        intent.putExtras(bundle);
        adapter.activity.startActivityForResult(intent, 1);
    }
}
