/*
 * Shows one CalendarEventChance item's review status, times, title and content. start puts the
 * item into the Intent. onCreate reads it from the Intent on a fresh launch, or from the saved
 * Bundle after recreation, and onSaveInstanceState writes it back under the same key.
 * onPostCreate, which runs after onCreate, fills the views through showEventStatus, so the item
 * must be present by then. Both the back button and the system back key finish the activity.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.CalendarEventChance;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.util.StringUtil;

public class MyCalendarEventStatusActivity extends BaseActivity2 {

    /**
     * Key shared by start, onCreate and onSaveInstanceState; if it changed in only one of them,
     * the lookup would find nothing and calendarEventChance would be null.
     */
    private static final String extraCalendarEventStatus = "extra_calendar_event_status";
    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.text_event_status)
    TextView mTextEventStatus;
    @InjectView(R.id.text_event_occur_time)
    TextView mTextEventOccurTime;
    @InjectView(R.id.text_event_end_time)
    TextView mTextEventEndTime;
    @InjectView(R.id.text_event_title)
    TextView mTextEventTitle;
    @InjectView(R.id.text_event_content)
    TextView mTextEventContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calendar_event_status);
        // Must follow setContentView so the injected ids are searched in the inflated layout.
        ButterKnife.inject(this);
        if (savedInstanceState == null) {
            calendarEventChance = getIntent().getParcelableExtra(extraCalendarEventStatus);
        } else {
            calendarEventChance = savedInstanceState.getParcelable(extraCalendarEventStatus);
        }
    }

    /**
     * Set in onCreate and read in showEventStatus; a null value would fail at the status switch.
     */
    private CalendarEventChance calendarEventChance;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // By this point ButterKnife.inject has run in onCreate, so mTextTitle is bound.
        mTextTitle.setText("我的爆料");
        showEventStatus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(extraCalendarEventStatus, calendarEventChance);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Entry point for callers: the item travels as a Parcelable extra under the shared key.
     */
    public static void start(Activity from, CalendarEventChance calendarEventChance) {
        Intent intent = new Intent(from, MyCalendarEventStatusActivity.class);
        intent.putExtra(MyCalendarEventStatusActivity.extraCalendarEventStatus, calendarEventChance);
        from.startActivity(intent);
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        finish();
    }

    private void showEventStatus() {
        // Status 0, 1 and 2 pick the background colour, text colour and label from auditing,
        // audit_approved and audit_not_approved. Any other value throws IllegalStateException and
        // stops the screen from opening.
        switch (calendarEventChance.status) {
            case 0:
                mTextEventStatus.setBackgroundColor(getResources().getColor(R.color.auditing));
                mTextEventStatus.setTextColor(getResources().getColor(R.color.g9));
                mTextEventStatus.setText("待审核");
                break;
            case 1:
                mTextEventStatus.setBackgroundColor(getResources().getColor(R.color.audit_approved));
                mTextEventStatus.setTextColor(getResources().getColor(R.color.c5));
                mTextEventStatus.setText("审核通过");
                break;
            case 2:
                mTextEventStatus.setBackgroundColor(getResources().getColor(R.color.audit_not_approved));
                mTextEventStatus.setTextColor(getResources().getColor(R.color.c3));
                // Only the rejected case appends the item's feedback after the fixed label.
                mTextEventStatus.setText("审核不通过："+calendarEventChance.feedback);
                break;
            default:
                throw new IllegalStateException("Should not go here");
        }
        // Both times go through StringUtil.toChineseDate before being shown after their fixed
        // labels.
        mTextEventOccurTime.setText("发生时间："+StringUtil.toChineseDate(calendarEventChance.beginDateTime));
        mTextEventEndTime.setText("结束时间："+StringUtil.toChineseDate(calendarEventChance.endDateTime));
        mTextEventTitle.setText(calendarEventChance.title);
        mTextEventContent.setText(calendarEventChance.content);
    }
}
