/*
 * Click listener bound to the add-combination view: a debounced click calls searchCombination(),
 * which opens SearchActivity with search type 3 for picking a combination.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddInvestActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final AddInvestActivity$$ViewInjector injector;
  final AddInvestActivity target;

  AddInvestActivity$$ViewInjector$4(AddInvestActivity$$ViewInjector injector, AddInvestActivity target)
  {
    this.injector = injector;
    this.target = target;
  }

  public void doClick(View view)
  {
    this.target.searchCombination();
  }
}
