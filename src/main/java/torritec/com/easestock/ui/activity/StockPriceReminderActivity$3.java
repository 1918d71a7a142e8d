/*
 * Positive button of the push-settings dialog: it closes the dialog, then opens
 * PushSettingActivity from the reminder activity so push settings can be changed.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class StockPriceReminderActivity$3 implements DialogInterface.OnClickListener {
    final StockPriceReminderActivity activity;
    
    StockPriceReminderActivity$3(final StockPriceReminderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        this.activity.startActivity(new Intent(this.activity, PushSettingActivity.class));
    }
}
