/*
 * Listener for the master push switch. On any change it reads the switch's current state, shows
 * the other options when on and hides them when off, and saves setting 1 through the presenter as
 * 1 for on or 0 for off.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class PushSettingActivity$1
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(activity.mSwitchPush.isChecked())
        {
            activity.mOtherLl.setVisibility(View.VISIBLE);
            activity.presenter.saveSwitch(1, 1);
        } else
        if(!activity.mSwitchPush.isChecked())
        {
            activity.mOtherLl.setVisibility(View.GONE);
            activity.presenter.saveSwitch(1, 0);
        }
    }

    final PushSettingActivity activity;

    PushSettingActivity$1(PushSettingActivity activity)
    {
        this.activity = activity;
    }
}
