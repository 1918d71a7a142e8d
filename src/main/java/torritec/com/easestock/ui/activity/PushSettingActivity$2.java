/*
 * Listener for the midnight switch that saves setting 2 through the presenter: 0 when the switch
 * is on, 1 when it is off. The state is read from the switch itself, not from the isChecked
 * argument.
 */
package torritec.com.easestock.ui.activity;

import android.widget.CompoundButton;

class PushSettingActivity$2
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    // The saved value is the inverse of this switch's state
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(activity.mSwitchPushAtMidnight.isChecked())
            activity.presenter.saveSwitch(2, 0);
        else
        if(!activity.mSwitchPushAtMidnight.isChecked())
        {
            activity.presenter.saveSwitch(2, 1);
        }
    }

    final PushSettingActivity activity;

    PushSettingActivity$2(PushSettingActivity activity)
    {
        this.activity = activity;
    }
}
