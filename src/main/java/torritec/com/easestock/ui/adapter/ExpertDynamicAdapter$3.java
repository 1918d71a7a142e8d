/*
 * Opens the stock detail screen for one reference when clicked. It builds an explicit Intent for
 * StockDetailActivity carrying the reference's stock id as text, and starts it from the adapter's
 * activity for a result.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.StockDetailActivity;

class ExpertDynamicAdapter$3
  implements View.OnClickListener
{
  final ExpertDynamicAdapter adapter;
  final Reference reference;

  ExpertDynamicAdapter$3(ExpertDynamicAdapter adapter, Reference reference)
  {
    this.adapter = adapter;
    this.reference = reference;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.activity, StockDetailActivity.class);
    Bundle bundle = new Bundle();
    // The id is sent as a string under "stockId" because it passes through String.valueOf.
    bundle.putString("stockId", String.valueOf(this.reference.getStockId()));
    intent.putExtras(bundle);
    this.adapter.activity.startActivityForResult(intent, 1);
  }
}
