/*
 * Shows a paged list of flash news items in a RecyclerView with a date header above it.
 * onPostCreate sets up the views and listeners and loads page 1. Pulling to refresh or tapping the
 * refresh image loads page 1 again, and scrolling down near the end loads the following page and
 * appends it. topicListVO holds the items shown, and page and isLoading track paging. currentDate
 * holds the header's text, which follows the first visible item as the list scrolls.
 */
package torritec.com.easestock.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpressNewsTopicItemVO;
import torritec.com.easestock.VO.ExpressNewsTopicListVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.adapter.FlashNewListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 快讯主页面
 */
public class FlashNewActivity extends BaseActivity2 {

    @InjectView(R.id.button_back)
    ImageView Im_ButtonBack;
    @InjectView(R.id.button_title_bar_right_image)
    ImageView Im_ButtonTitleBarRightImage;
    @InjectView(R.id.button_title_bar_right_text)
    TextView Tv_ButtonTitleBarRightText;
    @InjectView(R.id.text_title)
    TextView Tv_TextTitle;
    @InjectView(R.id.id_flash_new_time)
    TextView mTv_Time;
    @InjectView(R.id.id_flash_new_recycler_swipe)
    MySwipeRefreshLoadLayout mFlashNewRecyclerSwipe;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The last page shown. loadFirstPage sets it to 1, and each appended page increments it, so
     * the first load-more asks for page 2.
     */
    private int page = 0;
    /**
     * Tag of both the first-page and the next-page request.
     */
    public static final String FLASH_NEW_LIST_TAG = "key_get_flash_new_list";
    ExpressNewsTopicListVO topicListVO;
    FlashNewListAdapter adapter;
    /**
     * Date text now in the header. It is compared against each newly first visible item, so the
     * header is set only when the day changes.
     */
    String currentDate = new String();
    /**
     * This is true while a load-more request is pending, which blocks a second request.
     * appendTopics and loadFirstPage clear it.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_new);
        ButterKnife.inject(this);
    }

    /**
     * Setup runs here, after onCreate has injected the views, so findViews can use the bound
     * fields.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        findViews();
        loadFirstPage();
    }

    private void findViews() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        Im_ButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashNewActivity.this.finish();
            }
        });
        Tv_TextTitle.setText("7X24快讯");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // the below line is optional
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first visible row picks the header date; it is formatted and written only
                // when it differs from currentDate.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (topicListVO != null && topicListVO.getTopicList() != null) {
                    ExpressNewsTopicItemVO expressNewsTopicItemVO = topicListVO.getTopicList().get(position);
                    if (!currentDate.equals(StringUtil.formatDashDate(expressNewsTopicItemVO.getCreateTime()))) {
                        mTv_Time.setText(StringUtil.formatDashDate(expressNewsTopicItemVO.getCreateTime()));
                        currentDate = StringUtil.formatDashDate(expressNewsTopicItemVO.getCreateTime());
                    }
                }
                // load the next page when close to the end of the list
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5 && dy > 0) {
                    if (!isLoading) {
                        loadNextPage();
                    }
                }
            }
        });
        mFlashNewRecyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only refreshes when ActivityUtil.isActivityAlive reports this activity as alive.
                if (ActivityUtil.isActivityAlive(FlashNewActivity.this)) {
                    Analytics.trackInformationRefresh(FlashNewActivity.this);
                    loadFirstPage();
                }
            }
        });
        Im_ButtonTitleBarRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackInformationRefresh(FlashNewActivity.this);
                // The spinner is started by hand because this path does not come from a pull;
                // showTopics stops it when the page arrives.
                mFlashNewRecyclerSwipe.setRefreshing(true);
                loadFirstPage();
                if (topicListVO != null && topicListVO.getTopicList() != null
                        && !topicListVO.getTopicList().isEmpty()) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
        Im_ButtonTitleBarRightImage.setVisibility(View.VISIBLE);
        Im_ButtonTitleBarRightImage.setImageBitmap(BitmapFactory.decodeResource(this
                .getResources(), R.drawable.a2_shuaxin_50px));
        // The adapter is created before any data arrives and gets its items in showTopics.
        adapter = new FlashNewListAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Asks for the next page and appends the result. It uses the same tag as loadFirstPage. page is
     * raised once a page is appended, and loading ends with the request, whether it failed or not.
     */
    final void loadNextPage() {
        isLoading = true;
        subscribe(domain.fetchFlashNews(page + 1, 1), FLASH_NEW_LIST_TAG,
                new Action1<ExpressNewsTopicListVO>() {
                    @Override
                    public void call(ExpressNewsTopicListVO vo) {
                        onMoreLoaded(vo);
                    }
                }, (Action0) null, () -> isLoading = false);
    }

    final void onMoreLoaded(ExpressNewsTopicListVO vo) {
        appendTopics(vo);
    }

    /**
     * Adds the new page to the list already held in topicListVO, so it depends on a first page
     * having been shown. addAll returns false for an empty page, so page is raised only when items
     * were added. After page 1, a non-empty page 2 sets page to 2, while an empty one leaves it at
     * 1 and the next load-more asks for page 2 again.
     */
    private void appendTopics(ExpressNewsTopicListVO vo) {
        if (topicListVO.getTopicList() != null) {
            if (vo.getTopicList() != null) {
                if (topicListVO.getTopicList().addAll(vo.getTopicList())) {
                    page++;
                    adapter.notifyDataSetChanged();
                }
            }
            isLoading = false;
        }
    }

    /**
     * Restarts paging, so the next load-more asks for page 2. A pending load-more is cancelled.
     */
    final void loadFirstPage() {
        page = 1;
        isLoading = false;
        cancelRequest(FLASH_NEW_LIST_TAG);

        subscribe(domain.fetchFlashNews(page, 0), FLASH_NEW_LIST_TAG,
                new Action1<ExpressNewsTopicListVO>() {
                    @Override
                    public void call(ExpressNewsTopicListVO expressNewsTopicListVO) {
                        onFirstPageLoaded(expressNewsTopicListVO);
                    }
                }
        );
    }

    final void onFirstPageLoaded(ExpressNewsTopicListVO vo) {
        showTopics(vo);
    }

    /**
     * Replaces the whole list with the new first page, unlike appendTopics, which adds to it. The
     * header is reset to the first item's date, and the refresh spinner is stopped only when the
     * response has a list.
     */
    private void showTopics(ExpressNewsTopicListVO vo) {
        topicListVO = vo;
        if (topicListVO.getTopicList() != null) {
            adapter.setTopicItems(topicListVO.getTopicList());
            adapter.notifyDataSetChanged();
            if (!topicListVO.getTopicList().isEmpty()) {
                currentDate = StringUtil.formatDashDate(topicListVO.getTopicList().get(0).getCreateTime());
                mTv_Time.setText(currentDate);
            }
            mFlashNewRecyclerSwipe.setRefreshing(false);
        }
    }

    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
