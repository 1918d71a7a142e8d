/*
 * Sets up a pull-to-refresh RecyclerView with an adapter, a title-bar button leading to the
 * add-invest flow, and the filter state that the tag click listener changes. onCreate inflates and
 * injects the layout, and initList shows a progress HUD, configures the list, attaches the
 * listeners and adapter, and inflates the tag and no-content views. Each onResume requests load
 * type 1 when the activity is alive, and pull-to-refresh requests type 2. updateTagViews rebuilds
 * the tag row from tagList.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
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

import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.TagVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.adapter.InvestListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.Tag;
import torritec.com.easestock.widget.TagView;

public class InvestListActivity extends BaseActivity  {

    private Map<String,MemberBasicInfoVO> memberInfoMap;
    @InjectView(R.id.no_content) TextView mNoContent;

    private Map<String,ExpertVO> expertMap;
    private InvestListVO investListVO;
    private List<InvestVO> investList;

    private final String className = getClass().getSimpleName();

    @InjectView(R.id.button_back) ImageView back;
    @InjectView(R.id.text_title) TextView title;
    @InjectView(R.id.recycler_view) RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe) MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.button_title_bar_right_text) TextView mButtonTitleBarRightText;

    private  ProgressHUD progressHud;

    /**
     * Read from the static instance when this activity object is constructed.
     */
    MyAppContext appContext = MyAppContext.instance;

    LinearLayout tagListView;
    TagView tagView;
    LinearLayout noContentView;
    private InvestListAdapter adapter;

    /**
     * Same object as this, typed as Activity for the listener classes and helpers that take one.
     */
    Activity activity = this;

    private boolean firstLoad = true;
    private int pageNo = 1;

    /**
     * Filter state written by the tag click listener: hasRecommend becomes "false", selectedTag
     * and selectedTagName take the clicked entry, and tagType becomes 1 or 0. Before any click the
     * values are "true", no tag, empty and 1.
     */
    String hasRecommend = "true";
    List<TagVO> tagList;
    TagVO selectedTag;
    String selectedTagName="";
    int tagType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);
        title.setText(getString(R.string.invest));

        mButtonTitleBarRightText.setVisibility(View.VISIBLE);
        mButtonTitleBarRightText.setText("我要推荐");

        // The click goes to InvestListActivity$1, which either shows the login alert or starts
        // AddInvestActivity.
        mButtonTitleBarRightText.setOnClickListener(new InvestListActivity$1(this));
        initList();
    }

    private void initList() {
        progressHud = ProgressHUD.show(this, null, true, null);

        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // requesting a full layout on item updates.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new InvestListActivity$2(this));

        recyclerSwipe.setLoadMoreListener(new InvestListActivity$3(this));

        adapter = new InvestListAdapter(appContext,this);
        recyclerView.setAdapter(adapter);

        // Inflated without a parent, so the layout root's own params are not applied; the
        // RecyclerView.LayoutParams set here give full width and wrapped height.
        tagListView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tag_list, null);
        tagListView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        tagView = (TagView) tagListView.findViewById(R.id.tagview);

        noContentView = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.no_content_layout, null);
        noContentView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and on every return to the foreground, so the
        // list is requested again each time.
        loadIfNetworkAvailable();
    }

    /**
     * The only check is ActivityUtil.isActivityAlive; when it passes, load type 1 is requested.
     */
    private void loadIfNetworkAvailable() {
        if (ActivityUtil.isActivityAlive(activity)) {
            loadData(1);
        }
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Callers pass 1 from resume and tag clicks and 2 from pull-to-refresh.
     */
    final void loadData(int loadType) {
    }

    private void clearTags() {
    }

    // rebuilds the tag views, highlighting the selected tag
    private void updateTagViews() {
        // The count is taken before any removal because each remove(0) shrinks the list. With 3
        // tags, index 0 is removed three times.
        List<Tag> tags = tagView.getTags();
        if (tags != null && tags.size() > 0) {
            int tagSize = tags.size();
            for (int i = 0; i < tagSize;i++){

                tagView.remove(0);
            }
        }
        // Tags are rebuilt in tagList order with text size 15, and null entries are skipped.
        if (tagList != null && tagList.size() >0) {
            for (int i = 0; i < tagList.size(); i++) {
                TagVO tagVO = tagList.get(i);
                if (tagVO != null) {
                    final Tag tag = new Tag(tagVO.getTag());
                    tag.tagTextSize = 15;
                    long tagTypeId = tagVO.getRecommendInvestTagId();
                    // Colours are set only when this entry, selectedTag and both texts are
                    // non-null. Before any tag click selectedTag is null, so every tag keeps
                    // whatever background and colour a new Tag starts with.
                    if (tagVO.getTag() != null && selectedTag != null && selectedTag.getTag() != null) {
                        // Matching uses trimmed text, so " Tech " and "Tech" count as the same
                        // tag. The selected tag gets white text, on expert_tag_c1_bg for type id 0
                        // or on ActivityUtil's background for its text otherwise.
                        if (tagVO.getTag().trim().equals(selectedTag.getTag().trim())) {
                            if ( tagTypeId == 0) {
                                tag.background = getResources().getDrawable(R.drawable.expert_tag_c1_bg);
                                tag.tagTextColor =  getResources().getColor(R.color.white);
                            } else {
                                tag.background = ActivityUtil.getExpertTagBgDrawable(appContext,tagList.get(i).getTag());
                                tag.tagTextColor =  getResources().getColor(R.color.white);
                            }
                        } else {
                            // Unselected: the expert_tag_c1 drawable with c1 text for type 0, or
                            // ActivityUtil's border background and name colour for other types.
                            if ( tagTypeId == 0) {
                                tag.background = getResources().getDrawable(R.drawable.expert_tag_c1);
                                tag.tagTextColor =  getResources().getColor(R.color.c1);
                            } else {
                                tag.background = ActivityUtil.getExpertTagBorderBg(appContext, tagList.get(i).getTag());
                                tag.tagTextColor = ActivityUtil.getExpertTagNameColor(appContext,tagList.get(i).getTag());
                            }
                        }
                    }
                    tagView.addTag(tag);
                    // Each call replaces the listener; the one left in place reads the clicked
                    // tag's type id from tagList by position.
                    tagView.setOnTagClickListener(new InvestListActivity$4(this));
                }
            }
        }
    }

    final void loadMore() {
    }
}
