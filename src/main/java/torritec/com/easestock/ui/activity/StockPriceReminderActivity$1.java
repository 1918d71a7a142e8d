/*
 * Watches the three target inputs and turns the reminder switch on once any of them holds
 * non-blank text that differs from the value last loaded into the activity. It ignores which field
 * fired and rereads all three inputs each time.
 */
package torritec.com.easestock.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.util.StringUtil;

class StockPriceReminderActivity$1 implements TextWatcher
{
    final StockPriceReminderActivity activity;
    
    StockPriceReminderActivity$1(final StockPriceReminderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(final Editable s) {
    }
    
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }
    
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        final String risePrice = this.activity.mInputStockTargetRisePrice.getText().toString();
        final String fallPrice = this.activity.mInputStockTargetFallPrice.getText().toString();
        final String changeRatio = this.activity.mInputStockTargetPriceChangeRatio.getText().toString();
        // Returns only when every input is blank or equal to its loaded value; e.g. loaded rise
        // "10.5" and typed "10.6" fails the check, so the switch turns on. A null loaded value
        // never equals typed text.
        if ((StringUtil.isBlank(risePrice) || risePrice.equals(this.activity.targetRisePrice)) && (StringUtil.isBlank(fallPrice) || fallPrice.equals(this.activity.targetFallPrice)) && (StringUtil.isBlank(changeRatio) || changeRatio.equals(this.activity.targetPriceChangeRatio))) {
            return;
        }
        // If the switch is already on this changes nothing, and no checked-change listener fires.
        this.activity.mSwitchStockPriceReminder.setChecked(true);
    }
}
