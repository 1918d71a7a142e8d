/*
 * Shows one expert's profile header and three tabbed lists (topics, live rooms, combinations) in a
 * single RecyclerView whose header row is an inflated header layout. onCreate reads the expert id
 * from the intent extras, initViews wires views and listeners, and requestExpertDetail(1) fetches
 * the profile together with first pages of all three lists. Its success handler fills the header,
 * installs the tab click handlers through the bind methods, and hands the current tab's list to
 * the adapter. A swipe refresh calls requestExpertDetail(2) and a pull-up calls loadMore, which
 * appends the next page to the current tab's list. The follow button toggles through
 * addFollowExpert and unfollowExpert according to followState, and a not-logged-in reply first
 * runs loginWithMobile and then retries the follow.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.API.ExpertDetailAPI;
import torritec.com.easestock.API.ExpertLiveroomListAPI;
import torritec.com.easestock.API.ExpertTopicListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertDetailVO;
import torritec.com.easestock.VO.LiveroomListVO;
import torritec.com.easestock.VO.LiveroomVO;
import torritec.com.easestock.VO.TopicListVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.adapter.ExpertDetailAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

//描述了专家的信息，真正的信息在加载后显示。
public class ExpertDetailActivity extends BaseActivity2 
{
	@InjectView(R.id.back) LinearLayout back;
	@InjectView(R.id.recycler_view) RecyclerView recyclerView;
	@InjectView(R.id.recycler_swipe) MySwipeRefreshLoadLayout recyclerSwipe;
	ExpertDetailAdapter adapter;
	LinearLayout headerView;
	CircleImageView avatarView;
	public TextView nameView, introductionView;
	//标签栏的一行
	LinearLayout tagLayout;
	//标签栏的内容
	public TextView tagListView;
	public TextView voteSumView, followSumView;
	public TextView noContentView;
	ProgressHUD progressHud;
	BitmapUtils bitmapUtils;
	String combinationShowType;
	@InjectView(R.id.follow)    ImageView mFollow;
	@InjectView(R.id.follow_ll)    LinearLayout mFollowLl;
	public TextView addFollowTextView, enterChatRoomTextView;
	public ImageView newChatFlagView, addFollowImage;
	public ImageView topicIcon, liveroomIcon, combinationIcon;
	/**
	 * App-wide context, used for toasts, preferences, the bitmap loader and the adapter.
	 */
	MyAppContext appContext13 = MyAppContext.instance;
	/**
	 * Outer-activity reference that the anonymous callbacks pass to the liveness checks and to
	 * intents.
	 */
	Activity hostActivity = this;
	/**
	 * True until the first successful detail load, so only the initial request shows the progress
	 * HUD and later refreshes rely on the swipe spinner.
	 */
	boolean showProgressOnStart = true;
	
	private LinearLayout topicTabLayout, liveroomTabLayout, combinationTabLayout;
	/**
	 * Tab header currently shown as selected; selectTab restores its background and enabled state
	 * when another tab is picked.
	 */
	private View selectedTabView;
    
	private String expertId;
	private boolean fromAdv;
	SharedPreferences sharedPreferences;
	/**
	 * Stays 0 until onCreate sets it to tabTopic; every list-switching branch compares it against
	 * the three tab constants below.
	 */
	int currentTab = 0;
	int tabTopic = 1, tabLiveroom = 2, tabCombination = 3;
	
	LinearLayout addFollowLayout, enterChatRoomLayout;
	List<TopicVO> topicList;
	List<LiveroomVO> liveroomList;
	List<CombinationListVO> combinationList;
	/**
	 * Page counters start at 1 because the detail request already delivers the first page of every
	 * list.
	 */
	private int currentPage = 1, topicPage = 1, liveroomPage = 1, combinationPage = 1;
	/**
	 * 0 means not following and 1 means following; the follow button's click handler reads it at
	 * click time to decide between addFollowExpert and unfollowExpert.
	 */
	int followState = 0;
	/**
	 * Set when the activity was opened from a push message, and makes the detail request carry a
	 * push source marker.
	 */
	private boolean fromPush = false;
	
	Activity contextActivity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expert_detail);
		ButterKnife.inject(this);

	    Intent intent = getIntent();
	    Bundle extras = intent.getExtras();
	    // With no extras the views are neither set up nor loaded, so every field set in initViews
	    // stays null.
	    if (extras != null)
	    {
	    	expertId = extras.getString("expertId");
	    	fromAdv = extras.getBoolean("fromAdv", false);
	    	
			String taskId = extras.getString("taskid", "");
			String messageId = extras.getString("messageid", "");
			// Push feedback is sent only when both the task id and the message id are present.
			if (!StringUtil.isBlank(taskId) && !StringUtil.isBlank(messageId))
			{
				fromPush = true;
				PushManager.getInstance().sendFeedbackMessage(appContext13, taskId, messageId, 90002);
			}
	    	
	    	initViews();
        	loadInitialData();
	    	
	    	// The request above is only sent here; its result arrives in a callback, which reads
	    	// currentTab and therefore sees tabTopic.
	    	currentTab = tabTopic;
	    	// Marks the topic tab as selected so the first call to selectTab can restore it.
	    	selectedTabView = topicTabLayout;
	    }
	}

	private void initViews()
	{
		// Created up front so the request's onStart can show it; onStart recreates it if it is
		// null.
		progressHud = ProgressHUD.create(this, null, true, null);
		
		// INVISIBLE keeps the follow view's space in the layout while hiding it.
		mFollowLl.setVisibility(View.INVISIBLE);
		// Preferences file holding the flag that the user acknowledged the follow reminder dialog
		// in addFollowExpert.
		sharedPreferences = getSharedPreferences("remindFollowExpert", Context.MODE_PRIVATE);

		bitmapUtils = BitmapHelp.getBitmapUtils(appContext13);

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		
		recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() 
		{
			@Override
			public void onRefresh() 
			{
				// A refresh is ignored once the activity is no longer alive, so no request is sent
				// for a screen that is closing.
				if (ActivityUtil.isActivityAlive(hostActivity))
				{
					requestExpertDetail(2);
				}
			}
		});
		recyclerSwipe.setOnLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() 
		{
			@Override
			public void onLoadMore() 
			{
				if (ActivityUtil.isActivityAlive(hostActivity)) loadMore();
			}
		});
		
        // One adapter serves all three tabs; the tab handlers swap which list it holds.
        adapter = new ExpertDetailAdapter(appContext13, ExpertDetailActivity.this);
        recyclerView.setAdapter(adapter);
		
		// Inflated without a parent, so RecyclerView layout parameters are set explicitly to make
		// the header span the full width; the adapter receives it only after the first successful
		// load.
		headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.expert_detail_header, null);  
		headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));  
		avatarView = (CircleImageView) headerView.findViewById(R.id.avatar);
		nameView = (TextView) headerView.findViewById(R.id.name);
		introductionView = (TextView) headerView.findViewById(R.id.introduction);
		tagLayout = (LinearLayout) headerView.findViewById(R.id.tag_ll);
		tagListView = (TextView) headerView.findViewById(R.id.tag_list);
		voteSumView = (TextView) headerView.findViewById(R.id.voteSum);
		followSumView = (TextView) headerView.findViewById(R.id.followSum);
		noContentView = (TextView) headerView.findViewById(R.id.no_content);
		topicIcon = (ImageView) headerView.findViewById(R.id.iv_topic);
		liveroomIcon = (ImageView) headerView.findViewById(R.id.iv_liveroom);
		combinationIcon = (ImageView) headerView.findViewById(R.id.iv_combination);
		
		topicTabLayout = (LinearLayout) headerView.findViewById(R.id.tab_topic);
		liveroomTabLayout = (LinearLayout) headerView.findViewById(R.id.tab_liveroom);
		combinationTabLayout = (LinearLayout) headerView.findViewById(R.id.tab_combination);
		
		// These views come from the activity layout, not from the header.
		addFollowLayout = (LinearLayout) findViewById(R.id.add_follow_btn_ll);
		enterChatRoomLayout = (LinearLayout) findViewById(R.id.enter_chat_room_ll);
		addFollowTextView = (TextView) findViewById(R.id.add_follow_btn_txv);
		newChatFlagView = (ImageView) findViewById(R.id.newChatFlag_iv);
		addFollowImage = (ImageView) findViewById(R.id.add_follow_btn_img);
		enterChatRoomTextView = (TextView) findViewById(R.id.enter_chat_room_txv);
	}
	
	private void loadInitialData()
	{
		if (ActivityUtil.isActivityAlive(hostActivity)) requestExpertDetail(1);
	}
	
	@OnClick(R.id.back)
	public void onBackClick() 
	{
		// When the screen was opened from an advertisement, back opens MainActivity and finishes
		// this activity instead of returning to the previous screen.
		if (fromAdv)
		{
			Intent intent = new Intent(this, MainActivity.class);
    		startActivity(intent);
    		finish();
		}
		else
		{
			onBackPressed();
		}
	}

	//loadType: 1 = initial load, 2 = refresh
	final void requestExpertDetail(final int loadType)
	{
		RequestParams params = ApiHelper.baseParams();
		params.addQueryStringParameter("expertId", expertId);
    	
    	// With currentPage at 1, which is its value on the initial load, this asks for 20 items;
    	// the product grows in steps of 20 if currentPage was raised by loadMore before the call.
    	int pageSize = (currentPage) * 20;
		// A refresh always asks for page 1 with 20 items, while the initial load sends no
		// pageNumber at all.
		if (loadType == 2)
		{
			pageSize = 20;
			currentPage = 1;
			topicPage = 1;
			liveroomPage = 1;
			combinationPage = 1;
			// Every tab's page counter is reset because the response replaces the lists with
			// first pages. Only the current tab's list is cleared here.
			if (currentTab == tabTopic)
			{
				topicPage = 1;
				if (topicList != null) topicList.clear();
			}
			else if (currentTab == tabCombination)
			{
				combinationPage = 1;
				if (combinationList != null) combinationList.clear();
			}
			else if (currentTab == tabLiveroom)
			{
				liveroomPage = 1;
				if (liveroomList != null) liveroomList.clear();
			}
			params.addQueryStringParameter("pageNumber", String.valueOf(1));
		}
		params.addQueryStringParameter("pageSize", String.valueOf(pageSize));
		
		if (fromPush)
		{
			params.addQueryStringParameter("src", "push");
		}
			
		// A GET request with the parameters as query strings; all five callbacks below run against
		// this activity's fields.
		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.GET, "https://data.service.example/expert/getExpert", params, 
				new RequestCallBack<String>() 
		{
		    @Override
		    public void onStart() 
		    {
		    	if (ActivityUtil.isActivityAlive(hostActivity))
		        {
			    	// After the first success showProgressOnStart is false, so refreshes show no
			    	// HUD.
			    	if (showProgressOnStart)
			    	{
				    	if (progressHud != null)
				        {
				        	progressHud.show();
				        }
				        else
				        {
				        	progressHud = ProgressHUD.create(ExpertDetailActivity.this, null, true, null);
				        	progressHud.show();
				        }
			    	}
		        }
		    }
		    
		    @Override
		    public void onLoading(long total, long current, boolean isUploading) 
		    {
		    }
		    
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) 
		    {
		    	if (ActivityUtil.isActivityAlive(hostActivity))
		    	{
		    		progressHud.dismiss();
		    		// The swipe spinner is stopped only for refreshes, since the initial load
		    		// never started it.
		    		if (loadType == 2 && recyclerSwipe != null) recyclerSwipe.setRefreshing(false);
		    		
		    		// An empty body ends the handling after the HUD is dismissed, leaving the
		    		// screen as it was.
		    		if (StringUtil.isBlank(responseInfo.result)) return;
		    		
		    		int retCode = HttpUtil.getRetCode(responseInfo.result);
		    		// Any non-success code shows a not-found toast and updates nothing.
		    		if (retCode != ReturnCode.SUCCESS)
			        {
						ActivityUtil.showToastText(appContext13, getString(R.string.no_found));
			        }
			        if (retCode == ReturnCode.SUCCESS)
			        {
			        	// Turned off only on success, so a failed initial load still shows the HUD
			        	// on the next request.
			        	showProgressOnStart = false;
			        	final ExpertDetailVO apiResult = ExpertDetailAPI.getAPIResult(responseInfo.result);
			        	if (apiResult != null)
			        	{
			    	        // Set before display so a failed avatar download falls back to the
			    	        // default avatar.
			    	        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
			    	        bitmapUtils.display(avatarView, apiResult.getAvatarThumb());
			    	        avatarView.setOnClickListener(new View.OnClickListener() 
			    	        {  
			                    @Override  
			                    public void onClick(View v) {
									// The preview receives the full-size avatar URL for both of
									// its arguments, while the header shows the thumbnail.
									CommonAPIUtils.openPhotoPreview(contextActivity, apiResult.getAvatar(), apiResult.getAvatar());
			                    }  
			                });
			    	        
			    	        nameView.setText(apiResult.getNickname());
			    	        if (!StringUtil.isBlank(apiResult.getIntroduction()))
			    	        {
			    	        	introductionView.setText(apiResult.getIntroduction());
			    	        }
			    	        else
			    	        {
			    	        	introductionView.setText(getString(R.string.no_expert_introduction));
			    	        }
			    	        // Tags are joined with a leading two-space indent and a comma plus two
			    	        // spaces between items, e.g. ["A", "B"] becomes "  A,  B"; the tag row
			    	        // is hidden when the list is null or empty.
			    	        List<String> tagList = apiResult.getTagList();
							if (tagList != null && tagList.size() > 0)
							{
								String tag = "";
								for (int i = 0; i < tagList.size(); i++)
								{
									if (i == 0)
									{
										tag = "  " + tagList.get(i);
									}
									else
									{
										tag = tag + ",  " + tagList.get(i);
									}
								}
								tagLayout.setVisibility(View.VISIBLE);
			    				tagListView.setText(tag);
							}
							else
							{
								tagLayout.setVisibility(View.GONE);
							}
							
			    	        // The vote and follow totals are turned into strings and formatted by
			    	        // StringUtil.formatWanYiWhole before display.
			    	        voteSumView.setText(StringUtil.formatWanYiWhole(String.valueOf(apiResult.getVoteSum())));
			    	        followSumView.setText(StringUtil.formatWanYiWhole(String.valueOf(apiResult.getFollowSum())));
			    	        
			    	        // Only the values 0 and 1 change the button; any other value leaves
			    	        // both the button and followState as they were.
			    	        if (apiResult.getIsFollowing() == 0)
				        	{
				        		addFollowTextView.setText(R.string.add_follow_something);
				        		addFollowImage.setImageResource(R.drawable.add_follow_btn_icon);
				        		followState = 0;
				        	}
				        	else if (apiResult.getIsFollowing() == 1)
				        	{
				        		addFollowTextView.setText(R.string.added_follow_something);
				        		addFollowImage.setImageResource(R.drawable.added_follow_btn_icon);
				        		followState = 1;
				        	}
			    	        
			    	        // A chat room counts as present only when its id is positive.
			    	        if (apiResult.getChatroomInfo() != null && apiResult.getChatroomInfo().getChatroomId() > 0)
			    	        {
			    	        	enterChatRoomTextView.setText(R.string.chatroom_join);
				    	        enterChatRoomTextView.setTextColor(getResources().getColor(R.color.g5));
				    	        enterChatRoomLayout.setOnClickListener(new View.OnClickListener() 
			    	 	        {  
			    	                 @Override  
			    	                 public void onClick(View v) 
			    	                 {
			    	                	Intent intent = new Intent();
						      			intent.setClass(hostActivity, ChatroomActivity.class);
						      			Bundle bundle = new Bundle();
						      			bundle.putString("chatRoomId", String.valueOf(apiResult.getChatroomInfo().getChatroomId()));
						      			intent.putExtras(bundle);
											startActivityForResult(intent, 1);
			    	                 }  
			    	             });
			    	        }
			    	        else
			    	        {
			    	        	enterChatRoomTextView.setText(R.string.chatroom_not_ready);
				    	        enterChatRoomTextView.setTextColor(getResources().getColor(R.color.g9));
				    	        // An empty listener replaces one set by an earlier load, so the
				    	        // row does nothing once the room is no longer available.
				    	        enterChatRoomLayout.setOnClickListener(new View.OnClickListener() 
			    	 	        {  
			    	                 @Override  
			    	                 public void onClick(View v) 
			    	                 {
			    	                 }  
			    	             });
			    	        }
			    	        
				    	    // Reinstalled on every successful load; followState is read when the
				    	    // button is tapped, so it follows later follow and unfollow replies.
				    	    addFollowLayout.setOnClickListener(new View.OnClickListener() 
			    	        {  
			                    @Override  
			                    public void onClick(View v) 
			                    {
			                    	if (followState == 0)
			                    	{
			                    		Analytics.trackFollowExpertDetail(contextActivity);
			                    		addFollowExpert();
			                    	}
			                    	else if (followState == 1)
			                    	{
			                    		unfollowExpert();
			                    	}
			                    }  
			                });
				    	    
				    	    adapter.setHeaderView(headerView);
				    	    
		    	    		// A list is replaced and its tab bound only when the response contains
		    	    		// it; a missing section keeps the previous list, and its tab gets no
		    	    		// click handler if it was never bound.
		    	    		if (apiResult.getTopicInfo() != null && apiResult.getTopicInfo().getTopicList() != null)
		    	    		{
		    	    			topicList = apiResult.getTopicInfo().getTopicList();
		    	    			bindTopicTab();
			    	    	}
			    	        if (apiResult.getLiveroomInfo() != null && apiResult.getLiveroomInfo().getLiveroomList() != null)
			    	        {
			    	        	liveroomList = apiResult.getLiveroomInfo().getLiveroomList();
			    	        	bindLiveroomTab();
			    	        }
			    	        if (apiResult.getCombinationInfo() != null && apiResult.getCombinationInfo().getCombinationList() != null)
			    	        {
			    	        	combinationList = apiResult.getCombinationInfo().getCombinationList();
			    	        	combinationShowType = apiResult.getCombinationInfo().getShowType();
			    	        	bindCombinationTab();
			    	        }
			    	        
			    	        // The adapter receives the expert's thumbnail and nickname in addition
			    	        // to the list for the current tab.
			    	        adapter.setExpertInfo(apiResult.getAvatarThumb(), apiResult.getNickname());
			    	        
			    	        // Only the current tab's list goes to the adapter, with another tab's
			    	        // items cleared first; an empty or missing list shows the tab's "no
			    	        // content" text in the header instead.
			    	        if (currentTab == tabTopic)
			    	        {
			    	        	adapter.clearLiverooms();
			    	        	if (topicList != null && topicList.size() > 0)
			    	        	{
			    	        		noContentView.setVisibility(View.GONE);
			    	        		adapter.setTopics(topicList);
			    	        	}
			    	        	else
			    	        	{
			    	        		noContentView.setVisibility(View.VISIBLE);
									noContentView.setText(getString(R.string.no_expert_topic));
			    	        	}
			    	        	adapter.notifyDataSetChanged();
			    	        }
			    	        else if (currentTab == tabLiveroom)
			    	        {
			    	        	adapter.clearTopics();
			    	        	if (liveroomList != null && liveroomList.size() > 0)
			    	        	{
			    	        		noContentView.setVisibility(View.GONE);
			    	        		adapter.setLiverooms(liveroomList);
			    	        	}
			    	        	else
			    	        	{
			    	        		noContentView.setVisibility(View.VISIBLE);
									noContentView.setText(getString(R.string.no_expert_liveroom));
			    	        	}
			    	        	adapter.notifyDataSetChanged();
			    	        }
			    	        else if (currentTab == tabCombination)
			    	        {
			    	        	adapter.clearCombinations();
			    	        	if (combinationList != null && combinationList.size() > 0)
			    	        	{
			    	        		noContentView.setVisibility(View.GONE);
			    	        		adapter.setCombinations(combinationList, combinationShowType);
			    	        	}
			    	        	else
			    	        	{
			    	        		noContentView.setVisibility(View.VISIBLE);
									noContentView.setText(getString(R.string.no_expert_combination));
			    	        	}
			    	        	adapter.notifyDataSetChanged();
			    	        }
			        	}
			    		else
			    		{
			    			// A success code with a body that does not parse into an expert leaves
			    			// a default avatar and a fixed fallback name.
			    			avatarView.setImageResource(R.drawable.default_avatar);
			    			nameView.setText("理财专家");
			    		}
			        }
		    	}
		    }
		    
		    @Override
		    public void onFailure(HttpException e, String msg) 
		    {
		    	// The error toast is shown even after the activity has closed; only the view
		    	// updates below are guarded.
		    	ActivityUtil.showToast(appContext13, R.string.server_internal_error);
		    	if (ActivityUtil.isActivityAlive(hostActivity))
		    	{
		    		progressHud.dismiss();
			    	if (loadType == 2 && recyclerSwipe != null) recyclerSwipe.setRefreshing(false);
		    	}
		    }
		});
	}
	
	/**
	 * Sends the follow request; on success it updates the button, the reminder dialog and the
	 * follower count in place, and on a not-logged-in reply it hands over to loginWithMobile,
	 * which calls this method again after a successful login.
	 */
	public void addFollowExpert()
    {
    	RequestParams params = ApiHelper.baseParams();
    	params.addBodyParameter("expertId", expertId);
    	ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/member/addFollowExpert", params, 
				new RequestCallBack<String>() 
		{
		    @Override
		    public void onStart() 
		    {
		    }
		    
		    @Override
		    public void onLoading(long total, long current, boolean isUploading) 
		    {
		    }
		    
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) 
		    {
		    	if (ActivityUtil.isActivityAlive(hostActivity))
		    	{
		    		if (StringUtil.isBlank(responseInfo.result)) return;
		    		
		    		int retCode = HttpUtil.getRetCode(responseInfo.result);
		    		if (retCode == ReturnCode.SUCCESS)
					{
		    			// The reward score from the generic result is shown in a popup before the
		    			// button changes to the followed state.
		    			ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());
		    			followState = 1;
		        		addFollowTextView.setText(R.string.added_follow_something);
		        		addFollowImage.setImageResource(R.drawable.added_follow_btn_icon);
		        		
		        		// The reminder appears after every successful follow until its positive
		        		// button saves the flag; dismissing it by cancelling leaves the flag
		        		// unset.
		        		if (!appContext13.getBoolean(sharedPreferences, "remindFollowExpert"))
	        			{
	        				AlertDialog.Builder alertDialog = new AlertDialog.Builder(ExpertDetailActivity.this);
	        		        alertDialog.setTitle("提示")
	        		                .setMessage(String.format("关注该专家，" + "同时加入该专家创建的聊天室"));
	        		        alertDialog.setCancelable(true);
	        		        alertDialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() 
	        		        {
	        		                public void onClick(DialogInterface dialog, int id) 
	        		                {
	        		                    appContext13.saveBoolean(sharedPreferences, "remindFollowExpert", true);
	        		                    dialog.dismiss();
	        		                }        	                
	        		            });
	        		        alertDialog.show();
	        			}
	        			
	        			// The shown count is incremented locally, e.g. "12" becomes "13"; text
	        			// that Integer.valueOf cannot parse throws, the exception is swallowed and
	        			// the count stays as it was.
	        			try
	        			{
		        			if (StringUtil.isBlank(followSumView.getText().toString()))
		        			{
		        				followSumView.setText("1");
		        			}
		        			else
		        			{
		        				followSumView.setText(StringUtil.formatWanYiWhole(String.valueOf(
		        						Integer.valueOf(followSumView.getText().toString()) + 1)));
		        			}
	        			}
	        			catch (Exception e) {}
					}
		    		else if (retCode == ReturnCode.NOT_LOGGED_IN)
					{
						// The stored session supplies the credentials for a silent login; without
						// a session, empty strings are sent.
						UserSession session = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
						String username = "";
						String passwordToken = "";
						if(session != null){
							username = session.getUsername();
							passwordToken = session.getPasswordToken();
						}
						loginWithMobile(username, passwordToken);
					}
		    		else
					{
				    	ActivityUtil.showToastText(appContext13, HttpUtil.getRetMsg(responseInfo.result));
					}
		    	}
		    }
		    
		    @Override
		    public void onFailure(HttpException e, String msg) 
		    {
		    	ActivityUtil.showToast(appContext13, R.string.server_internal_error);
		    }
		});
    }
	
	/**
	 * Logs in with stored credentials. On success it saves the session and retries
	 * addFollowExpert; any other reply clears the saved session and shows the login prompt for the
	 * follow feature.
	 */
	public void loginWithMobile(final String mobile, final String tokenPassword)
    {
    	RequestParams params = ApiHelper.baseParams();
    	params.addBodyParameter("mobile", mobile);
    	params.addBodyParameter("tokenPassword", tokenPassword);
    	params.addBodyParameter("loginType", String.valueOf(1));
    	ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.service.example/member/loginMobile", params, 
    			new RequestCallBack<String>() 
		{
		    @Override
		    public void onStart() 
		    {
		    }
		    
		    @Override
		    public void onLoading(long total, long current, boolean isUploading) 
		    {
		    }
		    
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) 
		    {
		    	if (ActivityUtil.isActivityAlive(hostActivity))
		    	{
		    		if (StringUtil.isBlank(responseInfo.result)) return;
		    		
		    		int retCode = HttpUtil.getRetCode(responseInfo.result);
		    		if (retCode == ReturnCode.SUCCESS)
					{
						try 
				    	{
				    		// A failure to store the session is swallowed so the follow is still
				    		// retried.
				    		MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
						} 
				    	catch (Exception e) {}
				    	
				    	addFollowExpert();
					}
		    		else
					{
		    			MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
		    			LoginAlertDialog.showLoginAlertForFeature(hostActivity, "关注专家");
					}
		    	}
		    }
		    
		    @Override
		    public void onFailure(HttpException e, String msg) 
		    {
		    	ActivityUtil.showToast(appContext13, R.string.server_internal_error);
		    }
		});
    }
	
	/**
	 * Sends the unfollow request; only a success reply changes the button and followState, and any
	 * other code leaves the screen unchanged without a message.
	 */
	public void unfollowExpert()
    {
    	RequestParams params = ApiHelper.baseParams();
    	params.addBodyParameter("expertId", expertId);
		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/member/deleteFollowExpert", params, 
				new RequestCallBack<String>() 
		{
		    @Override
		    public void onStart() 
		    {
		    }
		    
		    @Override
		    public void onLoading(long total, long current, boolean isUploading) 
		    {
		    }
		    
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) 
		    {
		    	if (ActivityUtil.isActivityAlive(hostActivity))
		    	{
		    		if (StringUtil.isBlank(responseInfo.result)) return;
		    		
		    		int retCode = HttpUtil.getRetCode(responseInfo.result);
		    		if (retCode == ReturnCode.SUCCESS)
					{
		    			followState = 0;
		        		addFollowTextView.setText(R.string.add_follow_something);
		        		addFollowImage.setImageResource(R.drawable.add_follow_btn_icon);
	        			
	        			// The count is decremented locally, e.g. "13" becomes "12"; blank text
	        			// becomes "0", and text that cannot be parsed keeps its value.
	        			try
	        			{
		        			if (StringUtil.isBlank(followSumView.getText().toString()))
		        			{
		        				followSumView.setText("0");
		        			}
		        			else
		        			{
		        				followSumView.setText(StringUtil.formatWanYiWhole(String.valueOf(
		        						Integer.valueOf(followSumView.getText().toString()) - 1)));
		        			}
	        			}
	        			catch (Exception e) {}
					}
		    	}
		    }
		    
		    @Override
		    public void onFailure(HttpException e, String msg) 
		    {
		    	ActivityUtil.showToast(appContext13, R.string.server_internal_error);
		    }
		});
    }
	
	/**
	 * Called on each successful detail load, replacing the topic tab's click handler; the handler
	 * reads topicList when it runs, so it shows the latest list.
	 */
	final void bindTopicTab()
	{
		topicTabLayout.setOnClickListener(new View.OnClickListener() 
	    {
            @Override
            public void onClick(View v) 
            {
        		// currentTab must be set before selectTab, which uses it to choose which icons to
        		// switch.
        		currentTab = tabTopic;
        		selectTab(v);
        		
	        	// The other two lists are cleared from the adapter so that only topics are shown.
	        	adapter.clearLiverooms();
	        	adapter.clearCombinations();
        		if (topicList != null && topicList.size() > 0)
	        	{
	        		noContentView.setVisibility(View.GONE);
	        		adapter.setTopics(topicList);
	        	}
	        	else
	        	{
	        		noContentView.setVisibility(View.VISIBLE);
					noContentView.setText(getString(R.string.no_expert_topic));
	        	}
	        	adapter.notifyDataSetChanged();
            }  
        });
	}
		
	/**
	 * Live-room counterpart of bindTopicTab: the handler reads liveroomList at click time and
	 * clears topics and combinations from the adapter.
	 */
	final void bindLiveroomTab()
	{
		liveroomTabLayout.setOnClickListener(new View.OnClickListener() 
	    {
            @Override
            public void onClick(View v) 
            {
        		currentTab = tabLiveroom;
        		selectTab(v);
        		
        		adapter.clearTopics();
        		adapter.clearCombinations();
        		if (liveroomList != null && liveroomList.size() > 0)
	        	{
	        		noContentView.setVisibility(View.GONE);
	        		adapter.setLiverooms(liveroomList);
	        	}
	        	else
	        	{
	        		noContentView.setVisibility(View.VISIBLE);
					noContentView.setText(getString(R.string.no_expert_liveroom));
	        	}
	        	adapter.notifyDataSetChanged();
            }  
        });
	}
	
	/**
	 * Combination counterpart of bindTopicTab, also passing combinationShowType so the adapter
	 * lays the combinations out as the last detail response asked.
	 */
	final void bindCombinationTab()
	{
		combinationTabLayout.setOnClickListener(new View.OnClickListener() 
	    {
            @Override
            public void onClick(View v) 
            {
            	currentTab = tabCombination;
            	selectTab(v);
            	
            	adapter.clearTopics();
            	adapter.clearLiverooms();
        		if (combinationList != null && combinationList.size() > 0)
	        	{
	        		noContentView.setVisibility(View.GONE);
	        		adapter.setCombinations(combinationList, combinationShowType);
	        	}
	        	else
	        	{
	        		noContentView.setVisibility(View.VISIBLE);
					noContentView.setText(getString(R.string.no_expert_combination));
	        	}
	        	adapter.notifyDataSetChanged();
            }  
        });
	}
	
	/**
	 * Moves the selection look from the previous tab to v: the old tab is re-enabled with a grey
	 * background, and the new one gets a white background and is disabled, so tapping it again
	 * does nothing.
	 */
	private void selectTab(View v)
	{
		// The restore step is skipped when v is already the selected tab, e.g. on the first pick
		// of the topic tab.
		if (selectedTabView != null && selectedTabView.getId() != v.getId())
		{
			selectedTabView.setEnabled(true);
			selectedTabView.setBackgroundResource(R.color.g3);
			// Switching from topics to live rooms with currentTab already set to live rooms sets
			// the topic and combination icons to their unselected images, and the block below
			// marks the live-room icon as selected.
			if (currentTab == tabTopic)
			{
				liveroomIcon.setImageResource(R.drawable.liveroom_un);
				combinationIcon.setImageResource(R.drawable.expert_combination_un);
			}
			else if (currentTab == tabLiveroom)
			{
				topicIcon.setImageResource(R.drawable.topic_un);
				combinationIcon.setImageResource(R.drawable.expert_combination_un);
			}
			else if (currentTab == tabCombination)
			{
				topicIcon.setImageResource(R.drawable.topic_un);
				liveroomIcon.setImageResource(R.drawable.liveroom_un);
			}
		}
		
		v.setEnabled(false);
		selectedTabView = v;
		selectedTabView.setBackgroundResource(R.color.white);
		if (currentTab == tabTopic)
		{
			topicIcon.setImageResource(R.drawable.topic);
		}
		else if (currentTab == tabLiveroom)
		{
			liveroomIcon.setImageResource(R.drawable.liveroom);
		}
		else if (currentTab == tabCombination)
		{
			combinationIcon.setImageResource(R.drawable.expert_combination);
		}
	}
	
	/**
	 * pageNumber is the page after the tab's counter, for example page 2 while topicPage is 1,
	 * always with 20 items. The combination counter is advanced before the request and showError
	 * steps it back; the topic and live-room counters rise once their page is appended.
	 */
	final void loadMore()
	{
		// Combination pages come from the domain layer as an observable rather than from a direct
		// HTTP call.
		if (currentTab == tabCombination)
		{
			combinationPage++;
			currentPage = combinationPage;
			
			// expertId has to parse as a long here, otherwise Long.parseLong throws before any
			// request is made.
			Observable<CombinationListAPPVO> observable = getAppComponent().getDomain().fetchUserCombinations(Long.parseLong(expertId), currentPage, 20);
			// On success the page is appended, an error rolls the counters back through showError,
			// and disableLoadMore is passed as the last callback to stop the load-more indicator.
			subscribe(observable, "loadMoreInfoList", new Action1<CombinationListAPPVO>()
			{
				@Override
				public void call(CombinationListAPPVO combinationListAPPVO) {
					onCombinationListLoaded(combinationListAPPVO);
				}
			}, new Action1<Throwable>() {
				@Override
				public void call(Throwable throwable) {
					showError(throwable);
				}
			}, null, null, new Action0() {
				@Override
				public void call() {
					disableLoadMore();
				}
			});
			
			return;
		}
		
		// The URL stays empty if currentTab is neither topics nor live rooms.
		String url = "";
		if (currentTab == tabTopic)
		{
			url = "https://data.service.example/topic/expertTopicList";
			currentPage = topicPage + 1;
		}
		else if (currentTab == tabLiveroom)
		{
			url = "https://data.service.example/topic/expertLiveroomList";
			currentPage = liveroomPage + 1;
		}
		
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("pageNumber", String.valueOf(currentPage));
    	params.addBodyParameter("pageSize", String.valueOf(20));
    	params.addBodyParameter("expertId", expertId);
    	// A POST with body parameters, unlike the GET used by the detail request.
    	ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() 
		{
		    @Override
		    public void onStart() 
		    {
		    }
		    
		    @Override
		    public void onLoading(long total, long current, boolean isUploading) 
		    {
		    	
		    }
		    
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) 
		    {
		    	if (ActivityUtil.isActivityAlive(hostActivity))
		        {
		    		// The load-more indicator is stopped before the body is checked, so an empty
		    		// reply also ends it.
		    		if (recyclerSwipe != null) recyclerSwipe.setLoadMore(false);
		    		
		    		if (StringUtil.isBlank(responseInfo.result)) return;
		    		
		    		int retCode = HttpUtil.getRetCode(responseInfo.result);
		    		if (retCode == ReturnCode.SUCCESS)
					{
		    			if (currentTab == tabTopic)
						{
		    				TopicListVO apiResult = ExpertTopicListAPI.getAPIResult(responseInfo.result);
		    				if (apiResult != null)
							{
		    					List<TopicVO> topics = apiResult.getTopicList();
	    	        			// A page is appended only when the tab's list already exists and
	    	        			// the page has items; an empty page leaves topicPage unchanged, so
	    	        			// the next pull asks for the same page again.
	    	        			if (topicList != null && topics != null && topics.size() > 0)
	    	        			{
	    	        				topicList.addAll(topics);
	    	        				// The counter rises only after the append, so page 2 loaded
	    	        				// with topicPage at 1 moves it to 2 and the next request asks
	    	        				// for page 3.
	    	        				topicPage++;
	    	        				adapter.setTopics(topicList);
	    	        				adapter.notifyDataSetChanged();
	    	        			}
							}
						}
		    			else if (currentTab == tabLiveroom)
						{
		    				LiveroomListVO apiResult = ExpertLiveroomListAPI.getAPIResult(responseInfo.result);
		    				if (apiResult != null)
							{
		    					List<LiveroomVO> liverooms = apiResult.getLiveroomList();
						        if (liveroomList != null && liverooms != null && liverooms.size() > 0)
						        {
						        	liveroomList.addAll(liverooms);
						        	// The live-room counter rises only after a non-empty page is
						        	// appended, just as for topics.
						        	liveroomPage++;
						        	adapter.setLiverooms(liveroomList);
						        	adapter.notifyDataSetChanged();
						        }
							}
						}
					}
		        }
		    }
		    
		    @Override
		    public void onFailure(HttpException e, String msg) 
		    {
		    	ActivityUtil.showToast(appContext13, R.string.server_internal_error);
		    	if (ActivityUtil.isActivityAlive(hostActivity))
		    	{
		    		if (recyclerSwipe != null) recyclerSwipe.setLoadMore(false);
		    	}
		    }
		});
	}

	/**
	 * Appends a loaded combination page; when the tab had no list from the detail load, or the
	 * page is empty, nothing changes and combinationPage stays advanced.
	 */
	private void onCombinationListLoaded(CombinationListAPPVO combinationListAPPVO) {
		List<CombinationListVO> combinations = combinationListAPPVO.getCombinationList();
		if(combinationList == null || combinations == null || combinations.size() < 1){
			return;
		}

		combinationList.addAll(combinations);
		adapter.setCombinations(combinationList, combinationShowType);
		// The expert info map from the page is added to the adapter as well.
		adapter.addExpertInfos(combinationListAPPVO.expertInfoMap);
		adapter.notifyDataSetChanged();
	}

	/**
	 * currentPage and combinationPage are stepped back by one.
	 */
	private void showError(Throwable throwable) {
		currentPage--;
		combinationPage--;
		// After the rollback the base class's default error action handles the throwable.
		defaultErrorAction().call(throwable);
	}

	final void disableLoadMore()
	{
		recyclerSwipe.setLoadMore(false);
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
	}
}
