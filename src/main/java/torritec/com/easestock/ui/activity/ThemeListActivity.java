/*
 * Shows a list of themes, first from a cached copy and then from the server, with pull-to-refresh,
 * paged loading and column sorting. Each onResume calls loadThemes, which binds the cached
 * ThemeFrontVO on the first load, then posts a request whose pageSize covers every page shown so
 * far and, on success, rebinds the adapter and rewrites the cache. loadMore fetches the next
 * 20-item page and appends it to the list inside frontData, keeping pageNumber in step with what
 * is shown. onSortClicked cycles the sort state, and applySortOrder turns it into the orderBy
 * parameter and reloads.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.ThemeFrontAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ThemeFrontVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ThemeListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class ThemeListActivity extends BaseActivity
{
	/**
	 * Cache key under which loadThemes reads and writes the ThemeFrontVO.
	 */
	final String className = getClass().getSimpleName();

	/** The market page opens the theme list here; it needs no extras. */
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, ThemeListActivity.class));
	}
	ThemeFrontVO frontData;
	MyAppContext appContext41 = MyAppContext.instance;
	public ImageView headerImage;
	View headerView;
	/**
	 * Set by bindData from frontData; loadMore appends to it and sets it back on frontData.
	 */
	List<ThemeListVO> themeList;
	ThemeListAdapter adapter;
	ProgressHUD progressHud;
	Activity activity = this;
	/**
	 * Stays true until the cache is bound or a server response succeeds; while true the HUD shows
	 * on request start and failures raise a toast.
	 */
	boolean firstLoad = true;
	/**
	 * -1 descending, 1 ascending, 0 no chosen sort; stepped by onSortClicked.
	 */
	public int sortDirection = 0;
	/**
	 * Column 1, 2 or 3 selects the order key in applySortOrder; 0 until a sort header is clicked.
	 */
	public int sortColumn = 0;
	public String orderBy = "orderByDailyRange";
	
	@InjectView(R.id.button_back)
	ImageView back;
	
	@InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    
    @InjectView(R.id.text_title)
    TextView title;
    
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe; 
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);
        title.setText(this.getString(R.string.hangqing));
        setupRecyclerView();
    }
    
    @OnClick(R.id.button_back)
    public void back()
    {
    	onBackPressed();
    }

    private void setupRecyclerView()
    {
    	progressHud = ProgressHUD.create(this, null, true, null);  
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (!ActivityUtil.isActivityAlive(activity))
					return;
				
				// Type 2 marks a pull-to-refresh, so the callbacks know to stop the refresh
				// spinner.
				loadThemes(2);
			}
		});
        
        recyclerSwipe.setOnLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {

			@Override
			public void onLoadMore() {
				if (!ActivityUtil.isActivityAlive(activity))
					return;
				loadMore();
			}
		});
        
        // frontData is still null on a fresh start; bindData gives the adapter real data later.
        adapter = new ThemeListAdapter(appContext41, this, frontData);
        recyclerView.setAdapter(adapter);
    }
    
    private void loadIfActive() {
        if (ActivityUtil.isActivityAlive(activity)) {
        	loadThemes(1);
        }
    }
    /**
     * Number of pages shown, starting at 1; loadThemes multiplies it by 20, and loadMore steps it
     * before requesting that page.
     */
    private int pageNumber = 1;
    public void loadThemes(final int refreshType)
    {
    	// The cached copy replaces frontData on every call but is bound only while firstLoad is
    	// true, so with a cache the list appears before the network answers.
    	frontData = MyAppContext.instance.getAppComponent().getJsonCacheDao().read(className, ThemeFrontVO.class);
    	if (firstLoad && frontData != null)
    	{
	    	bindData();
	    	firstLoad = false;
    	}
    	
    	// Offline, no request is sent; only a pull-to-refresh has a spinner to stop.
    	if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected())
    	{
    		ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
    		if (refreshType == 2 && recyclerSwipe != null)
    			recyclerSwipe.setRefreshing(false);
		}
		else
		{		
			RequestParams params = ApiHelper.baseParams();
			// reload every page loaded so far in one request
			params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));
			// A blank orderBy, which applySortOrder sets when sorting is turned off, leaves the
			// parameter out of the request.
			if (!StringUtil.isBlank(orderBy))
			{
				params.addBodyParameter("orderBy", orderBy);
			}
			
			params.addBodyParameter("needRecommend", "1");
	        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.api.example/themeFront/themeFrontAPP", params, new RequestCallBack<String>() 
	        {
				@Override
				public void onStart() {
					if (!ActivityUtil.isActivityAlive(activity))
						return;
					// If the cache was already bound, firstLoad is false and the HUD is skipped.
					if (firstLoad)
						progressHud.show();
				}
	
				@Override
				public void onLoading(long total, long current, boolean isUploading) {
				}
				
	            @Override
	            public void onSuccess(ResponseInfo<String> responseInfo)
	            {		            	
	            	if (!ActivityUtil.isActivityAlive(activity))
	    				return;
	            	progressHud.dismiss();
	            	if (refreshType == 2)
	            	{
	            		if (recyclerSwipe != null)
	    					recyclerSwipe.setRefreshing(false);
	            	}	            		
	            	
	            	// A blank body or a code other than SUCCESS changes nothing on screen and
	            	// leaves firstLoad as it was.
	            	if (!StringUtil.isBlank(responseInfo.result) && HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS)
	            	{	            		
	            		frontData = ThemeFrontAPI.getAPIResult(responseInfo.result);
	            		if (frontData != null)
	            		{
	            			bindData();
	            		}
	            		
	            		// Writing the cache here means the next start shows this response before
	            		// its own request returns.
	            		MyAppContext.instance.getAppComponent().getJsonCacheDao().write(className, frontData);
		            	
		            	firstLoad = false;
	            	}
	            }
	
	            @Override
	            public void onFailure(HttpException error, String msg)
	            {
	            	// The toast uses the application context, so it comes before the liveness
	            	// check and still appears if the activity has gone.
	            	if (firstLoad)
	            		ActivityUtil.showToast(appContext41, R.string.server_internal_error);
	            	
	            	if (!ActivityUtil.isActivityAlive(activity))
	    				return;
					progressHud.dismiss();
					if (refreshType == 2)
	            	{
						if (recyclerSwipe != null)
							recyclerSwipe.setRefreshing(false);
	            	}
	            		
	            }
	        });
		}
    }
    
    /**
     * Needs a non-null frontData; refreshing themeList here makes later loadMore calls append to
     * the newly bound list.
     */
    final void bindData()
    {   
    	themeList = frontData.getThemeList();
    	
    	adapter.setData(frontData);
    	adapter.notifyDataSetChanged();    	
    }
    
    public void applySortOrder()
    {
    	// Example: column 2 with direction 1 gives orderByIndexAsc; direction 0 gives an empty
    	// orderBy whatever the column; a column outside 1 to 3 leaves orderBy unchanged.
    	if (sortDirection == 0)
    	{
    		orderBy = "";
    	}
    	else if (sortColumn == 1)
    	{
    		if (sortDirection > 0) // ascending
        		orderBy = "trendAsc";
        	else 
        		orderBy = "trend";
    	}
    	else if (sortColumn == 2 && sortDirection != 0)
    	{
    		if (sortDirection > 0)
    			orderBy = "orderByIndexAsc";
    		else
    			orderBy = "orderByIndex";
    	}
    	else if (sortColumn == 3 && sortDirection != 0)
    	{
    		if (sortDirection > 0)
    			orderBy = "orderByDailyRangeAsc";
    		else
    			orderBy = "orderByDailyRange";
    	}
    	
    	// pageNumber is not reset, so the re-sorted request still asks for pageNumber * 20 items.
    	loadThemes(1);
    }
    
    public void onSortClicked(int id)
    {
    	// The same column cycles descending, ascending, off, then descending again, and a new
    	// column starts descending; three clicks on column 3 give orderByDailyRange,
    	// orderByDailyRangeAsc, then no orderBy.
    	if (sortColumn == id) 
    	{
    		switch (sortDirection)
    		{
    		case -1:
    			sortDirection = 1;
    			break;
    		case 0:
    			sortDirection = -1;
    			break;
    		case 1:
    			sortDirection = 0;
    			break;
    		default:
    			break;
    		}
    	}
    	else
    	{
    		sortDirection = -1;
    		sortColumn = id;
    	}
    	
    	applySortOrder();
    }
    
    public void loadMore()
	{
    	RequestParams params = ApiHelper.baseParams();
        // Incremented before the request and rolled back after a failure or a non-zero code, but
        // not after an empty page.
        pageNumber++;
		// With pageNumber 1 before the call, this requests page 2 of 20 items.
		params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        params.addBodyParameter("pageSize", String.valueOf(20));
		if (!StringUtil.isBlank(orderBy))
		{
			params.addBodyParameter("orderBy", orderBy);
		}
		
		params.addBodyParameter("needRecommend", "0");
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.api.example/themeFront/themeFrontAPP", params, new RequestCallBack<String>() 
        {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}
			
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo)
            {		            	
            	if (!ActivityUtil.isActivityAlive(activity))
    				return;
            	// The load-more indicator is cleared before the result is checked, so it stops on
            	// every response while the activity is alive.
            	if (recyclerSwipe != null)
            		recyclerSwipe.setLoadMore(false);
            	
            	if (!StringUtil.isBlank(responseInfo.result) && HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS)
            	{
            		ThemeFrontVO tmp = ThemeFrontAPI.getAPIResult(responseInfo.result);
            		
            		// Nothing is appended before bindData has set themeList, yet pageNumber stays
            		// stepped in that case.
            		if (themeList != null && tmp != null)
            		{
            			List<ThemeListVO> moreList = tmp.getThemeList();

                    	if (moreList != null && moreList.size() > 0)
                    	{
                    		themeList.addAll(moreList);
                    		// The grown list stays in the object the adapter reads, but the cache
                    		// is not rewritten; a later loadThemes restores the length through
                    		// pageSize.
                    		frontData.setThemeList(themeList);
                    		adapter.setData(frontData);
                    		adapter.notifyDataSetChanged();
                    	}
            		}
            	}
            	else
            		pageNumber--;
            }
            
            @Override
            public void onFailure(HttpException error, String msg)
            {
            	// Rolled back before the liveness check, so the page count stays right even after
            	// the activity has gone.
            	pageNumber--;
            	ActivityUtil.showToast(appContext41, R.string.server_internal_error);
            	if (!ActivityUtil.isActivityAlive(activity))
    				return;
				if (recyclerSwipe != null)
					recyclerSwipe.setLoadMore(false);
            }
        });
	}
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // Each return to this screen reloads with the current sort and page count.
        loadIfActive();
    }
}
