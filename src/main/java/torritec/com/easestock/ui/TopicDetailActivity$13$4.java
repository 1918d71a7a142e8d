/*
 * Click handler for a stock reference card, created by the topic-detail callback with its
 * reference. It opens the stock detail screen, passing the reference's stock id as a string under
 * "stockId", and starts it through the activity for a result with request code 1.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$13$4 implements View.OnClickListener {
  TopicDetailActivity$13$4(TopicDetailActivity$13 callback, Reference reference) {
    this.callback = callback;
    this.reference = reference;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(callback.activity.activity, StockDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("stockId", String.valueOf(reference.getStockId()));
    intent.putExtras(bundle);
    callback.activity.activity.startActivityForResult(intent, 1);
  }
  final TopicDetailActivity$13 callback;
  final Reference reference;
}
