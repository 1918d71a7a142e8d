/*
 * Forwards a debounced click on the back button to the activity's back handler, which finishes the
 * activity.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockPriceReminderActivity$$ViewInjector$2 extends DebouncingOnClickListener
{
    final StockPriceReminderActivity$$ViewInjector injector;
    final StockPriceReminderActivity target;
    
    StockPriceReminderActivity$$ViewInjector$2(final StockPriceReminderActivity$$ViewInjector injector, final StockPriceReminderActivity target) {
        this.injector = injector;
        this.target = target;
    }
    
    @Override
    public void doClick(final View view) {
        // The Butter Knife debouncing base class keeps rapid repeat taps from reaching this call.
        this.target.onBackButtonClicked();
    }
}
