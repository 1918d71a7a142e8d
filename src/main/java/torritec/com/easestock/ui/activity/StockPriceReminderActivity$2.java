/*
 * Reacts to the reminder switch turning on by marking the state as user-chosen and asking the
 * presenter to check push switches; turning it off does nothing here.
 */
package torritec.com.easestock.ui.activity;

import android.widget.CompoundButton;

import torritec.com.easestock.ui.activity.presenter.StockPriceReminderPresenter;

class StockPriceReminderActivity$2 implements CompoundButton.OnCheckedChangeListener {
    final StockPriceReminderActivity activity;
    
    StockPriceReminderActivity$2(final StockPriceReminderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // userToggled is never cleared here, so every later settings load keeps the switch on.
        if (this.activity.mSwitchStockPriceReminder.isChecked()) {
            this.activity.userToggled = true;
            this.activity.presenter.checkPushSwitches();
        }
    }
}
