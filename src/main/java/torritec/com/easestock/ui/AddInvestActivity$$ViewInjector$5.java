/*
 * Click listener bound to the add-theme view: a debounced click calls searchTheme(), which opens
 * SearchActivity with search type 2 for picking a theme.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddInvestActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final AddInvestActivity$$ViewInjector injector;
  final AddInvestActivity target;

  AddInvestActivity$$ViewInjector$5(AddInvestActivity$$ViewInjector injector, AddInvestActivity target)
  {
    this.injector = injector;
    this.target = target;
  }

  public void doClick(View view)
  {
    this.target.searchTheme();
  }
}
