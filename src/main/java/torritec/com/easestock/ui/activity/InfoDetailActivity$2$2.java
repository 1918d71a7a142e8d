/*
 * Handler for the go-to-source link: a PDF source is downloaded and opened through
 * InfoDetailActivity.readOriginal, and any other source opens in URLDetailActivity titled with the
 * info_source string.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.util.StringUtil;

class InfoDetailActivity$2$2 implements View.OnClickListener {

    final InfoDetailActivity$2 outer;

    InfoDetailActivity$2$2(InfoDetailActivity$2 callback) {
        outer = callback;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtil.isBlank(outer.activity.infoDetail.getUrl()) && outer.activity.infoDetail.getUrl().toLowerCase().indexOf(".pdf") >= 0) {
            outer.activity.readOriginal();
        } else {
            Intent intent = new Intent();
            intent.setClass(outer.activity, URLDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", outer.activity.infoDetail.getUrl());
            bundle.putString("title", outer.activity.getString(R.string.info_source));
            bundle.putInt("url_type", 1);
            intent.putExtras(bundle);
            outer.activity.startActivityForResult(intent, 1);
        }
    }
}
