// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView (the build the app calls,
// one-letter members as its callers use them): a month or week grid of day cells.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MaterialCalendarView extends LinearLayout {
    private static final int TILE_SIZE_DP = 44;

    /** Display mode the app last handled; the app reads and writes it. */
    public CalendarMode l = CalendarMode.MONTHS;

    private final int tileSize;
    private final int selectionColor;
    private final LinearLayout topbar;
    private final TextView title;
    private final LinearLayout[] rows = new LinearLayout[6];
    private final TextView[][] cells = new TextView[6][7];
    private final CalendarDay[][] cellDays = new CalendarDay[6][7];
    private final ColorStateList textColors;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final GestureDetector swipeDetector;
    private CalendarMode mode = CalendarMode.MONTHS;
    /** first day of the shown page */
    private CalendarDay current;
    private CalendarDay selected;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private boolean topbarVisible = true;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tileSize = (int) (TILE_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        TypedValue accent = new TypedValue();
        boolean hasAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
        selectionColor = hasAccent ? accent.data : Color.GRAY;

        topbar = addRow();
        TextView previous = newCell("\u2039", tileSize);
        previous.setOnClickListener(v -> turnPage(-1));
        title = newCell(null, 0);
        TextView next = newCell("\u203a", tileSize);
        next.setOnClickListener(v -> turnPage(1));
        topbar.addView(previous);
        topbar.addView(title);
        topbar.addView(next);

        LinearLayout weekdays = addRow();
        // Weekday names are always Chinese here, and so is the title set in showPage. The library
        // formats both in the device's default locale.
        String[] names = DateFormatSymbols.getInstance(Locale.CHINESE).getShortWeekdays(); // the app's language
        for (int i = 0; i < 7; i++) {
            weekdays.addView(newCell(names[Calendar.SUNDAY + i], 0));
        }
        for (int r = 0; r < 6; r++) {
            rows[r] = addRow();
            for (int c = 0; c < 7; c++) {
                final int row = r, col = c;
                cells[r][c] = newCell(null, 0);
                cells[r][c].setOnClickListener(v -> onDayClicked(cellDays[row][col]));
                rows[r].addView(cells[r][c]);
            }
        }
        textColors = cells[0][0].getTextColors();
        // A fling turns a whole page at once here. The library pages through a ViewPager, which
        // follows the finger and animates the turn.
        swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                turnPage(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        showPage(CalendarDay.a(), false, false);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tileSize));
        return row;
    }

    private TextView newCell(String text, int width) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setLayoutParams(new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, width == 0 ? 1f : 0f));
        return cell;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipeDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setTopbarVisible(boolean visible) {
        topbarVisible = visible;
        topbar.setVisibility(visible ? VISIBLE : GONE);
    }

    /** setOnMonthChangedListener */
    public void a(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /** setOnDateChangedListener */
    public void a(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    /** the display mode */
    public CalendarMode a() {
        return mode;
    }

    /** switches the display mode, showing the page of the selected (else the current) day */
    public void a(CalendarMode newMode) {
        if (newMode == null || newMode == mode) return;
        mode = newMode;
        showPage(selected != null ? selected : current, true, true);
    }

    /** sets the layout height in pixels */
    public void a(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** height of one week row with the headers */
    public int getMinHeight() {
        return heightFor(1);
    }

    /** height of a full month with the headers */
    public int getMaxHeight() {
        return heightFor(CalendarMode.MONTHS.visibleWeeksCount);
    }

    private int heightFor(int weekRows) {
        return getPaddingTop() + getPaddingBottom() + tileSize * ((topbarVisible ? 1 : 0) + 1 + weekRows);
    }

    public int getCurrentPageIndex() {
        return h(current);
    }

    /** index of the page that holds the day in the current mode */
    public int h(CalendarDay day) {
        if (mode == CalendarMode.MONTHS) return day.b() * 12 + day.c();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(day.b(), day.c(), day.d());
        long epochDay = Math.floorDiv(utc.getTimeInMillis(), 86400000L);
        // epoch day 3 (1970-01-04) is a Sunday, the first day of a week page
        return (int) Math.floorDiv(epochDay - 3, 7L);
    }

    /** setCurrentDate: turns to the page holding the day */
    public void b(CalendarDay day) {
        if (day != null) showPage(day, true, false);
    }

    /** the selected day, or null */
    public CalendarDay d() {
        return selected;
    }

    /** setSelectedDate: selects only this day, without notifying the listener */
    public void g(CalendarDay day) {
        selected = day;
        decorateCells();
    }

    /** first day of the shown page */
    public CalendarDay o() {
        return current;
    }

    /** last day of the shown month (or week) */
    public CalendarDay p() {
        Calendar calendar = current.f();
        if (mode == CalendarMode.MONTHS) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            calendar.add(Calendar.DATE, 6);
        }
        return CalendarDay.a(calendar);
    }

    /** addDecorator */
    public void a(DayViewDecorator decorator) {
        if (decorator == null) return;
        decorators.add(decorator);
        decorateCells();
    }

    /** removeDecorators */
    public void k() {
        decorators.clear();
        decorateCells();
    }

    /** invalidateDecorators: asks every decorator again */
    public void l() {
        decorateCells();
    }

    /**
     * Pages turn with no limit here. The library keeps paging between a minimum and a maximum
     * date.
     */
    private void turnPage(int delta) {
        Calendar calendar = current.f();
        if (mode == CalendarMode.MONTHS) {
            calendar.add(Calendar.MONTH, delta);
        } else {
            calendar.add(Calendar.DATE, 7 * delta);
        }
        showPage(CalendarDay.a(calendar), true, false);
    }

    private void showPage(CalendarDay day, boolean notify, boolean force) {
        Calendar calendar = day.f();
        if (mode == CalendarMode.MONTHS) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        }
        CalendarDay first = CalendarDay.a(calendar);
        boolean changed = force || !first.equals(current);
        current = first;
        // a month grid starts on the Sunday on or before the 1st
        calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int r = 0; r < 6; r++) {
            rows[r].setVisibility(r < mode.visibleWeeksCount ? VISIBLE : GONE);
            for (int c = 0; c < 7; c++) {
                cellDays[r][c] = CalendarDay.a(calendar);
                calendar.add(Calendar.DATE, 1);
            }
        }
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.CHINESE).format(current.f().getTime()));
        decorateCells();
        if (changed && notify && monthListener != null) {
            monthListener.onMonthChanged(this, current);
        }
    }

    private void decorateCells() {
        for (int r = 0; r < mode.visibleWeeksCount; r++) {
            for (int c = 0; c < 7; c++) {
                CalendarDay day = cellDays[r][c];
                DayViewFacade facade = new DayViewFacade();
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.a(day)) decorator.a(facade);
                }
                SpannableString text = new SpannableString(String.valueOf(day.d()));
                for (Object span : facade.spans) {
                    text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                TextView cell = cells[r][c];
                cell.setText(text);
                boolean isSelected = day.equals(selected);
                boolean otherMonth = mode == CalendarMode.MONTHS && day.c() != current.c();
                cell.setBackground(isSelected ? new SelectionDrawable(selectionColor) : null);
                if (isSelected) {
                    cell.setTextColor(Color.WHITE);
                } else if (otherMonth) {
                    cell.setTextColor(Color.LTGRAY);
                } else {
                    cell.setTextColor(textColors);
                }
            }
        }
    }

    private void onDayClicked(CalendarDay day) {
        selected = day;
        decorateCells();
        if (dateListener != null) dateListener.onDateSelected(this, day, true);
    }

    /** a filled circle centred in the cell */
    private static final class SelectionDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SelectionDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
