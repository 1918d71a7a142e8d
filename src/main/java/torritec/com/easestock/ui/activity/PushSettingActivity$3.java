/*
 * Listener for the combination switch that saves setting 3 through the presenter, 1 when on and 0
 * when off. The state is read from the switch itself rather than from the callback argument.
 */
package torritec.com.easestock.ui.activity;

import android.widget.CompoundButton;

class PushSettingActivity$3
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(activity.mSwitchCombination.isChecked())
            activity.presenter.saveSwitch(3, 1);
        else
        if(!activity.mSwitchCombination.isChecked())
        {
            activity.presenter.saveSwitch(3, 0);
        }
    }

    final PushSettingActivity activity;

    PushSettingActivity$3(PushSettingActivity activity)
    {
        this.activity = activity;
    }
}
