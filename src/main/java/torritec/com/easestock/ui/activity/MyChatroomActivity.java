/*
 * Lists the current member's chat rooms. onCreate binds the views, gives the RecyclerView a linear
 * layout and a refresh listener, and creates the progress HUD and the adapter. onResume calls
 * loadChatrooms(1) each time the screen comes back, and a pull-to-refresh calls loadChatrooms(2).
 * The response callback writes chatroomList, firstLoad and the bound views through these
 * package-visible fields.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatroomListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.MyChatroomAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class MyChatroomActivity extends BaseActivity {
    @InjectView(R.id.no_content)
    TextView mNoContent;
    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;


    /**
     * Application instance taken from the static field; used for toasts and by the adapter.
     */
    MyAppContext appContext23 = MyAppContext.instance;

    /**
     * Lets the listener and callback check with ActivityUtil.isActivityAlive whether this activity
     * can still be used.
     */
    Activity activity = this;
    /**
     * True until the first successful response; while it is true, the progress HUD shows when a
     * request starts.
     */
    boolean firstLoad = true;
    MyChatroomAdapter adapter;
    ProgressHUD progressHud;
    List<ChatroomListVO> chatroomList;


    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        // Views must be bound first, because the setup below dereferences mRecyclerView,
        // recyclerSwipe and title.
        ButterKnife.inject(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MyChatroomActivity$1(this));
        title.setText(getString(R.string.chatroom));
        initList();
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    private void initList() {
        progressHud = ProgressHUD.create(this, null, true, null);
        // chatroomList is still null here; the response later supplies the list through
        // setChatrooms.
        adapter = new MyChatroomAdapter(appContext23, activity, chatroomList);
        mRecyclerView.setAdapter(adapter);

    }

    private void refreshIfLoggedIn() {
        if (ActivityUtil.isActivityAlive(activity)) {
            loadChatrooms(1);
        }
    }

    /**
     * requestType is passed through to the callback: 1 comes from onResume and 2 from
     * pull-to-refresh. The request is a POST carrying only ApiHelper's base parameters.
     */
    final void loadChatrooms(final int requestType) {


        RequestParams params = ApiHelper.baseParams();

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/chatroom/memberChatroomList", params, new MyChatroomActivity$2(this, requestType));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list reloads
        // whenever the screen returns.
        refreshIfLoggedIn();
    }

}
