/*
 * Handles a tap on a topic's theme reference, which the adapter's bind attaches for reference type
 * 1, by starting ThemeDetailActivity from the adapter's activity with the theme id.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;

class LiveroomDetailAdapter$1 implements View.OnClickListener {
    final LiveroomDetailAdapter adapter;
    final Reference reference;
    
    LiveroomDetailAdapter$1(LiveroomDetailAdapter adapter, final Reference reference) {
        this.adapter = adapter;
        this.reference = reference;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity, ThemeDetailActivity.class);
        Bundle bundle = new Bundle();
        // The id goes in as text under the key themeId, converted with String.valueOf whatever
        // type the getter returns.
        bundle.putString("themeId", String.valueOf(reference.getThemeId()));
        intent.putExtras(bundle);
        // Request code 1 is the code every launch in this adapter uses.
        adapter.activity.startActivityForResult(intent, 1);
    }
}
