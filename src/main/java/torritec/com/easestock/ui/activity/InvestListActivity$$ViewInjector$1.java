package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back-button click registered by the injector. The debouncing base class ignores extra clicks
 * until it re-enables itself on the main thread, then calls onBackClicked, which goes back.
 */
class InvestListActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final InvestListActivity$$ViewInjector injector;

  final InvestListActivity target;

  InvestListActivity$$ViewInjector$1(InvestListActivity$$ViewInjector injector, InvestListActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    this.target.onBackClicked();
  }
}
