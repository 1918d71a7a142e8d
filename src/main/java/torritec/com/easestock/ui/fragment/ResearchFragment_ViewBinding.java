/*
 * Connects the twelve view fields of a ResearchFragment to views looked up by id in a source
 * object. unbind clears them again so the fragment stops referring to those views.
 */
package torritec.com.easestock.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CrossView;

public class ResearchFragment_ViewBinding<T extends ResearchFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through findRequiredViewAsType with the resource id, a field description for
   * its message and the expected class. The two CrossView fields use the app's own widget type.
   */
  public ResearchFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.increaseWeek = finder.findRequiredViewAsType(source, R.id.increase_week, "field 'increaseWeek'", TextView.class);
    target.increaseWeekRate = finder.findRequiredViewAsType(source, R.id.increase_week_rate, "field 'increaseWeekRate'", TextView.class);
    target.increaseMonth = finder.findRequiredViewAsType(source, R.id.increase_month, "field 'increaseMonth'", TextView.class);
    target.increaseMonthRate = finder.findRequiredViewAsType(source, R.id.increase_month_rate, "field 'increaseMonthRate'", TextView.class);
    target.increaseHalfOfYear = finder.findRequiredViewAsType(source, R.id.increase_halfOfYear, "field 'increaseHalfOfYear'", TextView.class);
    target.increaseHalfOfYearRate = finder.findRequiredViewAsType(source, R.id.increase_halfOfYear_rate, "field 'increaseHalfOfYearRate'", TextView.class);
    target.kanduoCrossview = finder.findRequiredViewAsType(source, R.id.kanduo_crossview, "field 'kanduoCrossview'", CrossView.class);
    target.kankongCrossview = finder.findRequiredViewAsType(source, R.id.kankong_crossview, "field 'kankongCrossview'", CrossView.class);
    target.tv_kangduoTag = finder.findRequiredViewAsType(source, R.id.kangduoTag, "field 'tv_kangduoTag'", TextView.class);
    target.tv_kangkongTag = finder.findRequiredViewAsType(source, R.id.kangkongTag, "field 'tv_kangkongTag'", TextView.class);
    target.txtUpdatetime = finder.findRequiredViewAsType(source, R.id.txt_updatetime, "field 'txtUpdatetime'", TextView.class);
    target.stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'stick'", ImageView.class);
  }

  /**
   * Clears all twelve fields and then the target, so the binding can be released only once.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.increaseWeek = null;
    target.increaseWeekRate = null;
    target.increaseMonth = null;
    target.increaseMonthRate = null;
    target.increaseHalfOfYear = null;
    target.increaseHalfOfYearRate = null;
    target.kanduoCrossview = null;
    target.kankongCrossview = null;
    target.tv_kangduoTag = null;
    target.tv_kangkongTag = null;
    target.txtUpdatetime = null;
    target.stick = null;

    // Dropping the target last is what lets the null check above detect repeat calls.
    this.target = null;
  }
}
