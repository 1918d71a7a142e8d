/*
 * Listener for the stock switch that saves setting 5 through the presenter, 1 when on and 0 when
 * off. The state is read from the switch itself rather than from the callback argument.
 */
package torritec.com.easestock.ui.activity;

import android.widget.CompoundButton;

class PushSettingActivity$5
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(activity.mSwitchStock.isChecked())
            activity.presenter.saveSwitch(5, 1);
        else
        if(!activity.mSwitchStock.isChecked())
        {
            activity.presenter.saveSwitch(5, 0);
        }
    }

    final PushSettingActivity activity;

    PushSettingActivity$5(PushSettingActivity activity)
    {
        this.activity = activity;
    }
}
