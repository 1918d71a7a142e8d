/*
 * Builds the home screen: a RecyclerView holding a rotating banner, a row of three recommendation
 * modules and a paged recommendation list, plus a pop-up tip. onCreate binds views and starts a
 * three-second banner timer. Each onResume calls loadRecommendData, which may bind a stored copy
 * before POSTing for fresh data that bindRecommendData turns into adapter content. Scrolling near
 * the end calls loadNextPage, which shares loadingMore and pageNumber with the other loaders and
 * appends through appendRecommendItems. The banner pager has 100 virtual pages folded onto the
 * real images by modulo. loadTips runs once between stops and persists the tip's show count and
 * the user's choice.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.API.RecommendItemAPI;
import torritec.com.easestock.API.TipAPI;
import torritec.com.easestock.VO.BroadcastInfoVO;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.CombinationVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.RecommendItemVO;
import torritec.com.easestock.VO.RecommendModuleItemVO;
import torritec.com.easestock.VO.RecommendVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.TipVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.adapter.HomeAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.SystemUtils;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.ViewPagerScroller;

public class HomeActivity extends BaseActivity {

    /**
     * Filled by HomeActivity$$ViewInjector during ButterKnife.inject in onCreate, so these three
     * fields are null until then. They must not be private, because the injector assigns them
     * directly.
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.global_search)
    LinearLayout mGlobalSearch;

    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    /**
     * Simple class name, used as the key when loadRecommendData reads and writes the
     * recommendation item.
     */
    final String className = this.getClass().getSimpleName();
    MyAppContext appContext = MyAppContext.k;
    /**
     * Held so anonymous listeners and callbacks can pass the activity as a Context and to
     * ActivityUtil.f without writing HomeActivity.this.
     */
    Activity activity = this;

    /**
     * Current recommendation payload. bindRecommendData reads it without a null check, so it is
     * bound only after being set, and appendRecommendItems appends only while it is non-null.
     */
    RecommendItemVO recommendItem;

    BitmapUtils bitmapUtils;

    ProgressHUD progressHud;

    // 首次启动
    boolean firstLoad = true;

    /**
     * Header views inflated once in initViews and passed to homeAdapter by bindRecommendData; the
     * banner header holds the pager and the dot row.
     */
    private FrameLayout bannerLayout;
    /**
     * Replaced by a fresh LinearLayout on every buildModuleViews call; the one inflated in
     * initViews is what lets the non-null check there pass on the first bind.
     */
    private LinearLayout moduleContainer;
    /**
     * References to the three module cells from the latest build; each is overwritten on every
     * rebuild.
     */
    private RelativeLayout firstModuleLayout;
    private RelativeLayout secondModuleLayout;
    private RelativeLayout thirdModuleLayout;

    private LinearLayout dotLayout;
    /**
     * Recreated by updateDots on every page change and sized to the banner URL count.
     */
    private ImageView[] dotViews;

    private BannerAdapter bannerAdapter;
    ViewPager bannerPager;

    /**
     * Set false once a tip is shown, or when onStop finds SystemUtils.b true. loadTips sends a
     * request only while it is true. It is public, so code outside this class can also change it.
     */
    public boolean tipAllowed = true;
    private List<RecommendVO> recommendList;

    /**
     * Tips from the latest payload, possibly with a broadcast entry inserted at index 0; only
     * entries of tip type 2 become banner pages.
     */
    List<TipVO> tipList;
    /**
     * Parallel lists: bannerUrls.get(i) is the image of bannerTips.get(i). Both are filled in the
     * same loop, so the banner click handler can index bannerTips with the same position it uses
     * for the image.
     */
    private List<String> bannerUrls;
    private List<TipVO> bannerTips;
    private List<RecommendModuleItemVO> recommendModuleList;

    private BroadcastInfoVO broadcastInfo;

    private Map<String, ExpertVO> expertMap;

    private Map<String, MemberBasicInfoVO> memberMap;

    /**
     * Guards loadTips so it runs on the first onResume only; onStop may clear it again.
     */
    private boolean tipsLoaded;

    /**
     * Last pull time read from preferences; loadTips substitutes a fixed default timestamp when it
     * is null or empty before sending it.
     */
    private String lastPullTime = "";

    /**
     * False until setupBanner first runs. After that, later calls only notify the existing adapter
     * instead of installing the scroller, adapter and listeners again.
     */
    private boolean bannerReady = false;

    /**
     * 是否在加载数据
     */
    boolean loadingMore = false;

    /**
     * A single Timer thread drives bannerTask. It is cancelled in onDestroy, and a cancelled Timer
     * cannot be scheduled again.
     */
    private Timer bannerTimer = new Timer();
    /**
     * Virtual page the timer moves to next. The timer thread writes it, and onPageSelected writes
     * it on the UI thread.
     */
    int bannerIndex = 0;
    /**
     * Number of virtual banner pages reported by BannerAdapter.getCount; positions map to real
     * images as position % bannerRealCount.
     */
    private final int bannerPageCount = 100;
    /**
     * Starts at 1 so the modulo in updateDots and instantiateItem never divides by zero.
     * setupBanner sets it to the URL count and is only called with at least one URL.
     */
    int bannerRealCount = 1;
    /**
     * True while a finger is down or moving on the banner; the timer task does not advance while
     * it is set.
     */
    boolean bannerTouched = false;

    HomeAdapter homeAdapter;
    /**
     * One-based page counter. loadNextPage increments it before sending and decrements it on
     * failure, and loadRecommendData requests pageNumber * 20 items, so a refresh covers every
     * page loaded so far.
     */
    private int pageNumber = 1;

    /**
     * Counts network fetches that produced a non-null item and were bound.
     */
    int loadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        /**
         * binding view
         */
        ButterKnife.inject(this);
        // initViews uses the injected views, so it must come after ButterKnife.inject.
        initViews();
        // First tick after 3000 ms, then every 3000 ms. The constructor has already assigned
        // bannerTask, so it is non-null here.
        bannerTimer.schedule(bannerTask, 3000, 3000);
    }

    private void initViews() {
        // Opens the global search screen with request code 1, the code every navigation on this
        // screen uses.
        mGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, GlobalSearchActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        // Stored so the load callbacks can show it during the first load only and dismiss it when
        // requests end.
        progressHud = ProgressHUD.b(this, null, true, null);
        // setHasFixedSize lets RecyclerView skip measuring its own size again when adapter content
        // changes.
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh reloads the first pageNumber * 20 items through loadRecommendData, only
        // when ActivityUtil.f(activity) holds.
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void a() {
                if (ActivityUtil.f(activity)) {
                    loadRecommendData();
                }
            }
        });
        // Pull-up load. Both this listener and the scroll listener below check loadingMore first,
        // so no new page request starts while one is pending.
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void a() {
                if (ActivityUtil.f(activity)) {
                    if (!loadingMore) {
                        if (ActivityUtil.f(activity)) {
                            loadNextPage();
                        }
                    }
                }
            }
        });
        // Prefetch trigger: the next page is requested when the index from layoutManager.r() comes
        // within five of homeAdapter.a() while scrolling down (dy > 0). For example, with a count
        // of 40, index 35 triggers it. Scrolling up never does.
        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePosition = layoutManager.r();
                if (lastVisiblePosition >= homeAdapter.a() - 5 && dy > 0) {
                    if (!loadingMore) {
                        if (ActivityUtil.f(activity)) {
                            loadNextPage();
                        }
                    }
                }
            }
        });
        // A first, empty adapter is set here; bindRecommendData replaces it with a new one on each
        // bind.
        homeAdapter = new HomeAdapter(appContext, this);
        recyclerView.setAdapter(homeAdapter);
        bitmapUtils = BitmapHelp.a(appContext);
        // Inflated with a null parent, so layout params are set by hand as
        // RecyclerView.LayoutParams: full width, and a height from ActivityUtil.a(appContext,
        // 150.0F).
        bannerLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.recommend_banner, null);
        bannerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.a(appContext, 150.0F)));
        dotLayout = (LinearLayout) bannerLayout.findViewById(R.id.dot_ll);
        bannerPager = (ViewPager) bannerLayout.findViewById(R.id.banner);
        // Inflated only so buildModuleViews finds a non-null container; that method builds its own
        // replacement before anything is shown.
        moduleContainer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_model_list, null);
        moduleContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.a(appContext, 90.0F)));
    }

    /**
     * Swaps ViewPager's private mScroller for a ViewPagerScroller through reflection. If the field
     * is missing or inaccessible, the exception is swallowed and the pager keeps its built-in
     * scroller. It runs once, on the first setupBanner.
     */
    private void setupViewPagerScroller() {
        try {

            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            ViewPagerScroller viewPagerScroller = new ViewPagerScroller(bannerPager.getContext());
            scroller.set(bannerPager, viewPagerScroller);

        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    /**
     * Rebuilds the whole dot row on each call. It removes all children, adds count fresh
     * ImageViews with a right margin, sets all of them to the normal indicator, then sets the one
     * at selectedIndex % bannerRealCount to the focused indicator. With 3 banners and
     * selectedIndex 7, dot 1 is focused. Here count and bannerRealCount are both the URL count.
     */
    private void updateDots(int selectedIndex, int count) {

        dotViews = new ImageView[count];

        int childCount = dotLayout.getChildCount();
        if (childCount > 0) {
            // Removing from the last child down keeps the remaining indices valid during the loop.
            for (int i = childCount; i > 0; i--) {
                dotLayout.removeViewAt(i - 1);
            }
        }

        for (int i = 0; i < count; i++) {
            dotViews[i] = new ImageView(this);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, ActivityUtil.a(appContext, 5.0F), 0);
            dotLayout.addView(dotViews[i], layoutParams);
        }

        int realPosition = selectedIndex % bannerRealCount;

        for (ImageView img : dotViews) {
            img.setImageResource(R.drawable.banner_indicator);
        }

        dotViews[realPosition].setImageResource(R.drawable.banner_indicator_focused);
    }

    /**
     * Called from onResume, so data reloads each time the screen comes back, provided
     * ActivityUtil.f(activity) holds.
     */
    private void loadIfActive() {
        if (ActivityUtil.f(activity)) {
            loadRecommendData();
        }
    }

    /**
     * 加载首页的推荐条目
     */
    final void loadRecommendData() {

        // Reads a stored RecommendItemVO through MyAppContext.k.m().k().a under className, the key
        // onSuccess writes the fetched item under. On the first load, a stored copy is bound at
        // once so the list is not empty while the request runs.
        recommendItem = MyAppContext.k.m().k().a(className, RecommendItemVO.class);

        if (firstLoad && recommendItem != null) {
            bindRecommendData();
            // Once cleared, later calls skip this early bind, and the progress HUD is no longer
            // shown.
            firstLoad = false;
        }

        // When MyAppContext.k.m().h().a() is false, no request is sent. ActivityUtil.a gets the
        // network_not_connected string, and the refreshing state is cleared so the swipe spinner
        // does not stay on.
        if (!MyAppContext.k.m().h().a()) {
            ActivityUtil.a(MyAppContext.k, R.string.network_not_connected);
            if (recyclerSwipe != null) {
                recyclerSwipe.setRefreshing(false);
            }
        } else {

            final RequestParams params = ApiHelper.a();

            // Only pageSize is sent, scaled by pageNumber. For example, after two extra pages
            // pageNumber is 3, so the refresh asks for 60 items from the start and covers
            // everything already appended.
            params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));

            ApiHelper.b()
                    .send(HttpRequest.HttpMethod.POST, "https://api.quotes-demo.example/themeFront/recommendItemListAPP", params,
                            new RequestCallBack<String>() {
                                @Override
                                public void onStart() {
                                    // The HUD appears only during the first load; later refreshes
                                    // rely on the swipe indicator instead.
                                    if (ActivityUtil.f(activity)) {
                                        if (firstLoad) {
                                            progressHud.show();
                                        }
                                    }
                                }

                                @Override
                                public void onLoading(long total, long current, boolean isUploading) {
                                }

                                @Override
                                public void onSuccess(ResponseInfo<String> info) {
                                    // Cleared before the ActivityUtil.f check so the spinner stops
                                    // even when the rest is skipped.
                                    if (recyclerSwipe != null) {
                                        recyclerSwipe.setRefreshing(false);
                                    }
                                    if (ActivityUtil.f(activity)) {
                                        progressHud.dismiss();
                                        if (!StringUtil.a((CharSequence) info.result)) {
                                            // Only a zero from HttpUtil.a leads to parsing; other
                                            // values leave the current list untouched.
                                            if (HttpUtil.a(info.result) == 0) {
                                                recommendItem = RecommendItemAPI.getAPIResult(info.result);
                                                if (recommendItem != null) {
                                                    loadCount++;
                                                    bindRecommendData();
                                                }
                                                // The stored value is replaced even when parsing
                                                // gave null, and firstLoad is cleared only on this
                                                // path.
                                                MyAppContext.k.m().k().a(className, recommendItem);
                                                firstLoad = false;
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(HttpException e, String s) {
                                    // The server error message is shown only while firstLoad is
                                    // still true; later failures just stop the spinner and the
                                    // HUD.
                                    if (firstLoad) {
                                        ActivityUtil.a(appContext,
                                                R.string.server_internal_error);
                                    }
                                    if (ActivityUtil.f(activity)) {
                                        progressHud.dismiss();
                                        if (recyclerSwipe != null) {
                                            recyclerSwipe.setRefreshing(false);
                                        }
                                    }
                                }
                            });
        }
    }

    /**
     * Rebuilds the whole list from recommendItem: a new adapter, then the banner header, the
     * module row and the recommendations, in that order, followed by homeAdapter.f().
     * recommendItem must be non-null. If getTipInfo() returns null, tipList, bannerUrls and
     * bannerTips keep their values from an earlier bind.
     */
    final void bindRecommendData() {

        // A new adapter per bind drops previously appended pages, so the list shows exactly this
        // payload.
        homeAdapter = new HomeAdapter(appContext, this);

        recyclerView.setAdapter(homeAdapter);

        if (recommendItem.getTipInfo() != null) {
            tipList = recommendItem.getTipInfo().getTipList();
            broadcastInfo = recommendItem.getGrailBroadcastInfo();
            // A positive broadcast id becomes a synthetic type-2 tip. Its content is the broadcast
            // URL, and its pusher item JSON carries name broadcastId, the id as value, and type 3.
            // Inserting it at index 0 makes it the first banner page.
            if (broadcastInfo.getBroadcastId() > 0) {
                TipVO bTip = new TipVO();
                bTip.setContent(broadcastInfo.getUrl());
                bTip.setTipType(2);
                Map<String,Object> hashMap = new HashMap<String,Object>();
                hashMap.put("name", "broadcastId");
                hashMap.put("value", broadcastInfo.getBroadcastId());
                hashMap.put("type", 3);
                bTip.setPusherItem(JSON.toJSONString(hashMap));
                // getTipList() may return null; a list is created here so the broadcast tip can
                // still be added.
                if(tipList == null){
                    tipList = new ArrayList<TipVO>();
                }
                tipList.add(0, bTip);
            }
            bannerUrls = new ArrayList<String>();
            bannerTips = new ArrayList<TipVO>();
            if (tipList != null && tipList.size() > 0) {
                // Copies tip type 2 into the two parallel banner lists; other tip types do not
                // appear in the banner.
                for (int i = 0; i < tipList.size(); i ++) {
                    if (tipList.get(i).getTipType() == 2) {
                        bannerUrls.add(tipList.get(i).getContent());
                        bannerTips.add(tipList.get(i));
                    }
                }
            }
        }

        // The banner header is added only when at least one URL exists, which also keeps
        // bannerRealCount at 1 or more in setupBanner.
        if (bannerUrls != null && bannerUrls.size() > 0) {
            setupBanner();
            homeAdapter.a(bannerLayout);
        }

        // buildModuleViews replaces moduleContainer, so it must run before the container goes to
        // homeAdapter.b below; otherwise the previous row would be passed.
        buildModuleViews();

        homeAdapter.c();

        homeAdapter.b(moduleContainer);

        // The adapter receives the very list and map objects held by recommendItem, and
        // appendRecommendItems later grows these same objects in place.
        recommendList = recommendItem.getRecommendList();

        memberMap = recommendItem.getMemberMap();

        expertMap = recommendItem.getExpertMap();

        homeAdapter.a(recommendList, memberMap, expertMap);

        homeAdapter.f();
    }

    /**
     * Always builds exactly three module cells separated by two 1-pixel divider views, whatever
     * the list length. If the list has fewer than three entries, the rest are filled with a blank
     * RecommendModuleItemVO, so the row keeps its shape. Each cell has weight 1 with wrap_content
     * width, so leftover width is shared equally among them.
     */
    private void buildModuleViews() {
        if (moduleContainer != null && recommendItem != null) {
            recommendModuleList = recommendItem.getRecommendModuleList();
            // A new container each time means cells from an earlier bind are not kept; the
            // previous container went to the previous adapter.
            moduleContainer = new LinearLayout(this);
            moduleContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.a(appContext, 90.0F)));
            // getRecommendModuleList() is read without a null check, so the payload must carry a
            // list, which may be empty.
            RelativeLayout itemView1 = recommendModuleList.size() > 0 ? createModuleView(recommendModuleList.get(0)) : createModuleView(new RecommendModuleItemVO());
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1.f);
            firstModuleLayout = itemView1;
            moduleContainer.addView(itemView1, lp1);

            View prevDivider = LayoutInflater.from(this).inflate(R.layout.common_vertical_divide_line, null);
            LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(1,ViewGroup.LayoutParams.MATCH_PARENT);
            moduleContainer.addView(prevDivider, lp0);

            RelativeLayout itemView2 = recommendModuleList.size() > 1 ? createModuleView(recommendModuleList.get(1)) : createModuleView(new RecommendModuleItemVO());
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1.f);
            secondModuleLayout = itemView2;
            moduleContainer.addView(itemView2, lp2);

            View prevDivider2 = LayoutInflater.from(this).inflate(R.layout.common_vertical_divide_line, null);
            LinearLayout.LayoutParams lp00 = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            moduleContainer.addView(prevDivider2, lp00);

            RelativeLayout itemView3 = recommendModuleList.size() > 2 ? createModuleView(recommendModuleList.get(2)) : createModuleView(new RecommendModuleItemVO());
            thirdModuleLayout = itemView3;
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1.f);
            moduleContainer.addView(itemView3, lp3);
        }

    }

    /**
     * Picks a layout by module type and fills it: 0 theme, 1 stock, 5 combination, 8 chat room, 9
     * topic, 13 expert, 14 post, 30 discussion room. A notSupportIdx of 1, or any other type,
     * gives the unsupported layout, whose click only shows a not-supported message. For supported
     * types, the click handler reads getModuleType() again and starts the matching detail screen
     * with the item's id.
     */
    private RelativeLayout createModuleView(final RecommendModuleItemVO vo) {
        // Runs before getModuleType and the per-type getters below are read.
        vo.initCurrentItemRelateVO();
        RelativeLayout out_view;
        int notSupport_layout_flag = 0;
        int item_type = vo.getModuleType();
        if (vo.getNotSupportIdx() == 1) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_nosupport, null);
            notSupport_layout_flag = 1;
        }
        //推荐主题
        else if (item_type == 0) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_theme, null);
            ThemeListVO themeListVO = vo.getThemeListVO();
            TextView view = (TextView) out_view.findViewById(R.id.textView_recommend_theme_name);
            view.setText(themeListVO.getThemeTitle());
            String themeRangeStr = themeListVO.getDailyIncomeRange();
            TextView rangeView = (TextView) out_view.findViewById(R.id.textView_recommend_theme_range);
            // The sign of the parsed daily range picks the colour: above zero c3, below zero c5,
            // exactly zero g9. The three tests exclude each other, so exactly one applies; for
            // example, "-1.2" gives c5.
            double themeRange = Double.valueOf(themeRangeStr);
            if (themeRange > 0) {
                rangeView.setTextColor(getResources().getColor(R.color.c3));
            }
            if (themeRange < 0) {
                rangeView.setTextColor(getResources().getColor(R.color.c5));
            }
            if (themeRange == 0) {
                rangeView.setTextColor(getResources().getColor(R.color.g9));
            }
            rangeView.setText(StringUtil.b(themeRange));
            Log.d("dfdfdfdfd", themeListVO.getThemeTitle());
        }
        //推荐个股
        else if (item_type == 1) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_stock, null);
            StockListVO stockListVO = vo.getStockListVO();
            TextView view = (TextView) out_view.findViewById(R.id.textView_recommend_stock_name);
            view.setText(stockListVO.getName());
            view = (TextView) out_view.findViewById(R.id.textView_recommend_stock_range);
            String percentage = stockListVO.getRange();
            // The range string passes through StringUtil.r, and its first character then picks the
            // colour: '+' gives c3, '-' gives c4, anything else g9. The stock row uses c4 for a
            // fall, where the theme and combination rows use c5.
            percentage = StringUtil.r(percentage);
            // Shown as the current value followed by the processed range in parentheses.
            view.setText(stockListVO.getCurrent() + " (" + percentage + ")");
            if (percentage.startsWith("+")) {
                view.setTextColor(getResources().getColor(R.color.c3));
            } else if (percentage.startsWith("-")) {
                view.setTextColor(getResources().getColor(R.color.c4));
            } else {
                view.setTextColor(getResources().getColor(R.color.g9));
            }
            Log.d("dfdfdfdfd", stockListVO.getName());
        }
        //推荐组合
        else if (item_type == 5) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_combination, null);
            CombinationVO combinationVO = vo.getCombinationVO();
            TextView view = (TextView) out_view.findViewById(R.id.textView_recommend_combination_name);
            view.setText(combinationVO.getTitle());
            String themeRangeStr = combinationVO.getDailyIncomeRange();
            TextView rangeView = (TextView) out_view.findViewById(R.id.textView_recommend_combination_range);
            double themeRange = Double.valueOf(themeRangeStr);
            if (themeRange > 0) {
                rangeView.setTextColor(getResources().getColor(R.color.c3));
            }
            if (themeRange < 0) {
                rangeView.setTextColor(getResources().getColor(R.color.c5));
            }
            if (themeRange == 0) {
                rangeView.setTextColor(getResources().getColor(R.color.g9));
            }
            rangeView.setText(StringUtil.b(themeRange));
            Log.d("dfdfdfdfd", combinationVO.getTitle());
        }
        //推荐聊天室
        else if (item_type == 8) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_chat, null);
            ChatRoomVO chatRoomVO = vo.getChatRoomVO();
            TextView view = (TextView) out_view.findViewById(R.id.textView_recommend_chatroom_name);
            view.setText(chatRoomVO.getName());
            view = (TextView) out_view.findViewById(R.id.textView_recommend_subject_range);
            view.setText(chatRoomVO.getLiveUserNum() + "人在线");
            Log.d("dfdfdfdfd", chatRoomVO.getName());
        }
        //推荐主题文章
        else if (item_type == 9) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_topic, null);
            TopicVO topicVO = vo.getTopicVO();
            TextView view = (TextView) out_view.findViewById(R.id.textView_recommend_topic_name);
            // Title fallback: recommendTitle, then title, then brief. "".equalsIgnoreCase(null) is
            // false, so a null title counts as present and is set as it is.
            if (!"".equalsIgnoreCase(topicVO.getRecommendTitle())) {
                view.setText(topicVO.getRecommendTitle());
            } else if (!"".equalsIgnoreCase(topicVO.getTitle())) {
                view.setText(topicVO.getTitle());
            } else {
                view.setText(topicVO.getBrief());
            }
            Log.d("dfdfdfdfd", topicVO.getRecommendTitle());
        }
        //推荐达人
        else if (item_type == 13) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_expert, null);
            CircleImageView img = (CircleImageView) out_view.findViewById(R.id.imageView_recommend_expert_icon);
            // bitmapUtils is shared with the banner, which uses no_pic as its fallback, so each
            // caller sets its own fallback image right before display.
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
            bitmapUtils.display(img, vo.getExpertVO().getAvatarThumb());
            TextView view = (TextView) out_view.findViewById(R.id.textView_recommend_expert_name);
            view.setText(vo.getExpertVO().getNickname());
            Log.d("dfdfdfdfd", vo.getExpertVO().getNickname());
        }
        //帖子推荐
        else if (item_type == 14) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_topic, null);
            InvestVO investVO = vo.getInvestVO();
            TextView view = (TextView) out_view.findViewById(R.id.textView_recommend_topic_name);
            // Same fallback as topics, except that the last resort is an empty string rather than
            // a brief.
            if (!"".equalsIgnoreCase(investVO.getRecommendTitle())) {
                view.setText(investVO.getRecommendTitle());
            } else if (!"".equalsIgnoreCase(investVO.getTitle())) {
                view.setText(investVO.getTitle());
            } else {
                view.setText("");
            }
            Log.d("dfdfdfdfd", investVO.getRecommendTitle());
        }
        //聊天室推荐
        else if (item_type == 30) {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_subject, null);
            ChatRoomVO subjectVO = vo.getSubjectVO();
            TextView view = (TextView) out_view.findViewById(R.id.textView_recommend_subject_name);
            view.setText(subjectVO.getName());
            view = (TextView) out_view.findViewById(R.id.textView_recommend_subject_range);
            view.setText(subjectVO.getLiveUserNum() + "人在讨论");
            Log.d("dfdfdfdfd", subjectVO.getName());
        } else {
            out_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.recommend_item_nosupport, null);
            notSupport_layout_flag = 1;
        }
        // The flag, not the module type, decides which click handler is attached, so an item
        // marked not supported gets the not-supported handler even when its type is known.
        if (notSupport_layout_flag == 1) {
            out_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.a((Context) MyAppContext.k, "此版本不支持");
                }
            });
        } else {
            out_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the type again at click time. The routes mirror the branches above,
                    // and types 8 and 30 both open ChatActivity, with the id from getChatRoomVO
                    // and getSubjectVO respectively.
                    int item_type = vo.getModuleType();
                    if (item_type == 0) {
                        Intent intent = new Intent(activity, ThemeDetailActivity.class);
                        intent.putExtra("themeId", String.valueOf(vo.getThemeListVO().getThemeId()));
                        activity.startActivityForResult(intent, 1);
                    } else if (item_type == 1) {
                        Intent intent = new Intent();
                        intent.setClass(activity, StockDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("stockId", vo.getStockListVO().getStockId());
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 1);
                    } else if (item_type == 5) {
                        Intent intent = new Intent();
                        intent.setClass(activity, CombinationDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("combinationId", String.valueOf(vo.getCombinationVO().getCombinationId()));
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 1);
                    } else if (item_type == 8) {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        intent.putExtra("chatRoomId", String.valueOf(vo.getChatRoomVO().getChatroomId()));
                        activity.startActivityForResult(intent, 1);
                    } else if (item_type == 9) {
                        Intent intent = new Intent();
                        intent.setClass(activity, TopicDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", String.valueOf(vo.getTopicVO().getTopicId()));
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 1);
                    } else if (item_type == 13) {
                        Intent intent = new Intent(activity, ExpertDetailActivity.class);
                        intent.putExtra("expertId", String.valueOf(vo.getExpertVO().getExpertId()));
                        activity.startActivityForResult(intent, 1);
                    } else if (item_type == 14) {
                        Intent intent = new Intent();
                        intent.setClass(activity, InvestDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", String.valueOf(vo.getInvestVO().getTopicId()));
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 1);
                    } else if (item_type == 30) {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        intent.putExtra("chatRoomId", String.valueOf(vo.getSubjectVO().getChatroomId()));
                        activity.startActivityForResult(intent, 1);
                    }
                }
            });
        }
        return out_view;
    }

    /**
     * Appends a page into the lists held by the current recommendItem and passes them to
     * homeAdapter again. It checks the field recommendItem, not the argument, and a null or empty
     * page changes nothing. The member and expert maps are merged with putAll, so a key in the new
     * page replaces an existing one.
     */
    private void appendRecommendItems(RecommendItemVO recommendItemVO) {
        if (recommendItem != null) {
            List<RecommendVO> recommends = recommendItemVO.getRecommendList();
            if (recommends != null && recommends.size() > 0) {
                recommendList.addAll(recommends);
                memberMap.putAll(recommendItemVO.getMemberMap());
                expertMap.putAll(recommendItemVO.getExpertMap());
                homeAdapter.a(recommendList, memberMap, expertMap);

                homeAdapter.f();
            }
        }

    }

    /**
     * Sets the real page count first. On later calls it then only notifies the existing adapter;
     * on the first call it installs the scroller, adapter, page-change listener and touch
     * listener. Callers only reach it with a non-empty bannerUrls.
     */
    private void setupBanner() {

        bannerRealCount = bannerUrls.size();

        if (bannerReady) {
            bannerAdapter.notifyDataSetChanged();
        } else {
            setupViewPagerScroller();
            bannerAdapter = new BannerAdapter(this);
            bannerPager.setAdapter(bannerAdapter);
            // The adapter is also the page-change listener, so its onPageSelected can move
            // bannerIndex and the dots.
            bannerPager.setOnPageChangeListener(bannerAdapter);
            bannerPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 手指按下或滑动时暂停自动轮播，抬起后恢复
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            bannerTouched = true;
                            break;

                        case MotionEvent.ACTION_MOVE:
                            bannerTouched = true;
                            break;
                        case MotionEvent.ACTION_UP:
                            bannerTouched = false;
                            break;
                    }
                    // Returning false leaves the touch for the pager to handle; this listener only
                    // records whether the timer should pause.
                    return false;
                }
            });
        }

        bannerReady = true;
    }

    /**
     * 加载下一页数据
     */
    final void loadNextPage() {
        // Set before anything else, so the scroll and load-more listeners start no further
        // requests until a callback clears it.
        loadingMore = true;
        final RequestParams params = ApiHelper.a();
        // Incremented before the request, and both failure paths step it back so a retry asks for
        // the same page. For example, from 1 it requests page 2; if the result check fails, it
        // returns to 1.
        pageNumber++;
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        params.addBodyParameter("pageSize", String.valueOf(20));
        ApiHelper.b()
                .send(HttpRequest.HttpMethod.POST, "https://api.quotes-demo.example/themeFront/recommendItemListAPP", params,
                        new RequestCallBack<String>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> info) {
                                // Cleared first, so paging can continue even when the
                                // ActivityUtil.f check skips the rest.
                                loadingMore = false;
                                if (ActivityUtil.f(activity)) {
                                    progressHud.dismiss();
                                    if (!StringUtil.a((CharSequence) info.result)) {
                                        if (HttpUtil.a(info.result) == 0) {
                                            RecommendItemVO recommendItemVO = RecommendItemAPI.getAPIResult(info.result);
                                            if (recommendItemVO != null) {
                                                appendRecommendItems(recommendItemVO);
                                            }
                                        } else {
                                            // Only a nonzero value from HttpUtil.a rolls
                                            // pageNumber back; when StringUtil.a(info.result) is
                                            // true, the incremented value stays.
                                            pageNumber--;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                // Unlike loadRecommendData, this shows the error on every failure,
                                // with no firstLoad or ActivityUtil.f check.
                                ActivityUtil.a(appContext,
                                        R.string.server_internal_error);
                                loadingMore = false;
                                pageNumber--;
                            }
                        });
    }

    /**
     * Requests a pop-up tip and sends the state from earlier tips: show count, last operation id,
     * last pull time and the user's last choice, each from its own SharedPreferences file.
     * Optional values are added only when StringUtil.a is false for them, while lastPullTime is
     * always sent. Nothing is sent while tipAllowed is false.
     */
    private void loadTips() {
        if (!MyAppContext.k.m().h().a()) {
            ActivityUtil.a(MyAppContext.k, R.string.network_not_connected);
        } else {
            if (tipAllowed) {
                final RequestParams params = ApiHelper.a();
                params.addBodyParameter("controllerType", "1");

                // Each value has its own preferences file, opened in mode 0, whose name equals its
                // key; the reads here and the writes in onSuccess must use the same names.
                final SharedPreferences sLashPullId = getSharedPreferences("lashPullId", 0);
                final String lashPullId = appContext.a(sLashPullId, "lashPullId");

                final SharedPreferences sLashPullTime = getSharedPreferences("lashPullTime", 0);
                lastPullTime = appContext.a(sLashPullTime, "lashPullTime");

                final SharedPreferences sTipShowCount = getSharedPreferences("tipShowCount", 0);
                final String tipShowCount = appContext.a(sTipShowCount, "tipShowCount");

                final SharedPreferences sTipControllerType = getSharedPreferences("tipControllerType", 0);
                final String tipControllerType = appContext.a(sTipControllerType, "tipControllerType");

                if (!StringUtil.a((CharSequence) tipShowCount)) {
                    params.addBodyParameter("showCount", tipShowCount);
                }
                if (!StringUtil.a((CharSequence) lashPullId)) {
                    params.addBodyParameter("operationId", lashPullId);
                }
                // A null or empty last pull time is replaced with a fixed default timestamp before
                // sending.
                if (!(lastPullTime != null && lastPullTime.length() >= 1)) {
                    lastPullTime = "2015-01-01 00:00:00";
                }
                params.addBodyParameter("lastPullTime", lastPullTime);
                if (!StringUtil.a((CharSequence) tipControllerType)) {
                    params.addBodyParameter("userSetting", tipControllerType);
                }
                ApiHelper.b()
                        .send(HttpRequest.HttpMethod.POST, "https://api.quotes-demo.example/resource/getTip", params,
                                new RequestCallBack<String>() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onLoading(long total, long current, boolean isUploading) {
                                    }

                                    @Override
                                    public void onSuccess(ResponseInfo<String> info) {
                                        if (ActivityUtil.f(activity)) {
                                            if (!StringUtil.a((CharSequence) info.result)) {
                                                if (HttpUtil.a(info.result) == 0) {
                                                    final TipVO tip = TipAPI.getAPIResult(info.result);
                                                    // Only a tip with a non-empty operation id is shown.
                                                    // tip is used without a null check, so
                                                    // TipAPI.getAPIResult must return an object here.
                                                    if (tip.getOperationId().length() > 0) {
                                                        // Blocks further tip requests from this activity
                                                        // until onStop resets it.
                                                        tipAllowed = false;
                                                        String tipShowCountStr = "0";
                                                        // Show count rule: the same operation id as last
                                                        // time adds one to the stored count, and a new id
                                                        // starts at 1. For example, a stored "2" for the
                                                        // same id becomes "3". If the stored count does not
                                                        // parse, the value stays "0".
                                                        if (tip.getOperationId().equals(lashPullId)) {
                                                            try {
                                                                tipShowCountStr = (Integer.parseInt(tipShowCount) + 1) + "";
                                                            } catch (Exception e) {
                                                            }
                                                        } else {
                                                            tipShowCountStr = "1";
                                                        }
                                                        // Persisted before the dialog is built, so the next
                                                        // request reports this tip even if the dialog is
                                                        // never answered.
                                                        appContext.a(sTipShowCount, "tipShowCount", tipShowCountStr);
                                                        appContext.a(sLashPullTime, "lashPullTime", tip.getCurrentPullTime());
                                                        appContext.a(sLashPullId, "lashPullId", tip.getOperationId());
                                                        int showClose = 0;
                                                        int showLater = 0;
                                                        int goDetail = 0;
                                                        // Without controller params, all three flags stay 0,
                                                        // and none of the button branches below matches.
                                                        if (tip.getControllerParamsObj() != null) {
                                                            showClose = tip.getControllerParamsObj().getShowClose();
                                                            showLater = tip.getControllerParamsObj().getShowLater();
                                                            goDetail = tip.getControllerParamsObj().getGoDetail();
                                                        }
                                                        // "2" is stored as the default choice before
                                                        // showing. The buttons then overwrite it: close
                                                        // writes "2", remind-later "1", go-read "3".
                                                        appContext.a(sTipControllerType, "tipControllerType", "2");
                                                        // Tip type 0 shows a text dialog, 1 a message dialog
                                                        // that can link to a detail screen, and 2 an image
                                                        // dialog. Other types show nothing, although the
                                                        // show count was already saved.
                                                        switch (tip.getTipType()) {
                                                            case 0:
                                                                final Dialog dialog = new Dialog(activity,
                                                                        R.style.ShareDialog);
                                                                dialog.setContentView(R.layout.tip_dialog);
                                                                TextView tipContentTxt = (TextView) dialog
                                                                        .findViewById(R.id.content);
                                                                tipContentTxt.setText(tip.getContent());
                                                                // Close-only buttons when showClose is 1 and the
                                                                // other two flags are 0. The next test needs
                                                                // showLater 1, so at most one of the two applies.
                                                                if (showClose == 1 && showLater == 0
                                                                        && goDetail == 0) {
                                                                    TextView btnClose = (TextView) dialog
                                                                            .findViewById(R.id.btn_close);
                                                                    btnClose.setVisibility(View.VISIBLE);
                                                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "2");
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                                if (showClose == 1 && showLater == 1) {
                                                                    TextView btnClose = (TextView) dialog
                                                                            .findViewById(R.id.btn_left);
                                                                    btnClose.setVisibility(View.VISIBLE);
                                                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "2");
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    TextView btnRemind = (TextView) dialog
                                                                            .findViewById(R.id.btn_right);
                                                                    btnRemind.setVisibility(View.VISIBLE);
                                                                    btnRemind.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "1");
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                                dialog.show();
                                                                break;
                                                            case 1:
                                                                final Dialog msgDialog = new Dialog(activity,
                                                                        R.style.ShareDialog);
                                                                msgDialog
                                                                        .setContentView(R.layout.tip_msg_dialog);
                                                                TextView msgTipContentTxt = (TextView) msgDialog
                                                                        .findViewById(R.id.content);
                                                                msgTipContentTxt.setText(tip.getContent());
                                                                // In the message dialog the tests are if/else-if,
                                                                // checked in order: close only, then close plus
                                                                // go-read when goDetail is 1, then close plus
                                                                // remind-later. With showClose 1, showLater 1 and
                                                                // goDetail 1, the go-read branch wins.
                                                                if (showClose == 1 && showLater == 0
                                                                        && goDetail == 0) {
                                                                    TextView btnClose = (TextView) msgDialog
                                                                            .findViewById(R.id.btn_close);
                                                                    btnClose.setVisibility(View.VISIBLE);
                                                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "2");
                                                                            msgDialog.dismiss();
                                                                        }
                                                                    });
                                                                } else if (showClose == 1 && goDetail == 1) {
                                                                    TextView btnClose = (TextView) msgDialog
                                                                            .findViewById(R.id.btn_left);
                                                                    btnClose.setVisibility(View.VISIBLE);
                                                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "2");
                                                                            msgDialog.dismiss();
                                                                        }
                                                                    });
                                                                    TextView btnGoread = (TextView) msgDialog
                                                                            .findViewById(R.id.btn_right);
                                                                    btnGoread
                                                                            .setText(getString(R.string.tip_btn_goread));
                                                                    btnGoread.setVisibility(View.VISIBLE);
                                                                    btnGoread.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "3");
                                                                            // Navigates only for a pusher type of 0 or more
                                                                            // other than 4. The target class is the ui package
                                                                            // plus the name from Constants.PushType.a; if it
                                                                            // cannot be loaded, the click returns early and the
                                                                            // dialog stays open. The bundle key comes from
                                                                            // Constants.PushName.a for the same type.
                                                                            if (tip.getPusherItemObj().getType() >= 0 && tip.getPusherItemObj().getType() != 4) {
                                                                                Intent intent = new Intent();
                                                                                Class<?> targetClass = null;
                                                                                try {
                                                                                    targetClass = Class.forName("torritec.com.easestock.ui." + Constants.PushType.a(tip.getPusherItemObj().getType()));
                                                                                } catch (Exception ex) {
                                                                                }
                                                                                if (targetClass == null) {
                                                                                    return;
                                                                                }
                                                                                intent.setClass(appContext, targetClass);
                                                                                Bundle bundle = new Bundle();
                                                                                bundle.putString(Constants.PushName.a(tip.getPusherItemObj().getType()), tip.getPusherItemObj().getValue());
                                                                                bundle.putString("title", tip.getTitle());
                                                                                intent.putExtras(bundle);
                                                                                startActivityForResult(intent, 1);
                                                                            }
                                                                            msgDialog.dismiss();
                                                                        }
                                                                    });
                                                                } else if (showClose == 1 && showLater == 1) {
                                                                    TextView btnClose = (TextView) msgDialog
                                                                            .findViewById(R.id.btn_left);
                                                                    btnClose.setVisibility(View.VISIBLE);
                                                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "2");
                                                                            msgDialog.dismiss();
                                                                        }
                                                                    });
                                                                    TextView btnGoread = (TextView) msgDialog
                                                                            .findViewById(R.id.btn_right);
                                                                    // This branch uses the go-read label but records the
                                                                    // remind-later choice "1" and only dismisses the
                                                                    // dialog.
                                                                    btnGoread
                                                                            .setText(getString(R.string.tip_btn_goread));
                                                                    btnGoread.setVisibility(View.VISIBLE);
                                                                    btnGoread.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "1");
                                                                            msgDialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                                msgDialog.show();
                                                                break;
                                                            case 2:
                                                                final Dialog imgDialog = new Dialog(activity,
                                                                        R.style.ShareDialog);
                                                                imgDialog
                                                                        .setContentView(R.layout.tip_image_dialog);
                                                                ImageView tipImg = (ImageView) imgDialog
                                                                        .findViewById(R.id.promote_img);
                                                                // The image is loaded only when StringUtil.a is
                                                                // false for the tip content, which serves as the
                                                                // image URL here.
                                                                if (!StringUtil.a((CharSequence) tip.getContent())) {
                                                                    bitmapUtils
                                                                            .display(tipImg, tip.getContent());
                                                                }
                                                                if (showClose == 1 && showLater == 0
                                                                        && goDetail == 0) {
                                                                    TextView btnClose = (TextView) imgDialog
                                                                            .findViewById(R.id.btn_close);
                                                                    btnClose.setVisibility(View.VISIBLE);
                                                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "2");
                                                                            imgDialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                                if (showClose == 1 && showLater == 1) {
                                                                    TextView btnClose = (TextView) imgDialog
                                                                            .findViewById(R.id.btn_left);
                                                                    btnClose.setVisibility(View.VISIBLE);
                                                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "2");
                                                                            imgDialog.dismiss();
                                                                        }
                                                                    });
                                                                    TextView btnRemind = (TextView) imgDialog
                                                                            .findViewById(R.id.btn_right);
                                                                    btnRemind.setVisibility(View.VISIBLE);
                                                                    btnRemind.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            appContext.a(sTipControllerType, "tipControllerType", "1");
                                                                            imgDialog.dismiss();
                                                                        }
                                                                    });
                                                                }
                                                                imgDialog.show();
                                                                break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(HttpException e, String s) {
                                    }
                                });
            }
        }
    }

    /**
     * Builds bannerTask here. The field is declared without an initializer, so field
     * initialization leaves it as set, and it exists before onCreate schedules it. run() executes
     * on the Timer thread, so the pager is touched only inside runOnUiThread.
     */
    public HomeActivity() {
        bannerTask = new TimerTask() {
            @Override
            public void run() {
                // Skipped entirely while the banner is touched, so bannerIndex does not move
                // either.
                if (!bannerTouched) {
                    // Advances the virtual page modulo 100, for example from 98 to 99. At 99 the
                    // pager jumps without animation to bannerRealCount - 1 (2 for three banners)
                    // instead of the last virtual page; otherwise it scrolls to bannerIndex.
                    bannerIndex = (bannerIndex + 1) % bannerPageCount;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bannerIndex == bannerPageCount - 1) {
                                bannerPager.setCurrentItem(bannerRealCount - 1, false);
                            } else {
                                bannerPager.setCurrentItem(bannerIndex);
                            }
                        }
                    });
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recommendations reload on every resume, but tips load only on the first resume after
        // creation or after an onStop that reset tipsLoaded.
        loadIfActive();
        if (!tipsLoaded) {
            tipsLoaded = true;
            loadTips();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // If SystemUtils.b(appContext) is false, the next resume may request tips again; otherwise
        // tips stay blocked.
        if (!SystemUtils.b(appContext)) {
            tipsLoaded = false;
            tipAllowed = true;
        } else {
            tipAllowed = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread, so no further banner ticks post to this activity.
        bannerTimer.cancel();
        super.onDestroy();
    }

    private TimerTask bannerTask;

    /**
     * Pager adapter and page listener for the banner. It reports 100 pages and maps each position
     * to a real image as position % bannerRealCount, while finishUpdate keeps the current item
     * away from both ends.
     */
    class BannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        private LayoutInflater inflater;

        public BannerAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return bannerPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // For example, with 3 banners, positions 3, 4 and 5 show images 0, 1 and 2, and
            // position 7 shows image 1.
            final int realPosition = position % bannerRealCount;
            View view = inflater.inflate(R.layout.banner_item, container, false);

            ImageView imageView = (ImageView) view.findViewById(R.id.image);

            // The fallback image is set on the shared bitmapUtils before each display, because
            // createModuleView sets a different one.
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
            bitmapUtils.display(imageView, bannerUrls.get(realPosition));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Same routing as the tip go-read button: a pusher type of 0 or more
                        // except 4, the class from Constants.PushType.a, and the key from
                        // Constants.PushName.a. Any exception in the handler is caught and its
                        // stack trace printed.
                        if (bannerTips.get(realPosition).getPusherItemObj() != null) {
                            if (bannerTips.get(realPosition).getPusherItemObj().getType() >= 0 && bannerTips.get(realPosition).getPusherItemObj().getType() != 4) {
                                Intent intent = new Intent();
                                Class<?> targetClass = null;
                                try {
                                    targetClass = Class.forName("torritec.com.easestock.ui." + Constants.PushType.a(bannerTips.get(realPosition).getPusherItemObj().getType()));
                                } catch (Exception ex) {
                                }
                                if (targetClass == null) {
                                    return;
                                }
                                intent.setClass(appContext, targetClass);
                                Bundle bundle = new Bundle();
                                bundle.putString(Constants.PushName.a(bannerTips.get(realPosition).getPusherItemObj().getType()), bannerTips.get(realPosition).getPusherItemObj().getValue());
                                bundle.putString("title", bannerTips.get(realPosition).getTitle());
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Inflated with attachToRoot false, so the view is added here; the parent check keeps
            // it from being added twice.
            if (view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, which is the same object it
            // returned.
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // Jumps without animation away from the ends: from item 0, as right after the adapter
            // is set, to bannerRealCount, and from 99 to bannerRealCount - 1. With three banners,
            // 0 becomes 3 and 99 becomes 2, so swiping can continue in both directions.
            final int realPosition = bannerPager.getCurrentItem();
            if (realPosition == 0) {
                bannerPager.setCurrentItem(bannerRealCount, false);
            } else if (realPosition == bannerPageCount - 1) {
                bannerPager.setCurrentItem(bannerRealCount - 1, false);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Syncs the timer's counter with manual swipes so auto-advance continues from the page
            // shown, then redraws the dots.
            bannerIndex = position;
            updateDots(position, bannerUrls.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
