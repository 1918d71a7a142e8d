/*
 * Click handler for one related-stock cell built in InfoDetailActivity$2.onSuccess; a tap opens
 * StockDetailActivity for that stock, passing its id under the "stockId" extra.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.RelatedStockListVO;

class InfoDetailActivity$2$1 implements View.OnClickListener {

    final InfoDetailActivity$2 outer;

    final RelatedStockListVO relatedStock;

    InfoDetailActivity$2$1(InfoDetailActivity$2 callback, RelatedStockListVO stock) {
        outer = callback;
        relatedStock = stock;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(outer.activity, StockDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("stockId", relatedStock.getStockId());
        intent.putExtras(bundle);
        // Started for a result with request code 1; InfoDetailActivity.onActivityResult ignores
        // the request code and checks only the result code.
        outer.activity.startActivityForResult(intent, 1);
    }
}
