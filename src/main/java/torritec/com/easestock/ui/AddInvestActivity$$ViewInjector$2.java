/*
 * Click listener bound to the send view: each debounced click calls send2(), which checks the
 * title and content and starts the submit request.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddInvestActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final AddInvestActivity$$ViewInjector injector;
  final AddInvestActivity target;

  AddInvestActivity$$ViewInjector$2(AddInvestActivity$$ViewInjector injector, AddInvestActivity target)
  {
    this.injector = injector;
    this.target = target;
  }

  public void doClick(View view)
  {
    this.target.send2();
  }
}
