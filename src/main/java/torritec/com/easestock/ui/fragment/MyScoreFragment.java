/*
 * Shows the user's score page. Each time the fragment is shown it requests task info, then fills
 * the total score, a grid of daily tasks, the beginner task summary and two long-term task rows
 * from the result. View fields are bound by ButterKnife in onCreateView and cleared in
 * onDestroyView, and the click handlers open record, task or web detail activities. beginnerTasks
 * and beginnerDoneCount are written by the render pass and read later by onBeginnerClicked, so
 * that handler sees the data of the last load, or an empty list before any load. The host activity
 * saved in onAttach is used for back navigation and for the daily task click.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.TaskInfoVO;
import torritec.com.easestock.VO.TaskVO;
import torritec.com.easestock.base.base2.BaseFragment2;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.ScoreRecordListActivity;
import torritec.com.easestock.ui.activity.TaskAddInvestActivity;
import torritec.com.easestock.ui.activity.TaskBeginnerActivity;
import torritec.com.easestock.ui.activity.TaskInviteActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class MyScoreFragment extends BaseFragment2 {

    /**
     * The simple class name, used as the prefix of the subscription tag built in onFragmentShow.
     */
    public final String tagName = this.getClass().getSimpleName();
    /**
     * Application context captured at construction. It is used only for the screen width and for
     * dp-to-pixel conversion in the daily task grid.
     */
    private MyAppContext appContext51;

    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.score_value)
    TextView mScoreValue;
    @InjectView(R.id.income_value)
    TextView mIncomeValue;
    @InjectView(R.id.outcome_value)
    TextView mOutcomeValue;
    @InjectView(R.id.every_day_task)
    LinearLayout mEveryDayTask;
    @InjectView(R.id.add_invest_value)
    TextView mAddInvestValue;
    @InjectView(R.id.invite_value)
    TextView mInviteValue;
    @InjectView(R.id.beginner_value)
    TextView mBeginnerValue;

    @InjectView(R.id.beginner_task_tx)
    TextView mBeginnerTaskTx;
    @InjectView(R.id.add_invest_tx)
    TextView mAddInvestTx;
    @InjectView(R.id.invite_tx)
    TextView mInviteTx;

    /**
     * Replaced by the list from each load. Its size is the denominator of the beginner label and
     * of the completion check on click.
     */
    ArrayList<TaskVO> beginnerTasks = new ArrayList<>();
    int beginnerDoneCount = 0;

    /**
     * Set in onAttach; it is null until the fragment is attached.
     */
    Activity activity;

    public MyScoreFragment() {
        appContext51 = MyAppContext.instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_score, container, false);
        // Must run before any bound field is touched; after this call mTextTitle is non-null.
        ButterKnife.inject(this, view);
        mTextTitle.setText(getString(R.string.my_score));
        return view;
    }

    @OnClick(R.id.button_back)
    public void back() {
        activity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets all bound view fields back to null, so nothing may render into them until the next
        // onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onFragmentShow() {
        // Element 0 of a fresh stack trace is this method, so the tag becomes
        // "MyScoreFragment_onFragmentShow".
        String tagAtMethod = tagName + "_" + new Exception().getStackTrace()[0].getMethodName();
        // Passes the task info fetch, the tag, and onTaskInfoLoaded as the result handler to the
        // base class's subscribe.
        subscribe(domain.fetchTaskInfo(), tagAtMethod, this::onTaskInfoLoaded);
    }

    private void onTaskInfoLoaded(Object result) {
        // The result is cast without a check, so the fetch must deliver a TaskInfoVO.
        TaskInfoVO vo = (TaskInfoVO) result;
        beginnerTasks = vo.getBeginnerTaskList();
        renderTaskInfo(vo);
    }

    private void renderTaskInfo(final TaskInfoVO vo) {
        // A score of zero or below hides the number with INVISIBLE, which keeps its layout space.
        if (vo.getScore().getScore() > 0) {
            mScoreValue.setVisibility(View.VISIBLE);
            mScoreValue.setText(String.valueOf(vo.getScore().getScore()));
        } else {
            mScoreValue.setVisibility(View.INVISIBLE);
        }

        int childCount = mEveryDayTask.getChildCount();
        if (childCount > 0) {
            // Clears the rows of a previous render so that showing the fragment again does not
            // duplicate them. Removing from the last index down keeps each remaining index valid
            // while the count shrinks.
            for (int i = childCount; i > 0; i--) {
                mEveryDayTask.removeViewAt(i - 1);
            }
        }

        List<TaskVO> dailyTaskList = vo.getDailyTaskList();
        if (dailyTaskList != null) {
            // Tasks are laid out in rows of four. For example, 6 tasks give ceil(1.5) = 2 rows,
            // and the second row holds tasks 4 and 5.
            int groupCount = (int) Math.ceil(dailyTaskList.size() / 4.0);
            for (int i = 0; i < groupCount; i++) {

                // Each row is inflated without a parent and is attached to mEveryDayTask at the
                // end of the outer loop.
                View viewRow = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_list, null, false);
                LinearLayout container = (LinearLayout) viewRow.findViewById(R.id.container);

                for (int j = 0; j < 4; j++) {
                    // j + i*4 is the flat index into the list. Once it passes the end, the break
                    // stops the row early; with 6 tasks this happens at j = 2 in row 1.
                    if (j + i * 4 < dailyTaskList.size()) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_task, null, false);
                        LinearLayout taskDone = (LinearLayout) view.findViewById(R.id.task_done);
                        TextView score_small = (TextView) view.findViewById(R.id.score_small);
                        LinearLayout taskNonDone = (LinearLayout) view.findViewById(R.id.task_non_done);
                        TextView score_big = (TextView) view.findViewById(R.id.score_big);
                        TextView name = (TextView) view.findViewById(R.id.name);
                        TaskVO vo1 = dailyTaskList.get(j + i * 4);
                        if (vo1 != null) {
                            // isCompleted 1 shows the done panel with the small score, and 0 shows
                            // the open panel with the big score. Any other value leaves both
                            // panels as inflated and only sets the name.
                            if (vo1.getIsCompleted() == 1) {
                                taskDone.setVisibility(View.VISIBLE);
                                taskNonDone.setVisibility(View.GONE);
                                score_small.setText(StringUtil.formatSignedInt(vo1.getScore()));
                            } else if (vo1.getIsCompleted() == 0) {
                                taskDone.setVisibility(View.GONE);
                                taskNonDone.setVisibility(View.VISIBLE);
                                // j + i*4 - i*4 reduces to j, so the circle colour follows the
                                // column: blue, yellow, green and red for columns 0 to 3 in every
                                // row.
                                if (j + i * 4 - i * 4 == 0) {
                                    taskNonDone.setBackgroundResource(R.drawable.blue_cycle);
                                } else if (j + i * 4 - i * 4 == 1) {
                                    taskNonDone.setBackgroundResource(R.drawable.yellow_cycle);
                                } else if (j + i * 4 - i * 4 == 2) {
                                    taskNonDone.setBackgroundResource(R.drawable.green_cycle);
                                } else if (j + i * 4 - i * 4 == 3) {
                                    taskNonDone.setBackgroundResource(R.drawable.red_cycle);
                                }
                                score_big.setText(StringUtil.formatSignedInt(vo1.getScore()));
                            }
                            name.setText(vo1.getName());
                        }

                        // four items per row, each with a 12dp margin on both sides
                        int itemWidth = (MyAppContext.getScreenWidth(appContext51) - ActivityUtil.dpToPx(appContext51, 12) * 8) / 4;
                        // For example, with a 1080 px screen and 12dp = 36 px, itemWidth is (1080
                        // - 288) / 4 = 198 px. Each item then takes 198 + 2*36 = 270 px, so four
                        // items fill 1080 px.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(ActivityUtil.dpToPx(appContext51, 12), 0, ActivityUtil.dpToPx(appContext51, 12), 0);
                        container.addView(view, params);
                    } else {
                        break;
                    }

                }

                mEveryDayTask.addView(viewRow);
                // The listener sits on the whole daily task block, not on a single item, and is
                // set again for each row with the same action. A tap opens the daily task URL page
                // with a fixed title.
                mEveryDayTask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(activity, URLDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "每日任务");
                        bundle.putString("url", vo.getDailyTaskUrl());
                        intent.putExtras(bundle);
                        // Started through the fragment, so the result comes back to this
                        // fragment's onActivityResult. The other handlers start their activities
                        // through the host activity instead.
                        startActivityForResult(intent, 1);
                    }
                });
            }
        }

        // Reset before summing so that a repeated render does not add to the previous totals.
        beginnerDoneCount = 0;
        int beginnerScoreCount = 0;

        for (TaskVO vo1 : beginnerTasks) {
            if (vo1 != null) {
                // Adding isCompleted counts completed tasks only while its values are 0 or 1. Null
                // entries are skipped in both sums but are still counted by size().
                beginnerDoneCount = beginnerDoneCount + vo1.getIsCompleted();
                beginnerScoreCount = beginnerScoreCount + vo1.getScore();
            }
        }

        // For example, 2 of 3 tasks completed gives the count part "(2/3)".
        mBeginnerTaskTx.setText("新手任务(" + beginnerDoneCount + "/" + beginnerTasks.size() + ")");
        mBeginnerValue.setText(String.valueOf(beginnerScoreCount));

        List<TaskVO> longTermTaskList = vo.getLongTermTaskList();
        // Only the first two long-term tasks are shown: the first in the add-invest row and the
        // second in the invite row. With a single entry, the invite row keeps whatever text it
        // already had.
        if (longTermTaskList != null && longTermTaskList.size() > 0) {
            mAddInvestTx.setText(longTermTaskList.get(0).getName());
            mAddInvestValue.setText(StringUtil.formatSignedInt(longTermTaskList.get(0).getScore()));
            if (longTermTaskList.size() > 1) {
                mInviteTx.setText(longTermTaskList.get(1).getName());
                mInviteValue.setText(StringUtil.formatSignedInt(longTermTaskList.get(1).getScore()));
            }
        }

    }

    @OnClick(R.id.income_ll)
    void onIncomeClicked() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ScoreRecordListActivity.class);
        Bundle bundle = new Bundle();
        // The income and outcome handlers differ only in the recordType extra, 1 here and 2 below;
        // both open ScoreRecordListActivity with request code 1.
        bundle.putInt("recordType", 1);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 1);
    }

    @OnClick(R.id.outcome_ll)
    void onOutcomeClicked() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ScoreRecordListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("recordType", 2);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 1);
    }

    @OnClick(R.id.beginner_task_ll)
    void onBeginnerClicked() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TaskBeginnerActivity.class);
        Bundle bundle = new Bundle();
        // Passes the list from the last load. The done flag is true when the summed completions
        // equal the list size, which also holds for an empty list (0 == 0).
        bundle.putParcelableArrayList("beginner_task", beginnerTasks);
        bundle.putBoolean("beginner_task_done", beginnerDoneCount == beginnerTasks.size());
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 1);
    }

    @OnClick(R.id.add_invest_ll)
    void onAddInvestClicked() {
        // Records an analytics event before opening the add-invest task screen.
        Analytics.trackRecommendFromCoins(getActivity());
        Intent intent = new Intent();
        intent.setClass(getActivity(), TaskAddInvestActivity.class);
        getActivity().startActivityForResult(intent, 1);
    }

    @OnClick(R.id.invite_ll)
    void onInviteClicked() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TaskInviteActivity.class);
        getActivity().startActivityForResult(intent, 1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host activity for the back button and the daily task click, both of which run
        // only after attachment.
        this.activity = activity;
    }
}
