/*
 * Binds the rules holder. The tag layout is written straight into the holder's
 * mTagsImportantStockRules field, and two buttons get debounced listeners that both call the
 * holder's onClick. unbind reverses this: it clears the holder field, removes both listeners and
 * nulls target last.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zhy.view.flowlayout.TagFlowLayout;

import torritec.com.easestock.R;

public class StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding<T extends StockMarketAdapter.ImportantStockRulesViewHolder> implements Unbinder {
  protected T target;

  private View buttonToRulesActivity;

  private View buttonToRulesActivity2;

  public StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // This lookup checks the type as well as the id, so it throws if tags_stock_rules is missing
    // or is not a TagFlowLayout.
    target.mTagsImportantStockRules = finder.findRequiredViewAsType(source, R.id.tags_stock_rules, "field 'mTagsImportantStockRules'", TagFlowLayout.class);
    view = finder.findRequiredView(source, R.id.button_to_important_stock_rules_activity, "method 'onClick'");
    buttonToRulesActivity = view;
    view.setOnClickListener(new StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding$1(this, target));
    view = finder.findRequiredView(source, R.id.button_to_important_stock_rules_activity_2, "method 'onClick'");
    buttonToRulesActivity2 = view;
    view.setOnClickListener(new StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTagsImportantStockRules = null;

    // Each listener holds the holder, so removing the listeners first stops the buttons from
    // keeping the holder reachable once unbound.
    buttonToRulesActivity.setOnClickListener(null);
    buttonToRulesActivity = null;
    buttonToRulesActivity2.setOnClickListener(null);
    buttonToRulesActivity2 = null;

    this.target = null;
  }
}
