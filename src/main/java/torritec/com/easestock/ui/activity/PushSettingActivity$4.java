/*
 * Listener for the chatroom switch that saves setting 4 through the presenter, 1 when on and 0
 * when off. The state is read from the switch itself rather than from the callback argument.
 */
package torritec.com.easestock.ui.activity;

import android.widget.CompoundButton;

class PushSettingActivity$4
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(activity.mSwitchChatroom.isChecked())
            activity.presenter.saveSwitch(4, 1);
        else
        if(!activity.mSwitchChatroom.isChecked())
        {
            activity.presenter.saveSwitch(4, 0);
        }
    }

    final PushSettingActivity activity;

    PushSettingActivity$4(PushSettingActivity activity)
    {
        this.activity = activity;
    }
}
