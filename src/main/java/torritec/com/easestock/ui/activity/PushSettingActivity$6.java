/*
 * Listener for the expert topic switch that saves setting 6 through the presenter, 1 when on and 0
 * when off. The state is read from the switch itself rather than from the callback argument.
 */
package torritec.com.easestock.ui.activity;

import android.widget.CompoundButton;

class PushSettingActivity$6
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(activity.mSwitchExpertTopic.isChecked())
            activity.presenter.saveSwitch(6, 1);
        else
        if(!activity.mSwitchExpertTopic.isChecked())
        {
            activity.presenter.saveSwitch(6, 0);
        }
    }

    final PushSettingActivity activity;

    PushSettingActivity$6(PushSettingActivity activity)
    {
        this.activity = activity;
    }
}
