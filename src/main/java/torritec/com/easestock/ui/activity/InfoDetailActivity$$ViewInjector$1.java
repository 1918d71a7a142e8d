/*
 * Click listener for the back button, attached in InfoDetailActivity$$ViewInjector.inject; each
 * accepted click calls InfoDetailActivity.back(), and the debouncing base class drops rapid repeat
 * clicks.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {

    final InfoDetailActivity$$ViewInjector injector;

    final InfoDetailActivity activity;

    InfoDetailActivity$$ViewInjector$1(InfoDetailActivity$$ViewInjector viewInjector,
                                       InfoDetailActivity target) {
        injector = viewInjector;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
