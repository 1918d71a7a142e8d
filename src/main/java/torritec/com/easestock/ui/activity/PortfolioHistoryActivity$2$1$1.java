/*
 * Click listener for one stock row in the history list. It opens the stock detail screen for the
 * stock captured when the row was bound, and passes that stock's id under the "stockId" extra.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.view.View;

import torritec.com.easestock.VO.StockListVO;

class PortfolioHistoryActivity$2$1$1
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(adapter.callback.activity, torritec.com.easestock.ui.activity.StockDetailActivity.class);
        intent.putExtra("stockId", stock.getStockId());
        adapter.callback.activity.startActivity(intent);
    }

    final PortfolioHistoryActivity$2$1 adapter;
    final StockListVO stock;

    PortfolioHistoryActivity$2$1$1(PortfolioHistoryActivity$2$1 adapter, StockListVO stock)
    {
        this.adapter = adapter;
        this.stock = stock;
    }
}
