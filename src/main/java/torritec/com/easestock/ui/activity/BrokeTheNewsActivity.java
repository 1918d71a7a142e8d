/*
 * Collects an occurrence day and an end day from a date picker, plus a title and content, and
 * submits them through domain.createCalendarEvent. The first day comes from the launching intent,
 * and the end day starts equal to it. Both days and the launch flag are written to instance state,
 * so recreation restores the user's picks. Views are injected in onCreate, and the picker is built
 * in onPostCreate. showTimePicker sets choosingEndTime, and onDateSelected later reads it to
 * decide which day a selection replaces. After a successful submit the screen shows a message and,
 * unless it was launched from the message screen, opens CalendarEventMessageActivity before
 * finishing.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

import torritec.com.easestock.R;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

import rx.functions.Action1;

/**
 * Screen for submitting a 爆料 entry with an occurrence day, an end day, a title and content, sent
 * through domain.createCalendarEvent.
 */
public class BrokeTheNewsActivity extends BaseActivity2 {

    /**
     * These keys name both the intent extras and the saved-state entries, so onCreate reads the
     * same names on either path.
     */
    private final static String EXTRA_COME_FROM_MESSAGE_ACTIVITY = "extra_come_from_message_activity";
    private final static String EXTRA_OCCUR_DATE = "extra_occur_date";
    private final static String EXTRA_END_DATE = "extra_end_date";

    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.text_occurrence_time)
    TextView mTextOccurrenceTime;
    @InjectView(R.id.text_end_time)
    TextView mTextEndTime;
    @InjectView(R.id.input_event_title)
    EditText mInputEventTitle;
    @InjectView(R.id.input_event_content)
    EditText mInputEventContent;

    /**
     * Tag passed to subscribe2 together with the submit request.
     */
    private static final String KEY_SUBMIT = "key_submit";

    private CalendarDay occurrenceDay;
    private CalendarDay endDay;
    private boolean comeFromMessageActivity;
    /**
     * Not saved in instance state, so after recreation it starts out false.
     */
    private boolean choosingEndTime;
    private TimePickerView timePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broke_the_news);
        ButterKnife.inject(this);
        // Saved state takes precedence over the intent, so a rotation keeps the chosen days
        // instead of resetting them to the launch day.
        if (savedInstanceState != null) {
            occurrenceDay = savedInstanceState.getParcelable(EXTRA_OCCUR_DATE);
            endDay = savedInstanceState.getParcelable(EXTRA_END_DATE);
            comeFromMessageActivity = savedInstanceState.getBoolean(EXTRA_COME_FROM_MESSAGE_ACTIVITY);
        } else {
            occurrenceDay = getIntent().getParcelableExtra(EXTRA_OCCUR_DATE);
            // Starting the end day equal to the occurrence day makes the initial range a single
            // day.
            endDay = occurrenceDay;
            comeFromMessageActivity = getIntent().getBooleanExtra(EXTRA_COME_FROM_MESSAGE_ACTIVITY, false);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mTextTitle.setText("爆料");
        mButtonTitleBarRightText.setText("提交");
        mButtonTitleBarRightText.setVisibility(View.VISIBLE);

        // The picker is built here, after onCreate has injected the views. onBackPressed and
        // showTimePicker both use timePicker, so they depend on this having run.
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePicker.a("选择日期");
        timePicker.a(false);
        timePicker.b(true);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                onDateSelected(date);
            }
        });
        // Fills both date labels once, before the user has picked anything.
        refreshDateViews();
    }

    /**
     * Example: after the end-time button is tapped, choosingEndTime is true, so the picked date
     * replaces endDay. clampEndDay may then pull it back to occurrenceDay. Clamping runs before
     * the refresh so that the labels show the final pair.
     */
    private void onDateSelected(Date date) {
        CalendarDay newDay = CalendarDay.from(date);
        if (!choosingEndTime) {
            occurrenceDay = newDay;
        } else {
            endDay = newDay;
        }
        clampEndDay();
        refreshDateViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_OCCUR_DATE, occurrenceDay);
        outState.putParcelable(EXTRA_END_DATE, endDay);
        outState.putBoolean(EXTRA_COME_FROM_MESSAGE_ACTIVITY, comeFromMessageActivity);
    }

    /**
     * The two-argument form passes true for comeFromMessageActivity, so a successful submit
     * finishes without opening the message screen.
     */
    public static void start(Activity fromActivity, CalendarDay day) {
        start(fromActivity, day, true);
    }

    public static void start(Activity fromActivity, CalendarDay day, boolean comeFromMessageActivity) {
        Intent intent = new Intent(fromActivity, BrokeTheNewsActivity.class);
        intent.putExtra(EXTRA_OCCUR_DATE, day);
        intent.putExtra(EXTRA_COME_FROM_MESSAGE_ACTIVITY, comeFromMessageActivity);
        fromActivity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When timePicker.e() is true, back calls timePicker.f() and the screen stays open.
        // Otherwise the activity finishes.
        if (timePicker.e()) {
            timePicker.f();
        } else {
            finish();
        }
    }

    @OnClick({R.id.button_end_time, R.id.button_occurrence_time, R.id.button_title_bar_right_text, R.id.button_back})
    public void onClick(View v) {
        // All four bound views arrive here. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.button_occurrence_time:
                showTimePicker(false);
                break;
            case R.id.button_end_time:
                showTimePicker(true);
                break;
            case R.id.button_back:
                finish();
                break;
            case R.id.button_title_bar_right_text:
                submitNews();
                break;
        }
    }

    private void showTimePicker(boolean withEndTime) {
        // This is recorded before the picker appears, so the next onDateSelected knows which day
        // to update.
        choosingEndTime = withEndTime;
        ActivityUtil.hideKeyboard(this);
        timePicker.d();
    }

    // submits the entered news for review
    private void submitNews() {
        // Both texts are read at the moment of submission and sent exactly as typed.
        String title = mInputEventTitle.getText().toString();
        String content = mInputEventContent.getText().toString();
        subscribe2(domain.createCalendarEvent(occurrenceDay, endDay, title, content), KEY_SUBMIT, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onSubmitSuccess(aVoid);
            }
        });
    }

    /**
     * With comeFromMessageActivity true, the screen only finishes and the caller's screen
     * reappears. With false, CalendarEventMessageActivity is started first.
     */
    private void onSubmitSuccess(Void aVoid) {
        showMessage("爆料已提交，请等待审核");
        if (!comeFromMessageActivity) {
            CalendarEventMessageActivity.start(this);
        }
        finish();
    }

    // clamps the end date to the occurrence date
    private void clampEndDay() {
        // This runs after every pick, so changing either day can trigger it. Example: if a new
        // occurrence day makes endDay.a(occurrenceDay) true, endDay becomes that same day and both
        // labels show one date.
        if (endDay.a(occurrenceDay)) {
            endDay = occurrenceDay;
        }
    }

    /**
     * Both labels are always rewritten together from the current fields through
     * StringUtil.formatDayAsChinese.
     */
    private void refreshDateViews() {
        mTextOccurrenceTime.setText(StringUtil.formatDayAsChinese(occurrenceDay));
        mTextEndTime.setText(StringUtil.formatDayAsChinese(endDay));
    }
}
