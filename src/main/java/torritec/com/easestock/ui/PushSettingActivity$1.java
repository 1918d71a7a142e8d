/*
 * Keeps the midnight switch tied to the main push switch: whenever the push switch changes, the
 * midnight switch takes the same checked state and can be clicked only while push is on.
 */
package torritec.com.easestock.ui;

import android.widget.CompoundButton;

class PushSettingActivity$1 implements CompoundButton.OnCheckedChangeListener {
  final PushSettingActivity activity;

   PushSettingActivity$1(PushSettingActivity activity) {
     this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if(activity.mSwitchPush.isChecked()) {
        activity.mSwitchPushAtMidnight.setChecked(true);
        activity.mSwitchPushAtMidnight.setClickable(true);
    }
    if(!activity.mSwitchPush.isChecked()) {
        activity.mSwitchPushAtMidnight.setChecked(false);
        activity.mSwitchPushAtMidnight.setClickable(false);
    }
   }
}
