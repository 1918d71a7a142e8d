/*
 * Shows a calendar of investment events, with a list of the selected day's events and a dot on
 * days that have events. onCreate inflates the layout and injects the views. onPostCreate builds
 * the state, wires the calendar's page and date callbacks and the date picker, and loads the first
 * day's list. Jumps go through navigateToDay, and page changes come back through onMonthChanged,
 * which picks the new selection and reloads counts. Counts for a range around the month are merged
 * into eventDayMarks, which a dot decorator reads; list results can add further marks.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.CalendarUtils;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.CalendarEvent;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.adapter.CalendarEventListAdapter;
import torritec.com.easestock.util.StringUtil;

import rx.functions.Action1;

/**
 * 投资日历
 */
public class InvestmentCalendarActivity extends BaseActivity2 {

    /**
     * Action tags passed to subscribe with the count request and with the single day's list
     * request.
     */
    public static final String CALENDAR_EVENT_COUNT_ACTION = "get_calendar_event_count";
    public static final String CALENDAR_EVENT_LIST_ACTION = "get_calendar_event_list";

    private static final Logger logger = LoggerFactory.f();

    /**
     * Keys are days formatted by StringUtil.formatDayAsDash. Values are server counts, or 1 for a
     * day found to hold a special event. The decorator only checks whether a key is present, and
     * keys are added but never removed.
     */
    Map<String, Integer> eventDayMarks;

    @InjectView(R.id.list)
    RecyclerView mList;
    private CalendarEventListAdapter eventListAdapter;

    @InjectView(R.id.calendar)
    MaterialCalendarView mCalendar;

