/*
 * Negative button of the push-settings dialog; it only dismisses the dialog and leaves the
 * reminder switch and inputs unchanged.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;

class StockPriceReminderActivity$4 implements DialogInterface.OnClickListener {
    final StockPriceReminderActivity activity;
    
    StockPriceReminderActivity$4(final StockPriceReminderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
