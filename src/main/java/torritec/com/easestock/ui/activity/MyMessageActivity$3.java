/*
 * On a click on the transfer tab, logs an analytics event, shows the transfer fragment and records
 * its tag as current; onCreate's performClick also runs this.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.service.Analytics;

class MyMessageActivity$3 implements View.OnClickListener {
  final  MyMessageActivity activity;

  MyMessageActivity$3( MyMessageActivity activity){
    
    this.activity = activity;
  }

  @Override
  public void onClick( View v){
    Analytics.trackNewsAdjustmentAlert( activity.context);
    activity.showTransferTab( v);
    activity.currentFragmentTag = MyMessageActivity.transferFragmentTag;
  }
}
