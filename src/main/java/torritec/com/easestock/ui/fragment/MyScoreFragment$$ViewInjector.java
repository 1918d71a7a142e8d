/*
 * Binds the views of the score screen's layout into the fields of a MyScoreFragment and wires six
 * click handlers to its methods, following the ButterKnife injector contract. inject runs once per
 * inflated view: it looks each id up in source and casts the view to the field's declared type.
 * reset later clears the eleven view fields so the fragment no longer holds views that were
 * destroyed. Every lookup is required, so the layout must contain each listed id.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MyScoreFragment$$ViewInjector<T extends torritec.com.easestock.ui.fragment.MyScoreFragment> implements ButterKnife.Injector<T> {
  /**
   * For each id, findRequiredView fails with the quoted description naming the field or method if
   * the view is absent, and castView converts the view to the declared field type. The local view
   * variable is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.score_value, "field 'mScoreValue'");
    target.mScoreValue = finder.castView(view, R.id.score_value, "field 'mScoreValue'");
    view = finder.findRequiredView(source, R.id.income_value, "field 'mIncomeValue'");
    target.mIncomeValue = finder.castView(view, R.id.income_value, "field 'mIncomeValue'");
    view = finder.findRequiredView(source, R.id.outcome_value, "field 'mOutcomeValue'");
    target.mOutcomeValue = finder.castView(view, R.id.outcome_value, "field 'mOutcomeValue'");
    view = finder.findRequiredView(source, R.id.every_day_task, "field 'mEveryDayTask'");
    target.mEveryDayTask = finder.castView(view, R.id.every_day_task, "field 'mEveryDayTask'");
    view = finder.findRequiredView(source, R.id.add_invest_value, "field 'mAddInvestValue'");
    target.mAddInvestValue = finder.castView(view, R.id.add_invest_value, "field 'mAddInvestValue'");
    view = finder.findRequiredView(source, R.id.invite_value, "field 'mInviteValue'");
    target.mInviteValue = finder.castView(view, R.id.invite_value, "field 'mInviteValue'");
    view = finder.findRequiredView(source, R.id.beginner_value, "field 'mBeginnerValue'");
    target.mBeginnerValue = finder.castView(view, R.id.beginner_value, "field 'mBeginnerValue'");
    view = finder.findRequiredView(source, R.id.beginner_task_tx, "field 'mBeginnerTaskTx'");
    target.mBeginnerTaskTx = finder.castView(view, R.id.beginner_task_tx, "field 'mBeginnerTaskTx'");
    view = finder.findRequiredView(source, R.id.add_invest_tx, "field 'mAddInvestTx'");
    target.mAddInvestTx = finder.castView(view, R.id.add_invest_tx, "field 'mAddInvestTx'");
    view = finder.findRequiredView(source, R.id.invite_tx, "field 'mInviteTx'");
    target.mInviteTx = finder.castView(view, R.id.invite_tx, "field 'mInviteTx'");
    view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
    // DebouncingOnClickListener ignores further clicks that arrive before its pending click has
    // been dispatched, so a quick double tap calls the target method once. The five row handlers
    // below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    // The ids ending in _ll are bound only to methods, never to fields, so the fragment never
    // reads these containers directly.
    view = finder.findRequiredView(source, R.id.income_ll, "method 'onIncomeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onIncomeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.outcome_ll, "method 'onOutcomeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOutcomeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.beginner_task_ll, "method 'onBeginnerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBeginnerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.add_invest_ll, "method 'onAddInvestClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddInvestClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.invite_ll, "method 'onInviteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onInviteClicked();
      }
    });
  }
  /**
   * Only the fields are cleared; the click listeners stay on the views, which are discarded with
   * the layout. The fragment calls this from onDestroyView.
   */
  @Override public void reset(T target) {
    target.mTextTitle = null;
    target.mScoreValue = null;
    target.mIncomeValue = null;
    target.mOutcomeValue = null;
    target.mEveryDayTask = null;
    target.mAddInvestValue = null;
    target.mInviteValue = null;
    target.mBeginnerValue = null;
    target.mBeginnerTaskTx = null;
    target.mAddInvestTx = null;
    target.mInviteTx = null;
  }
}
