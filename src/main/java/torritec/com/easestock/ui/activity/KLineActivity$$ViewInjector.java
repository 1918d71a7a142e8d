/*
 * Binds three KLineActivity fields from layout ids. inject looks up each required view, casts it
 * to the field's type and assigns it. reset sets the same three fields back to null so the
 * activity stops holding those views.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class KLineActivity$$ViewInjector<T extends KLineActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.id_bt_plus, "field 'mBtm_Plus'");
    target.mBtm_Plus = finder.castView(view, R.id.id_bt_plus, "field 'mBtm_Plus'");
    view = finder.findRequiredView(source, R.id.id_bt_subtract, "field 'mBtm_Subtract'");
    target.mBtm_Subtract = finder.castView(view, R.id.id_bt_subtract, "field 'mBtm_Subtract'");
    view = finder.findRequiredView(source, R.id.id_bt_ll, "field 'mll_BtmGrounp'");
    target.mll_BtmGrounp = finder.castView(view, R.id.id_bt_ll, "field 'mll_BtmGrounp'");
  }

  @Override
  public void reset(T target) {
    target.mBtm_Plus = null;
    target.mBtm_Subtract = null;
    target.mll_BtmGrounp = null;
  }
}
