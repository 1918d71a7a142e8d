/*
 * Binds the InvestmentCalendarActivity views by looking up each resource id in source through the
 * Finder and assigning the result to a field on the target. Six of the views also get a
 * DebouncingOnClickListener that forwards to target.onClick. The binding keeps its own references
 * to those six views so that unbind can detach their listeners. The constructor must run before
 * unbind, and unbind may be called only once, because it clears target and a second call throws.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.FixNestedScrollRecyclerView;

public class InvestmentCalendarActivity_ViewBinding<T extends InvestmentCalendarActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; the null check at the start of unbind relies on this to
   * detect a repeated call.
   */
  protected T target;

  /**
   * These private copies outlive the target's fields, which unbind nulls first, so the listeners
   * can still be removed afterwards.
   */
  private View backButtonView;

  private View selectDayView;

  private View selectTodayView;

  private View brokeTheNewsView;

  private View messageView;

  private View calendarGuideView;

  public InvestmentCalendarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.btm_User = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'btm_User'", ImageButton.class);
    // Clickable views are found once and then cast, because the same View object is needed both
    // for the typed field and for attaching the listener.
    view = finder.findRequiredView(source, R.id.button_back, "field 'btm_Back' and method 'onClick'");
    target.btm_Back = finder.castView(view, R.id.button_back, "field 'btm_Back'", ImageButton.class);
    backButtonView = view;
    // Every clickable view forwards to the same target.onClick with the clicked View, so the
    // activity must tell the sources apart itself; the debouncing base class suppresses rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'tv_textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.mTextMonth = finder.findRequiredViewAsType(source, R.id.text_month, "field 'mTextMonth'", TextView.class);
    target.mTextDayOfWeek = finder.findRequiredViewAsType(source, R.id.text_day_of_week, "field 'mTextDayOfWeek'", TextView.class);
    target.mTextYear = finder.findRequiredViewAsType(source, R.id.text_year, "field 'mTextYear'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_select_day, "field 'buttonSelectDay' and method 'onClick'");
    target.buttonSelectDay = finder.castView(view, R.id.button_select_day, "field 'buttonSelectDay'", LinearLayout.class);
    selectDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextDay = finder.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_select_today, "field 'buttonSelectToday' and method 'onClick'");
    target.buttonSelectToday = finder.castView(view, R.id.button_select_today, "field 'buttonSelectToday'", LinearLayout.class);
    selectTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.button_broke_the_news, "field 'buttonBrokeTheNews' and method 'onClick'");
    target.buttonBrokeTheNews = finder.castView(view, R.id.button_broke_the_news, "field 'buttonBrokeTheNews'", LinearLayout.class);
    brokeTheNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.button_message, "field 'buttonMessage' and method 'onClick'");
    target.buttonMessage = finder.castView(view, R.id.button_message, "field 'buttonMessage'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCalendar = finder.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendar'", MaterialCalendarView.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.list, "field 'mList'", FixNestedScrollRecyclerView.class);
    view = finder.findRequiredView(source, R.id.region_calendar_guide, "field 'mRegionCalendarGuide' and method 'onClick'");
    target.mRegionCalendarGuide = finder.castView(view, R.id.region_calendar_guide, "field 'mRegionCalendarGuide'", RelativeLayout.class);
    calendarGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails loudly on a second unbind instead of silently dereferencing the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's hold on the bound views once it no longer needs
    // them.
    target.btm_User = null;
    target.btm_Back = null;
    target.tv_textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.mTextMonth = null;
    target.mTextDayOfWeek = null;
    target.mTextYear = null;
    target.buttonSelectDay = null;
    target.mTextDay = null;
    target.buttonSelectToday = null;
    target.buttonBrokeTheNews = null;
    target.buttonMessage = null;
    target.mCalendar = null;
    target.mList = null;
    target.mRegionCalendarGuide = null;

    // Each anonymous listener captures target, so clearing it stops the view from keeping the
    // activity reachable; this must happen before the reference is nulled.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    selectDayView.setOnClickListener(null);
    selectDayView = null;
    selectTodayView.setOnClickListener(null);
    selectTodayView = null;
    brokeTheNewsView.setOnClickListener(null);
    brokeTheNewsView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    calendarGuideView.setOnClickListener(null);
    calendarGuideView = null;

    // Cleared last, so any later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
