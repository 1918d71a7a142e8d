/*
 * Click listener for the back button that calls onBackButtonClicked on the held settings activity.
 * Being a DebouncingOnClickListener, it ignores a rapid repeat click.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final SettingActivity$$ViewInjector injector;
    final SettingActivity activity;

    SettingActivity$$ViewInjector$1(SettingActivity$$ViewInjector injector, SettingActivity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.onBackButtonClicked();
    }
}
