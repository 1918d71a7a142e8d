/*
 * On a click on the message tab, logs an analytics event, shows the message fragment and records
 * its tag as current; performClick from onCreate runs it too.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.service.Analytics;

class MyMessageActivity$5 implements View.OnClickListener {
  final  MyMessageActivity activity;

  MyMessageActivity$5( MyMessageActivity activity){
    
    this.activity = activity;
  }

  @Override
  public void onClick( View v){
    Analytics.trackNewsNotice( activity.context);
    activity.showMessageTab( v);
    activity.currentFragmentTag = MyMessageActivity.messageFragmentTag;
  }
}
