/*
 * Click listener bound to the cancel view: each debounced click calls cancel() on the activity,
 * which then runs the activity's back-press handling.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddInvestActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final AddInvestActivity$$ViewInjector injector;
  final AddInvestActivity target;

  AddInvestActivity$$ViewInjector$1(AddInvestActivity$$ViewInjector injector, AddInvestActivity target)
  {
    this.injector = injector;
    this.target = target;
  }

  public void doClick(View view)
  {
    this.target.cancel();
  }
}
