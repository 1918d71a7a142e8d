/*
 * Shows the beginner task list handed over in the starting Intent's extras, under a header whose
 * text depends on a done flag; it makes no network calls. onCreate reads the extras, then initList
 * builds the adapter, the header and the empty-footer view. onResume calls reload, which binds the
 * task list into the adapter again on every return to the foreground. initList must run before
 * bindTasks, because bindTasks uses adapter, headerView and emptyView.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.TaskVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.ui.adapter.TaskBeginnerAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class TaskBeginnerActivity extends BaseActivity2 {
    private final String tag = getClass().getSimpleName();
    private MyAppContext appContext37=MyAppContext.instance;
    private Activity activity=this;
    private TaskBeginnerAdapter adapter;

    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.no_content)
    TextView mNoContent;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.button_back)
    ImageView back;// 返回按钮

    LinearLayout headerView;
    LinearLayout emptyView;
    /**
     * Starts as an empty list. It is replaced by the extras' list when extras exist, and
     * getParcelableArrayList gives null if the key is absent.
     */
    ArrayList<TaskVO> tasks=new ArrayList<TaskVO>();
    /**
     * Stays false when there are no extras, and getBoolean also gives false if the key is absent.
     */
    boolean doneFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);

        // The extras must be read before initList, because the header text there depends on
        // doneFlag.
        Bundle extras=getIntent().getExtras();
        if(null!=extras){
            doneFlag=extras.getBoolean("beginner_task_done");
            tasks=extras.getParcelableArrayList("beginner_task");
        }

        title.setText("新手任务");

        initList();//显示列表
    }

    private void initList(){
        // Set up recycler view
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new TaskBeginnerAdapter(activity);
        recyclerView.setAdapter(adapter);

        /*添加header*/
        headerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_beginner_header, null);
        // The header is 153 dp high, converted to pixels.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext37, 153.0F)));
        headerText=(TextView)headerView.findViewById(R.id.header_tx);
        // The header text is chosen once, during creation, so it does not change on later resumes.
        if(doneFlag){
            headerText.setText("你已完成新手任务，真棒！");
        }else {
            headerText.setText("马上去完成新手任务，领取金币！");
        }

         /*添加无内容View*/
        emptyView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.no_content_layout, null);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    private void reload(){
        // Rebinding only puts the same Intent data into the adapter again; nothing is fetched.
        bindTasks();
    }
    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    TextView headerText;
    private void bindTasks(){

            adapter.setHeaderView(headerView);

            // Both branches hide mNoContent and show the list. The only difference is that a null
            // or empty task list gets emptyView as its footer.
            if(null!=tasks&&tasks.size()>0){
                mNoContent.setVisibility(View.GONE);
                recyclerSwipe.setVisibility(View.VISIBLE);
                adapter.setFooterView(null);
            }else {
                mNoContent.setVisibility(View.GONE);
                recyclerSwipe.setVisibility(View.VISIBLE);
                adapter.setFooterView(emptyView);
            }

            // tasks may be null here when the Intent had extras but no task list.
            adapter.setTaskList(tasks);
            adapter.notifyDataSetChanged();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The adapter is rebound on every resume, including the first one right after onCreate.
        reload();
    }
}
