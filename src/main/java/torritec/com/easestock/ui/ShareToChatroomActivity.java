/*
 * Lets the user pick one of their chatrooms to share a theme, combination, stock or URL into.
 * onCreate reads the share type and its matching id from the extras, sets up a vertical list and
 * posts a request for the user's chatroom list. The response fills a ShareChatroomListAdapter,
 * which is given this activity, or shows the empty layout. The public setters store the chosen
 * chatroom's name, combination id and room id. returnResult then packs them with the shared item
 * into a result intent and closes the screen.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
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
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ShareChatroomListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class ShareToChatroomActivity extends BaseActivity {

	MyAppContext appContext;
	RecyclerView recyclerView; 
	ShareChatroomListAdapter adapter;

	private LinearLayout backLayout;
	LinearLayout noChatroomLayout;
	ProgressHUD progressHud;
	List<ChatroomListVO> chatroomList;
	boolean loading;
	private Activity activity = this;
	
	/**
	 * 0 unless the extras hold chooseGroupOwner. It is passed back unchanged in the result.
	 */
	private int chooseOwnerFlag;
	private String stockId, combinationId, themeId, infoId, selectedId, chatroomName,
	        chatroomCombinationId, chatRoomId,url,title; 
	/**
	 * 1 theme, 2 combination, 3 stock, 4 URL. returnResult also maps 6 to an info detail screen.
	 */
	private int shareToChatType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_chatroom);
		
		appContext = (MyAppContext) getApplicationContext();
        
		Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chooseOwnerFlag = 0;
            if (bundle.containsKey("chooseGroupOwner")) {
            	chooseOwnerFlag = bundle.getInt("chooseGroupOwner");
            }
            // getInt gives 0 when the key is missing; that matches no branch and leaves every item
            // id null.
            shareToChatType = bundle.getInt("shareToChatType");
            if (shareToChatType == 1) {
                themeId = bundle.getString("themeId");
            } else if (shareToChatType == 2) {
                combinationId = bundle.getString("combinationId");
            } else if (shareToChatType == 3) {
                stockId = bundle.getString("stockId");
            } else if (shareToChatType == 4) {
            	// returnResult sends the info_tab string as the title, not this stored value.
            	url = bundle.getString("url");
                title = bundle.getString("title");
            }
        }
		
		recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
		// Item changes don't resize the list view itself, so it can skip a relayout when the
		// adapter changes.
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		backLayout = (LinearLayout) findViewById(R.id.back);
		noChatroomLayout = (LinearLayout) findViewById(R.id.no_chartroom);
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				loading = false;
				onBackPressed();
			}

		});
		createProgressHud();
		loadData();
	}

	private void createProgressHud() {
		// Created once here and then shown and dismissed by the request callbacks.
		progressHud = ProgressHUD.create(ShareToChatroomActivity.this, null, true, null);
		
	}

	private void loadData() {
		loading = false;
		requestChatroomList();
	}
	
	private void requestChatroomList() {
		RequestParams params = ApiHelper.createParams();
		ApiHelper
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST, "https://data.app.example/chatroom/memberChatroomList", params,
						new RequestCallBack<String>() {
							@Override
							public void onStart() {
								// The finishing checks keep the dialog's window from being touched
								// once the activity has started closing.
								if (activity != null && !activity.isFinishing())
									progressHud.show();
							}

							@Override
							public void onLoading(long total, long current,
									boolean isUploading) {
							}

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								// If the activity is finishing, the whole response is dropped,
								// including the not-logged-in handling.
								if (activity != null && !activity.isFinishing()) {
									progressHud.dismiss();
								
									// 10011: the user is not logged in
									if (HttpUtil.getResultCode(responseInfo.result) == 10011) {
									    // Clears the stored login so the app treats the user as
									    // logged out. The list stays empty and no retry is made.
									    MyAppContext.instance.getAppComponent().loginManager().clearLogin();
										ActivityUtil.showToast(appContext, R.string.not_login_error);
									    return;
									} 
									
									// An empty body or any nonzero result code leaves the list as
									// it was, with no message.
									if (StringUtil.isEmpty((CharSequence) responseInfo.result) || HttpUtil.getResultCode(responseInfo.result) != 0) {
									}else {
										OwnerChatroomListVO result = OwnerChatroomListAPI
												.getAPIResult(responseInfo.result);
										// A null parse result also leaves the screen unchanged.
										if (result != null) {
											chatroomList = result
													.getChatroomList();
											if (chatroomList.size() > 0) {
												// Each successful response builds a new adapter, so
												// it replaces any earlier list.
												adapter = new ShareChatroomListAdapter(appContext,ShareToChatroomActivity.this, chatroomList);
												recyclerView.setAdapter(adapter);
												noChatroomLayout.setVisibility(View.GONE);
											}else {
												noChatroomLayout.setVisibility(View.VISIBLE);
											}
										}
									}

								}
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
								// The toast uses the application context, so it shows even if the
								// activity is closing.
								ActivityUtil.showToast(appContext, R.string.server_internal_error);
								if (activity != null && !activity.isFinishing())
									progressHud.dismiss();
								
								
							}
						});

	}
	
	/**
	 * Builds the reply from the share type. For example, type 3 targets StockDetailActivity with
	 * stockId, and the chatroom fields are added after. shareToChatType must be 1, 2, 3, 4 or 6,
	 * since the intent is only created in those branches.
	 */
	public void returnResult() {
	    Intent intent = null;
	    Bundle bundle = new Bundle();
	    if (shareToChatType == 1) {
	        intent = new Intent(this, ThemeDetailActivity.class);
	        bundle.putString("themeId", themeId);
        } else if (shareToChatType == 2) {
            intent = new Intent(this, CombinationDetailActivity.class);
            bundle.putString("combinationId", combinationId);
        } else if (shareToChatType == 3) {
            intent = new Intent(this, StockDetailActivity.class);
            bundle.putString("stockId", stockId);
        } else if (shareToChatType == 6) {
            intent = new Intent(this, InfoDetailActivity.class);
            bundle.putString("infoId", infoId);
        } else if(shareToChatType == 4){ 
        	intent = new Intent(this,URLDetailActivity.class);
        	bundle.putString("url", url);
        	bundle.putString("title",getString(R.string.info_tab));
        }
	    bundle.putInt("chooseGroupOwner", chooseOwnerFlag);
	    bundle.putString("chatroomName", chatroomName);
	    // Shares the key combinationId with the type 2 branch, so for type 2 the chatroom's
	    // combination id overwrites the item's.
	    bundle.putString("combinationId", chatroomCombinationId);
	    bundle.putString("chatRoomId", chatRoomId);
	    intent.putExtras(bundle);
	    
	    // Result code 14 is what the caller receives together with this intent.
	    setResult(14, intent);
	    // Closes the screen, delivering the result set just before.
	    onBackPressed();
	}
	
	public String getSelectedId() {
		return selectedId;
	}
	
	public void setChatroomName(String chatroomName) {
		this.chatroomName = chatroomName;
	}
	
	public void setChatroomCombinationId(String combinationId) {
		this.chatroomCombinationId = combinationId;
	}
	
	public void setChatRoomId(String chatroomId) {
		this.chatRoomId = chatroomId;
	}
}