    private TimePickerView timePicker;

    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.text_month)
    TextView mTextMonth;
    @InjectView(R.id.text_day_of_week)
    TextView mTextDayOfWeek;

    @InjectView(R.id.text_year)
    TextView mTextYear;
    @InjectView(R.id.text_day)
    TextView mTextDay;

    @InjectView(R.id.region_calendar_guide)
    RelativeLayout mRegionCalendarGuide;
    private String[] weekdayNames;
    /**
     * Set by navigateToDay just before it moves the calendar to another page. onMonthChanged
     * clears it, and uses it to tell that jump apart from other page changes.
     */
    private CalendarDay pendingJumpDay;
    /**
     * onDateSelected compares a click against this to detect a day in another month.
     */
    private CalendarDay selectedDay;
    /**
     * Captured once in onPostCreate, so the today button returns to the day the screen was opened
     * on.
     */
    private CalendarDay today;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, InvestmentCalendarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_investment_calendar);

        ButterKnife.inject(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        eventDayMarks = new HashMap<>();
        mTextTitle.setText("投资日历");

        today = CalendarDay.a();
        mTextDay.setText(String.valueOf(today.d()));

        weekdayNames = getResources().getStringArray(R.array.weekdays);
        updateDateHeader(today);

        // The guide shows until it is tapped once. The tap stores guide=true in these same
        // preferences, so the guide stays hidden on later launches.
        SharedPreferences sharedPreferences = getSharedPreferences("calendar", Context.MODE_PRIVATE);
        boolean dismiss = sharedPreferences.getBoolean("guide", false);
        if (!dismiss) {
            mRegionCalendarGuide.setVisibility(View.VISIBLE);
        }

        mCalendar.setTopbarVisible(false);
        selectSingleDate(today);
        mCalendar.a((widget, date) -> onMonthChanged(widget, date));
        mCalendar.a((widget, date, selected) -> onDateSelected(widget, date, selected));

        mList.setLayoutManager(new LinearLayoutManager(this));
        eventListAdapter = new CalendarEventListAdapter(this);
        mList.setAdapter(eventListAdapter);

        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePicker.a("选择日期");
        timePicker.a(false);
        timePicker.b(true);
        timePicker.a(date -> jumpToDate(date));

        // Only the day's list is loaded here. The counts come from onResume, which runs after
        // onPostCreate.
        loadCalendarEventList(mCalendar.d());
    }

    /**
     * Decides the new selection from the cause of the page change: a pending jump, a change of
     * display mode, or an ordinary page change.
     */
    private void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        logger.b("onPageChanged:%s", date);

        if (pendingJumpDay != null) {
            logger.c("from fast jump");

            CalendarDay newSelectedDay = pendingJumpDay;
            pendingJumpDay = null;

            selectSingleDate(newSelectedDay);
            updateDateHeader(newSelectedDay);

            loadCalendarEventCount(newSelectedDay, true);
        } else {

            // mCalendar.l holds the CalendarMode last seen here. When a() returns a different one,
            // the change came from switching mode, so l is updated and the current selection is
            // navigated to again instead of picking a new day.
            if (mCalendar.l != mCalendar.a()) {
                logger.c("from switch display mode");

                mCalendar.l = mCalendar.a();
                navigateToDay(mCalendar.d());

            } else {
                logger.c("from change page");

                CalendarDay newSelectedDay;
                CalendarDay selected = mCalendar.d();
                CalendarDay currentDay = mCalendar.o();
                // In month mode the new day keeps the selection's d() value on the shown page,
                // capped at lastDay's; for example, 31 becomes 30 when lastDay.d() is 30.
                if (mCalendar.a() == CalendarMode.MONTHS) {
                    CalendarDay lastDay = mCalendar.p();
                    int day = selected.d();
                    if (lastDay.d() < day) {
                        day = lastDay.d();
                    }
                    newSelectedDay = CalendarDay.a(currentDay.b(), currentDay.c(), day);

                    selectSingleDate(newSelectedDay);
                } else {
                    // The calendar is set from the old selection only to read its weekday, then
                    // reset to currentDay and moved forward by that weekday minus one. An old
                    // selection on a Wednesday (DAY_OF_WEEK 4) gives currentDay plus 3 days.
                    Calendar calendar = CalendarUtils.a();
                    selected.c(calendar);
                    int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
                    currentDay.c(calendar);
                    calendar.add(calendar.DATE, weekDay - 1);

                    newSelectedDay = CalendarDay.a(calendar);
                    selectSingleDate(newSelectedDay);
                }
                updateDateHeader(newSelectedDay);
                loadCalendarEventCount(newSelectedDay, true);
            }
        }
    }

    /**
     * Only days becoming selected are handled; deselection callbacks are ignored.
     */
    private void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (selected) {
            logger.b("onDateClicked:%s,%s", date, selectedDay);

            // A click on a day whose c() differs from the current selection's in month mode goes
            // through navigateToDay, so the page moves and onMonthChanged finishes it. Any other
            // click is handled in place.
            if (selectedDay != null
                    && mCalendar.a() == CalendarMode.MONTHS // in month mode
                    && selectedDay.c() != date.c() // different month
                    ) {
                // 切换到新的月份，直接跳到相应的月
                navigateToDay(date);
            } else {
                selectedDay = date;

                updateDateHeader(selectedDay);
                loadCalendarEventList(selectedDay);

                Analytics.trackViewCalendarDetail(this);
            }
        }
    }

    private void jumpToDate(Date date) {
        Analytics.trackCalendarPickDate(this);
        navigateToDay(CalendarDay.a(date));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The count callback also reloads the list for the same day, so each resume refreshes both
        // the marks and the list.
        loadCalendarEventCount(mCalendar.d(), true);
    }

    @Override
    public void onBackPressed() {
        // Back is never passed to the superclass. It either goes to the picker's f() while its e()
        // is true, or finishes the activity.
        if (timePicker.e()) {
            timePicker.f();
        } else {
            finish();
        }
    }

    /**
     * One handler serves all six views wired by the injector, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.button_back, R.id.button_select_day, R.id.button_select_today, R.id.button_broke_the_news, R.id.button_message, R.id.region_calendar_guide})
    void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                break;

            case R.id.button_select_day:
                timePicker.d();
                break;

            case R.id.button_select_today:
                Analytics.trackCalendarToday(this);
                navigateToDay(today);
                break;

            case R.id.button_broke_the_news:
                Analytics.trackCalendarScoop(this);
                BrokeTheNewsActivity.start(this, getSelectedDay());
                break;

            case R.id.button_message:
                Analytics.trackCalendarMessages(this);
                CalendarEventMessageActivity.start(this);
                break;

            case R.id.region_calendar_guide:
                mRegionCalendarGuide.setVisibility(View.GONE);
                getSharedPreferences("calendar", Context.MODE_PRIVATE).edit().putBoolean("guide", true).apply();
                break;
        }
    }

    /**
     * Reads the selection from the calendar view, not from selectedDay.
     */
    public CalendarDay getSelectedDay() {
        return mCalendar.d();
    }

    /**
     * If the day is on another page, the calendar is moved and onMonthChanged does the rest. If it
     * is on the shown page, the selection, header and list are updated at once.
     */
    private void navigateToDay(CalendarDay date) {
        selectedDay = date;

        if (mCalendar.getCurrentPageIndex() != mCalendar.h(date)) {
            // the page change callback finishes the jump
            pendingJumpDay = date;
            // pendingJumpDay is assigned before this call so that it is already set when the page
            // callback reads it.
            mCalendar.b(date);
        } else {
            selectSingleDate(date);
            updateDateHeader(date);
            loadCalendarEventList(date);
        }
    }

    private void selectSingleDate(CalendarDay date) {
        logger.b("selectSingleDate:%s", date);
        mCalendar.g(date);
        selectedDay = date;
    }

    /**
     * The window runs from day 23 of the previous month to day 14 of the next, wrapping the year
     * at the ends. For month 1 of year Y it spans month 12 of Y-1 to month 2 of Y; for month 12 it
     * spans month 11 of Y to month 1 of Y+1.
     */
    private void loadCalendarEventCount(CalendarDay day, boolean notifyEventList) {
        logger.b("getCalendarEventCount:%s,%b", day, notifyEventList);

        int year = day.b();
        int month = day.f().get(Calendar.MONTH) + 1;
        int lastYear = year;
        int nextYear = year;
        if (month == 1) {
            lastYear--;
        }

        if (month == 12) {
            nextYear++;
        }

        // 限定获取前后两个月的日程
        int lastMonth = month == 1 ? 12 : month - 1;
        int nextMonth = month == 12 ? 1 : month + 1;
        // month was built as Calendar.MONTH plus one, so subtracting one returns to that numbering
        // for CalendarDay.a.
        CalendarDay rangeStart = CalendarDay.a(lastYear, lastMonth - 1, 23);
        CalendarDay rangeEnd = CalendarDay.a(nextYear, nextMonth - 1, 14);

        Action1<Map<String, Integer>> onNext;
        if (notifyEventList) {
            onNext = it -> onEventCountLoaded(day, it);
        } else {
            onNext = it -> applyEventCounts(it);
        }

        subscribe(domain.fetchCalendarEventCounts(rangeStart, rangeEnd), CALENDAR_EVENT_COUNT_ACTION, onNext);
    }

    /**
     * Counts are merged before the list loads, so updateEventList sees a day the counts already
     * marked and skips its own scan.
     */
    private void onEventCountLoaded(CalendarDay day, Map<String, Integer> it) {
        applyEventCounts(it);
        loadCalendarEventList(day);
    }

    /**
     * Start and end are the same day, and the day is carried into the callback, so the result is
     * shown and marked for the day that was requested.
     */
    private void loadCalendarEventList(CalendarDay day) {
        subscribe(domain.fetchCalendarEvents(day, day), CALENDAR_EVENT_LIST_ACTION, (List<CalendarEvent>it) -> onEventListLoaded(day, it));
    }

    @SuppressWarnings("unused")
    final void onEventListLoaded(CalendarDay day, List<CalendarEvent> data) {
        updateEventList(day, data);
    }

    private void updateEventList(CalendarDay day, List<CalendarEvent> data) {
        // 如果是特殊事件(重磅、突发），需要更新当日的标记
        String key = StringUtil.formatDayAsDash(day);
        // The scan runs only for a non-empty result on a day not yet in eventDayMarks.
        if (data != null && !data.isEmpty() && (!eventDayMarks.containsKey(key))) {
            boolean applyDecorator = false;
            for (CalendarEvent it : data) {
                if (it.eventTag.equals("重磅") || it.eventTag.equals("突发")) {
                    applyDecorator = true;
                    break;
                }
            }

            if (applyDecorator) {
                eventDayMarks.put(key, 1);
                mCalendar.l();
            }
        }

        // The adapter gets the data even when it is null or empty, so the list always reflects the
        // last loaded day.
        eventListAdapter.setEvents(data);
        eventListAdapter.notifyDataSetChanged();
    }

    private void applyEventCounts(Map<String, Integer> it) {
        // Merging keeps the marks from earlier ranges and from updateEventList.
        eventDayMarks.putAll(it);

        mCalendar.k();

        mCalendar.a(new DayViewDecorator() {
            @Override
            public boolean a(CalendarDay day) {
                String key = StringUtil.formatDayAsDash(day);
                return eventDayMarks.containsKey(key);
            }

            @Override
            public void a(DayViewFacade view) {
                int color = getResources().getColor(R.color.red);
                DotSpan dc = new DotSpan(6.0f, color);
                view.a(dc);
            }
        });
    }

    /**
     * mTextDay is set only in onPostCreate, so it keeps showing today's number while this header
     * changes.
     */
    private void updateDateHeader(CalendarDay day) {
        int year = day.b();
        mTextYear.setText(year + "年");
        int month = day.f().get(Calendar.MONTH) + 1;
        mTextMonth.setText(month + "月");
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so R.array.weekdays needs
        // seven names starting with Sunday's.
        int dayOfWeek = day.f().get(Calendar.DAY_OF_WEEK);
        mTextDayOfWeek.setText("星期" + weekdayNames[dayOfWeek - 1]);
    }
}
