/*
 * Click listener for a stock reference: it opens StockDetailActivity and passes the reference's
 * stock id, converted to a string, under the stockId key.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$34 implements View.OnClickListener {
   final TopicDetailActivity activity;
   final Reference reference;

   TopicDetailActivity$34(TopicDetailActivity activity, Reference reference) {
      this.activity = activity;
      this.reference = reference;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      intent.setClass(this.activity.activity, StockDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("stockId", String.valueOf(this.reference.getStockId()));
      intent.putExtras(bundle);
      // Started with request code 1 from the activity field, so the result returns to the topic
      // page.
      this.activity.activity.startActivityForResult(intent, 1);
   }
}
