/*
 * On a click on the stock tab, logs an analytics event, shows the stock fragment and records its
 * tag as current; onCreate's performClick also runs this.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.service.Analytics;

class MyMessageActivity$4 implements View.OnClickListener {
  final  MyMessageActivity activity;

  MyMessageActivity$4( MyMessageActivity activity){
    
    this.activity = activity;
  }

  @Override
  public void onClick( View v){
    Analytics.trackNewsPriceAlert( activity.context);
    activity.showStockTab( v);
    activity.currentFragmentTag = MyMessageActivity.stockFragmentTag;
  }
}
