/*
 * Forwards a debounced click on the title bar's right-hand text button to the activity's submit
 * handler, keeping the injector and target it was built with.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockPriceReminderActivity$$ViewInjector$1 extends DebouncingOnClickListener
{
    final StockPriceReminderActivity$$ViewInjector injector;
    final StockPriceReminderActivity target;
    
    StockPriceReminderActivity$$ViewInjector$1(final StockPriceReminderActivity$$ViewInjector injector, final StockPriceReminderActivity target) {
        this.injector = injector;
        this.target = target;
    }
    
    @Override
    public void doClick(final View view) {
        // Each click submits the switch state and all three inputs as they stand, even when
        // nothing was edited.
        this.target.onSubmitButtonClicked();
    }
}
