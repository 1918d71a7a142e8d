/*
 * Binds the nine view fields of a ScoreRecordListAdapter.ViewHolder to the views with matching ids
 * inside the given source, and clears them again. inject pairs each lookup with a cast to the
 * field's declared type, so the holder's TextView and LinearLayout fields are all filled in one
 * pass. reset sets each of those fields back to null so the holder no longer references the views.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class ScoreRecordListAdapter$ViewHolder$$ViewInjector<T extends ScoreRecordListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the quoted field description when its id is absent from
   * source, so the item layout must contain all nine ids.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.income_ll, "field 'mIncomeLl'");
    target.mIncomeLl = finder.castView(view, R.id.income_ll, "field 'mIncomeLl'");
    view = finder.findRequiredView(source, R.id.title2, "field 'mTitle2'");
    target.mTitle2 = finder.castView(view, R.id.title2, "field 'mTitle2'");
    view = finder.findRequiredView(source, R.id.score2, "field 'mScore2'");
    target.mScore2 = finder.castView(view, R.id.score2, "field 'mScore2'");
    view = finder.findRequiredView(source, R.id.order, "field 'mOrder'");
    target.mOrder = finder.castView(view, R.id.order, "field 'mOrder'");
    view = finder.findRequiredView(source, R.id.date2, "field 'mDate2'");
    target.mDate2 = finder.castView(view, R.id.date2, "field 'mDate2'");
    view = finder.findRequiredView(source, R.id.outcome_ll, "field 'mOutcomeLl'");
    target.mOutcomeLl = finder.castView(view, R.id.outcome_ll, "field 'mOutcomeLl'");
  }

  /**
   * Clears exactly the fields inject filled, in the same order.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mDate = null;
    target.mScore = null;
    target.mIncomeLl = null;
    target.mTitle2 = null;
    target.mScore2 = null;
    target.mOrder = null;
    target.mDate2 = null;
    target.mOutcomeLl = null;
  }
}
