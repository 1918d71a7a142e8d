/*
 * Binds the investment calendar screen's views to the activity's fields and routes its clicks.
 * inject looks up each view by resource id in source, casts it and stores it on target. It then
 * attaches debounced listeners to six views, all forwarding to target.onButtonClick, which tells
 * them apart by view id. reset clears only the eight view fields; the listeners set by inject stay
 * on the views.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import torritec.com.easestock.R;

public class InvestmentCalendarActivity$$ViewInjector<T extends InvestmentCalendarActivity> implements ButterKnife.Injector<T> {


  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids fails here
   * with an error built from the quoted description, rather than leaving a null field for later
   * code to trip over.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
    target.mList = (RecyclerView) view;


    view = finder.castView(finder.findRequiredView(source, R.id.calendar, "field 'mCalendar'"), R.id.calendar, "field 'mCalendar'");
    target.mCalendar = (MaterialCalendarView) view;


    view = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) view;


    view = finder.castView(finder.findRequiredView(source, R.id.text_month, "field 'mTextMonth'"), R.id.text_month, "field 'mTextMonth'");
    target.mTextMonth = (TextView) view;


    view = finder.castView(finder.findRequiredView(source, R.id.text_day_of_week, "field 'mTextDayOfWeek'"), R.id.text_day_of_week, "field 'mTextDayOfWeek'");
    target.mTextDayOfWeek = (TextView) view;


    view = finder.castView(finder.findRequiredView(source, R.id.text_year, "field 'mTextYear'"), R.id.text_year, "field 'mTextYear'");
    target.mTextYear = (TextView) view;


    view = finder.castView(finder.findRequiredView(source, R.id.text_day, "field 'mTextDay'"), R.id.text_day, "field 'mTextDay'");
    target.mTextDay = (TextView) view;


    // The guide region is the one view that is both stored in a field and clickable. It is looked
    // up once, and that same view is cast for the field and given the listener, so its description
    // names both uses.
    view = finder.findRequiredView(source, R.id.region_calendar_guide, "field 'mRegionCalendarGuide' and method 'onClick'");
    target.mRegionCalendarGuide = (RelativeLayout) finder.castView(view, R.id.region_calendar_guide, "field 'mRegionCalendarGuide'");
    // The debouncing listener drops a click that arrives too close behind an earlier one, so a
    // quick double tap cannot run the same action twice, such as starting the same screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View view
      ) {
        target.onButtonClick(view);
      }
    });


    // The remaining buttons matter only for their clicks, so each gets a listener but no field.
    view = finder.findRequiredView(source, R.id.button_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View view
      ) {
        target.onButtonClick(view);
      }
    });


    view = finder.findRequiredView(source, R.id.button_select_day, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View view
      ) {
        target.onButtonClick(view);
      }
    });


    view = finder.findRequiredView(source, R.id.button_select_today, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View view
      ) {
        target.onButtonClick(view);
      }
    });


    view = finder.findRequiredView(source, R.id.button_broke_the_news, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View view
      ) {
        target.onButtonClick(view);
      }
    });


    view = finder.findRequiredView(source, R.id.button_message, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View view
      ) {
        target.onButtonClick(view);
      }
    });
  }

  /**
   * Sets each injected field back to null and does nothing else.
   */
  @Override public void reset(T target) {

    target.mList = null;


    target.mCalendar = null;


    target.mTextTitle = null;


    target.mTextMonth = null;


    target.mTextDayOfWeek = null;


    target.mTextYear = null;


    target.mTextDay = null;


    target.mRegionCalendarGuide = null;


  }
}
