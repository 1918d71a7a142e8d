/*
 * Lists the chatrooms the user can share to and returns the picked one to the caller. onCreate
 * sets up a RecyclerView with a linear layout and immediately posts a request for the share list.
 * On a success code, the parsed list is handed to ShareChatroomListAdapter, or the empty-state
 * layout is shown when the list has no entries. The picked room's owner flag, name, combination id
 * and chatroom id are stored through the public setters, and returnChosenChatroom packs them into
 * a result with code 14 and closes the screen.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.OwnerChatroomListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatroomListVO;
import torritec.com.easestock.VO.OwnerChatroomListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ShareChatroomListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class ShareToChatroomActivity extends  BaseActivity {
    ProgressHUD progressHUD;
    List<ChatroomListVO> chatrooms;
    MyAppContext appContext33;
    LinearLayout emptyLayout;
    RecyclerView recyclerView2;
    ShareChatroomListAdapter adapter;
    private LinearLayout backLayout;
    /**
     * This and the three fields below are filled through the public setters before
     * returnChosenChatroom sends them back. Any that were never set go out as 0 or null.
     */
    private int chooseGroupOwner;

    private String chatroomName;
    private String combinationId;
    /**
     * 聊天室id
     */
    private String chatRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_chatroom);
        appContext33 = (MyAppContext) getApplicationContext();

        recyclerView2 = (RecyclerView) findViewById(R.id.my_recycler_view);
        // A fixed size tells the RecyclerView that item changes do not alter its own dimensions,
        // so it can skip laying itself out again.
        recyclerView2.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(layoutManager);
        backLayout = (LinearLayout) findViewById(R.id.back);
        emptyLayout = (LinearLayout) findViewById(R.id.no_chartroom);
        // Back here takes the same exit as the system back key; no result is set on this path, so
        // the caller gets the default cancelled result.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        createProgressHud();
        initData();

    }
    private void createProgressHud() {
        progressHUD = ProgressHUD.create(this, null,
                true, null);
    }

    private void initData() {
        requestChatroomList();
    }


    private void requestChatroomList() {
        // No fields are added beyond the shared base parameters.
        RequestParams params = ApiHelper.baseParams();
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.vendor.example/chatroom/shareChatroomList",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        if (ShareToChatroomActivity.this != null && !isFinishing()) {
                            progressHUD.show();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        ;
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (ShareToChatroomActivity.this != null && !isFinishing()) {
                            progressHUD.dismiss();
                            // A body that is blank or carries any code other than NOT_LOGGED_IN or
                            // SUCCESS leaves the list and the empty layout unchanged; only the HUD
                            // is dismissed.
                            int code = HttpUtil.getRetCode(responseInfo.result);
                            if(code == ReturnCode.NOT_LOGGED_IN) {
                                // session expired on the server side
                                MyAppContext.instance.getAppComponent().getUserSessionDao().resetSession();
                                ActivityUtil.showToast(appContext33, R.string.not_login_error);
                            }
                            else if(!StringUtil.isBlank(responseInfo.result) && HttpUtil.getRetCode(responseInfo
                                    .result) == ReturnCode.SUCCESS) {
                                OwnerChatroomListVO vo = OwnerChatroomListAPI.getAPIResult(responseInfo.result);
                                // A null parse result is ignored, so the view keeps whatever it
                                // showed before.
                                if (vo != null) {
                                    chatrooms = vo.getChatroomList();
                                    // Example: three rooms build an adapter and hide the empty
                                    // layout; zero rooms show the empty layout and set no adapter.
                                    if (chatrooms.size() > 0) {
                                        adapter = new ShareChatroomListAdapter(appContext33,
                                                ShareToChatroomActivity.this, chatrooms);
                                        recyclerView2.setAdapter(adapter);
                                        emptyLayout.setVisibility(View.GONE);
                                    } else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext33, R.string
                                .server_internal_error);
                        if (ShareToChatroomActivity.this != null && !isFinishing()) {
                            progressHUD.dismiss();
                        }
                    }

                });
    }
    /**
     * setResult must come before onBackPressed because the result is delivered when the activity
     * finishes; the caller reads result code 14 and the four extras under these keys.
     */
    public void returnChosenChatroom() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("chooseGroupOwner", chooseGroupOwner);
        bundle.putString("chatroomName", chatroomName);
        bundle.putString("combinationId", combinationId);
        bundle.putString("chatRoomId", chatRoomId);
        intent.putExtras(bundle);
        setResult(14, intent);
        onBackPressed();
    }

    public void setChooseGroupOwner(int chooseGroupOwner) {
        this.chooseGroupOwner = chooseGroupOwner;
    }

    public void setChatroomName(String chatroomName) {
        this.chatroomName = chatroomName;
    }

    public void setCombinationId(String combinationId) {
        this.combinationId = combinationId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }
}
