/*
 * Debounced click listener that passes a tap on the back button to the target activity's close
 * method. The debouncing base class drops rapid repeat taps.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushSettingActivity$$ViewInjector$1 extends DebouncingOnClickListener
{

    @Override
    public void doClick(View p0)
    {
        target.close();
    }

    final PushSettingActivity$$ViewInjector injector;
    final PushSettingActivity target;

    PushSettingActivity$$ViewInjector$1(PushSettingActivity$$ViewInjector injector, PushSettingActivity target)
    {
        this.injector = injector;
        this.target = target;
    }
}
