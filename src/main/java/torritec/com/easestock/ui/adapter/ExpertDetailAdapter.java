/*
 * Feeds a RecyclerView on the expert detail screen: an optional header view at position 0,
 * followed by rows taken from the first non-empty list among topics, liverooms and combinations.
 * The owning activity supplies data through the setters and addExpertInfos, and onBindViewHolder
 * reads those fields to fill one of three holder classes whose views are reused across rows. Row
 * taps start detail activities with request code 1 through the activity field. The topic like
 * button posts a vote over HTTP and, when the server reports the user as not logged in, logs in
 * again from the stored session and retries the vote.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.LiveroomVO;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.LiveroomDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.PortfolioUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;

public class ExpertDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final Logger logger = LoggerFactory.f();

    MyAppContext appContext;
    /**
     * Used to start every detail screen, resolve strings and, after a vote, update its voteSumView
     * total.
     */
    public ExpertDetailActivity activity;
    private View headerView;
    private List<TopicVO> topicList;
    List<LiveroomVO> liveroomList;
    private List<CombinationListVO> combinationList;
    /**
     * Extra expert details keyed by expert id, filled only by addExpertInfos and used when a
     * combination carries no ExpertInfo of its own.
     */
    private HashMap<Long, ExpertInfo> expertInfoMap;

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct from each other.
     */
    private int headerType = 1;
    private int topicType = 2;
    private int liveroomType = 3;
    private int combinationType = 4;

    /**
     * The setters write these counts, but getItemCount and getItemViewType read list sizes
     * directly through the get...Count helpers.
     */
    int liveroomCount = 0;
    int topicCount = 0;
    int combinationCount = 0;

    /**
     * Applied to every topic and liveroom row; a blank value falls back to the default avatar or a
     * fixed placeholder name.
     */
    private String expertAvatarUrl;
    private String expertName;

    /**
     * Chooses the income figure combination rows show: dailyRange, fiveDayRange, twentyDayRange or
     * index, which is the default and shows getFromBeginIncomeRange; any other value leaves the
     * range text empty.
     */
    private String rangeType = "index";

    /**
     * One BitmapUtils shared by all rows; its failure image is global to the loader, which is why
     * each bind sets it again before loading.
     */
    private BitmapUtils imageLoader;

    /**
     * The activity is kept for the adapter's lifetime; callbacks check
     * ActivityUtil.isActivityAlive before touching it.
     */
    public ExpertDetailAdapter(MyAppContext application, ExpertDetailActivity activity) {
        appContext = application;
        this.activity = activity;

        this.imageLoader = BitmapHelp.getBitmapUtils(appContext);
        this.expertInfoMap = new HashMap<Long, ExpertInfo>();
    }

    /**
     * Takes effect only on rows bound afterwards; none of the setters calls a notify method, so
     * the caller must refresh the list itself.
     */
    public void setExpertInfo(String expertAvatarUrl, String expertName) {
        this.expertAvatarUrl = expertAvatarUrl;
        this.expertName = expertName;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up on the next bind; a
     * null list counts as zero rows.
     */
    public void setTopics(List<TopicVO> topics) {
        this.topicList = topics;
        topicCount = getTopicCount();
    }

    public void setLiverooms(List<LiveroomVO> liverooms) {
        this.liveroomList = liverooms;
        liveroomCount = getLiveroomCount();
    }

    /**
     * range is stored in rangeType and read on every combination bind, so a call with the same
     * list and a new range switches all rows to another income figure.
     */
    public void setCombinations(List<CombinationListVO> combinations, String range) {
        this.combinationList = combinations;
        this.rangeType = range;
        combinationCount = getLiveroomCount();
    }

    /**
     * Position only separates the header from the rest: every later row takes the type of the
     * first non-empty list in topic, liveroom, combination order. Example: a header, no topics and
     * five liverooms gives headerType at 0 and liveroomType at 1 to 5.
     */
    @Override
    public int getItemViewType(int position) {
        if (getHeaderCount() > 0 && position == 0) {
            return headerType;
        }

        if (position >= getHeaderCount()) {
            if (getTopicCount() > 0) {
                return topicType;
            }

            if (getLiveroomCount() > 0) {
                return liveroomType;
            }

            if (getCombinationCount() > 0) {
                return combinationType;
            }
        }

        // Reached when every list is empty.
        return headerType;
    }


    /**
     * Inflates the row layout for the type without attaching it, since RecyclerView adds the view
     * itself; the header type wraps the single headerView instead of inflating. A type outside the
     * four ids returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == headerType) {
            // headerView has to be set before the header row is first created; getHeaderCount only
            // reports a header row when it is non-null.
            viewHolder = new HeaderViewHolder(headerView);
        }

        if (viewType == topicType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.topic_list_item, parent, false);
            viewHolder = new TopicViewHolder(v);
        }

        if (viewType == liveroomType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.liveroom_list_item, parent, false);
            viewHolder = new LiveroomViewHolder(v);
        }

        if (viewType == combinationType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recommend_combination_list_item, parent, false);
            viewHolder = new CombinationViewHolder(v);
        }

        return viewHolder;
    }

    /**
     * Wraps the externally supplied header view; onBindViewHolder binds nothing for it, so the
     * caller fills the header directly.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    /**
     * One topic row. It is an inner class so its listeners can reach the adapter's activity and
     * appContext. Its click handlers are set once in the constructor and read topicId and expertId
     * when clicked, so they act on whatever topic the row is currently bound to.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.expert_name)
        TextView expertName;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.brief)
        TextView brief;
        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.like_icon)
        ImageView likeIcon;
        @InjectView(R.id.like)
        TextView like;
        @InjectView(R.id.like_sum)
        TextView likeSum;
        @InjectView(R.id.comment)
        TextView comment;
        @InjectView(R.id.comment_sum)
        TextView commentSum;
        @InjectView(R.id.like_ll)
        LinearLayout likeLl;
        @InjectView(R.id.avatar_ll)
        LinearLayout avatar_ll;
        @InjectView(R.id.comment_ll)
        LinearLayout commentLl;

        //topic reference
        @InjectView(R.id.reference_name)
        TextView referenceName;
        @InjectView(R.id.reference_info_url)
        TextView referenceInfoUrl;
        @InjectView(R.id.reference_ll)
        LinearLayout referenceLl;
        @InjectView(R.id.reference_ll_non_image)
        LinearLayout referenceLlNonImage;
        @InjectView(R.id.combination_name)
        TextView mCombinationName;
        @InjectView(R.id.combination_range)
        TextView mCombinationRange;
        @InjectView(R.id.reference_combination)
        RelativeLayout mReferenceCombination;
        @InjectView(R.id.theme_name)
        TextView mThemeName;
        @InjectView(R.id.theme_range)
        TextView mThemeRange;
        @InjectView(R.id.reference_theme)
        RelativeLayout mReferenceTheme;
        @InjectView(R.id.stock_name)
        TextView mStockName;
        @InjectView(R.id.stock_symbol)
        TextView mStockSymbol;
        @InjectView(R.id.stock_current)
        TextView mStockCurrent;
        @InjectView(R.id.stock_range)
        TextView mStockRange;
        @InjectView(R.id.reference_stock)
        RelativeLayout mReferenceStock;
        @InjectView(R.id.reference_image1)
        ImageView mReferenceImage1;
        @InjectView(R.id.reference_image2)
        ImageView mReferenceImage2;
        @InjectView(R.id.reference_image3)
        ImageView mReferenceImage3;
        @InjectView(R.id.reference_ll_image)
        LinearLayout mReferenceLlImage;

        /**
         * Written at the end of each topic bind; empty until the first bind.
         */
        public String topicId = "";
        public String expertId = "";

        public TopicViewHolder(View itemView) {
            super(itemView);

            // Has to run before the listeners below, because it fills likeLl and commentLl.
            ButterKnife.inject(this, itemView);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTopicDetail();
                }
            };

            // Tapping the row opens the topic detail; likeLl, commentLl and the reference block
            // get their own listeners.
            itemView.setOnClickListener(listener);

            this.likeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vote();
                }
            });

            this.commentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When shouldUseAppNotifications is false the user gets a login prompt for the
                    // add-comment feature; otherwise the topic screen opens with toAddComment set
                    // to 1.
                    if (!appContext.shouldUseAppNotifications()) {
                        LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.add_comment));
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity, TopicDetailActivity.class);
                        Bundle b = new Bundle();
                        b.putString("topicId", topicId);
                        b.putInt("toAddComment", 1);
                        intent.putExtras(b);
                        activity.startActivityForResult(intent, 1);
                    }
                }
            });
        }

        /**
         * Sends the bound topicId as a string extra; every screen this adapter opens uses request
         * code 1, so the activity cannot tell them apart by code.
         */
        final void openTopicDetail() {
            Intent intent = new Intent();
            intent.setClass(ExpertDetailAdapter.this.activity, TopicDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("topicId", topicId);
            intent.putExtras(b);
            ExpertDetailAdapter.this.activity.startActivityForResult(intent, 1);
        }

        /**
         * Posts a like for the bound topic with fixed voteType and ownerType values and the expert
         * as owner. The response is only handled while the activity is alive: success updates this
         * row and the activity's total, a not-logged-in code triggers login, which calls vote
         * again if it succeeds, and any other code shows the server's message.
         */
        public void vote() {
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("voteType", "2");
            params.addBodyParameter("voteObjectId", topicId);
            params.addBodyParameter("ownerType", "10002");
            params.addBodyParameter("ownerId", String.valueOf(expertId));

            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.app.example/forum/voteObjectWithOwner", params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (ActivityUtil.isActivityAlive(ExpertDetailAdapter.this.activity)) {
                        // A blank response body is dropped without any message.
                        if (!StringUtil.isBlank(responseInfo.result)) {
                            int retCode = HttpUtil.getRetCode(responseInfo.result);
                            if (retCode == ReturnCode.SUCCESS) {
                                // The reward popup uses the score parsed from the same response,
                                // before the row itself changes.
                                ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore()); // show score reward

                                likeIcon.setImageResource(R.drawable.liked);
                                try {
                                    // The count is read back from the displayed text and
                                    // incremented, so "12" becomes 13 and is formatted by
                                    // formatWanYiWhole. Text that Integer.valueOf cannot parse
                                    // throws; the outer catch logs it, which leaves likeSum as it
                                    // was and skips the visibility swap below.
                                    String likeSumCount = likeSum.getText().toString();
                                    if (StringUtil.isBlank(likeSumCount)) {
                                        likeSum.setText("1");
                                    } else {
                                        int count = Integer.valueOf(likeSumCount).intValue() + 1;
                                        likeSum.setText(StringUtil.formatWanYiWhole(String.valueOf(count)));
                                    }

                                    try {
                                        // Same increment on the activity's voteSumView total; an
                                        // exception here is swallowed so that the row's own update
                                        // still finishes.
                                        String expertLikeSumCount = ExpertDetailAdapter.this.activity.voteSumView.getText().toString();
                                        if (StringUtil.isBlank(expertLikeSumCount)) {
                                            ExpertDetailAdapter.this.activity.voteSumView.setText("1");
                                        } else {
                                            int count = Integer.valueOf(expertLikeSumCount).intValue() + 1;
                                            ExpertDetailAdapter.this.activity.voteSumView.setText(StringUtil.formatWanYiWhole(String.valueOf(count)));
                                        }
                                    } catch (Exception e) {

                                    }

                                    // Shows the number in place of the like label, the same state
                                    // a bind shows when voteSum is positive.
                                    likeSum.setVisibility(View.VISIBLE);
                                    like.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    logger.e(e);
                                }
                            } else if (retCode == ReturnCode.NOT_LOGGED_IN) {
                                // With no stored session, login is attempted with empty strings.
                                String username = "";
                                String tokenPassword = "";
                                UserSession session = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                                if (session != null) {
                                    username = session.getUsername();
                                    tokenPassword = session.getPasswordToken();
                                }

                                login(username, tokenPassword);
                            } else {
                                // Any other return code shows the server's own message as a toast.
                                ActivityUtil.showToastText(appContext, HttpUtil.getRetMsg(responseInfo.result));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // A network or HTTP failure only shows a generic toast; the vote is not
                    // retried.
                    ActivityUtil.showToast(appContext, R.string.server_internal_error);
                }
            });
        }

        /**
         * Logs in again with the stored mobile and password token, with loginType 1. On success
         * the session is saved and vote is called again. On any other return code the stored
         * session is cleared and the user is asked to log in for liking, so no retry happens.
         */
        public void login(String username, String tokenPassword) {
            final String mobile = username;
            final String password = tokenPassword;

            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("mobile", mobile);
            params.addBodyParameter("tokenPassword", password);
            params.addBodyParameter("loginType", String.valueOf(1));

            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.app.example/member/loginMobile", params, new RequestCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (ActivityUtil.isActivityAlive(ExpertDetailAdapter.this.activity)) {
                        if(!StringUtil.isBlank(responseInfo.result)){
                            int retCode = HttpUtil.getRetCode(responseInfo.result);
                            if(retCode == ReturnCode.SUCCESS){

                                try {
                                    // An exception while saving the session is ignored so that the
                                    // retried vote still goes out.
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, password);
                                } catch (Exception ex) {
                                }
                                vote();
                            } else {
                                MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();

                                LoginAlertDialog.showLoginAlertForFeature(ExpertDetailAdapter.this.activity, ExpertDetailAdapter.this.activity.getString(R.string.do_like));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    ActivityUtil.showToast(appContext, R.string.server_internal_error);
                }
            });
        }
    }

    /**
     * Dispatches on getItemViewType and indexes the matching list with position minus the header
     * count: with a header, position 3 reads element 2. Header rows match none of the branches and
     * are left untouched. Because holders are recycled, most branches set both the shown and the
     * hidden state of each view they change.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        if(getItemViewType(position) == topicType) {
            TopicViewHolder holder = (TopicViewHolder) h;
            final TopicVO topic = topicList.get(position - getHeaderCount());

            // Reset on every bind because the type 5 reference branch switches the shared loader's
            // failure image to no_pic.
            imageLoader.configDefaultLoadFailedImage(R.drawable.default_avatar);

            if (!(StringUtil.isBlank(expertAvatarUrl))) {
                imageLoader.display(holder.avatar, expertAvatarUrl);
            } else {
                holder.avatar.setImageResource(R.drawable.default_avatar);
            }

            if (!(StringUtil.isBlank(expertName))) {
                holder.expertName.setText(expertName);
            } else {
                holder.expertName.setText("投资专家");
            }

            // Only type 3 topics show a title, and the recommend title wins over the plain title
            // when it is not blank.
            if (topic.getType() == 3) {
                holder.title.setVisibility(View.VISIBLE);
                String titleStr = "";
                if (!StringUtil.isBlank(topic.getRecommendTitle())) {
                    titleStr = topic.getRecommendTitle();
                } else {
                    titleStr = topic.getTitle();
                }

                holder.title.setText(titleStr);
            } else {
                holder.title.setVisibility(View.GONE);
            }

            holder.brief.setText(topic.getBrief());

            int referenceType = topic.getReferenceType();
            final Reference reference = topic.getReference();
            // The block needs both a positive type and a reference object; otherwise it is hidden.
            // A type outside 1 to 6 shows the block with an empty name and leaves the inner panels
            // as they were.
            if (referenceType > 0 && reference != null) {
                holder.referenceLl.setVisibility(View.VISIBLE);
                String name = "";
                switch (referenceType) {
                    // Theme reference: shows the theme panel with its daily income range and opens
                    // ThemeDetailActivity with the theme id.
                    case 1:
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.GONE);

                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.VISIBLE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        name = activity.getString(R.string.name_theme);

                        holder.mThemeName.setText(reference.getThemeTitle());
                        holder.mThemeRange.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
                        holder.mThemeRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));

                        // The listener is replaced on every bind so a recycled row never opens the
                        // previous row's reference.
                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, ThemeDetailActivity.class);
                                Bundle b = new Bundle();
                                b.putString("themeId", String.valueOf(reference.getThemeId()));
                                intent.putExtras(b);
                                activity.startActivityForResult(intent, 1);
                            }
                        });

                        break;
                    // Combination reference: shows the title with getFromBeginIncomeRange and
                    // opens CombinationDetailActivity with the combination id.
                    case 2:
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.GONE);

                        holder.mReferenceCombination.setVisibility(View.VISIBLE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        name = activity.getString(R.string.name_combination);

                        holder.mCombinationName.setText(reference.getTitle());
                        holder.mCombinationRange.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));
                        holder.mCombinationRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getFromBeginIncomeRange()));

                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, CombinationDetailActivity.class);
                                Bundle b = new Bundle();
                                b.putString("combinationId", String.valueOf(reference.getCombinationId()));
                                intent.putExtras(b);
                                activity.startActivityForResult(intent, 1);
                            }
                        });

                        break;
                    // Stock reference: fills name, symbol, current value and range, coloured by
                    // getRangeTextColor, and opens StockDetailActivity with the stock id.
                    case 3:
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.GONE);

                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.VISIBLE);

                        name = activity.getString(R.string.name_stock);

                        holder.mStockName.setText(reference.getName());
                        holder.mStockSymbol.setText(reference.getSymbol());
                        holder.mStockCurrent.setText(reference.getCurrent());
                        holder.mStockRange.setText(StringUtil.formatSignedPercentString(reference.getRange()));
                        holder.mStockRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getRange()));

                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, StockDetailActivity.class);
                                Bundle b = new Bundle();
                                b.putString("stockId", String.valueOf(reference.getStockId()));
                                intent.putExtras(b);
                                activity.startActivityForResult(intent, 1);
                            }
                        });

                        break;
                    // Link reference: shows the title as link text and opens URLDetailActivity
                    // with url_type 1 and the reference URL.
                    case 4:
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.VISIBLE);

                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        name = activity.getString(R.string.name_info);
                        holder.referenceInfoUrl.setText(reference.getTitle());

                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, URLDetailActivity.class);
                                Bundle b = new Bundle();
                                // A blank title falls back to the info tab's label for the opened
                                // screen.
                                if (!StringUtil.isBlank(reference.getTitle())) {
                                    b.putString("title", reference.getTitle());
                                } else {
                                    b.putString("title", activity.getString(R.string.info_tab));
                                }

                                b.putInt("url_type", 1);
                                b.putString("url", reference.getUrl());
                                intent.putExtras(b);
                                activity.startActivityForResult(intent, 1);
                            }
                        });

                        break;
                    // Image reference: hides every text panel and loads the thumbnail into the
                    // first image view; tapping it opens a preview with the normal and original
                    // photo URLs.
                    case 5:

                        // Cleared because a recycled row may still carry a listener from another
                        // reference type; for images the block itself does nothing on tap.
                        holder.referenceLl.setOnClickListener(null);
                        holder.referenceLlNonImage.setVisibility(View.GONE);
                        holder.mReferenceLlImage.setVisibility(View.VISIBLE);
                        holder.referenceName.setVisibility(View.GONE);
                        holder.referenceInfoUrl.setVisibility(View.GONE);

                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        // This changes the failure image for every later load as well, which is
                        // why each bind resets it to default_avatar.
                        imageLoader.configDefaultLoadFailedImage(R.drawable.no_pic);
                        imageLoader.display(holder.mReferenceImage1, reference.getThumbPhotoURL());
                        holder.mReferenceImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CommonAPIUtils.openPhotoPreview(activity, reference.getNormalPhotoURL(), reference.getOriginalPhotoURL());
                            }
                        });

                        break;
                    // Info reference: same layout as type 4, but it opens InfoDetailActivity by
                    // info id instead of a URL.
                    case 6:
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.VISIBLE);

                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        name = activity.getString(R.string.name_info);
                        holder.referenceInfoUrl.setText(reference.getTitle());

                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, InfoDetailActivity.class);
                                Bundle b = new Bundle();
                                b.putString("infoId", reference.getInfoId());
                                intent.putExtras(b);
                                activity.startActivityForResult(intent, 1);
                            }
                        });

                        break;
                }

                // name stays empty for type 5, where referenceName is hidden.
                holder.referenceName.setText(name);
            } else {
                holder.referenceLl.setVisibility(View.GONE);
            }

            holder.time.setText(StringUtil.formatDateOrTimeToday(topic.getTopicDateTime()));
            if (topic.getHaveVote() > 0) {
                holder.likeIcon.setImageResource(R.drawable.liked);
            } else {
                holder.likeIcon.setImageResource(R.drawable.like);
            }

            // A zero count shows the like label and blanks likeSum; vote relies on that blank text
            // to start the count at 1.
            if (topic.getVoteSum() > 0) {
                holder.likeSum.setText(String.valueOf(topic.getVoteSum()));
                holder.likeSum.setVisibility(View.VISIBLE);
                holder.like.setVisibility(View.GONE);
            } else {
                holder.likeSum.setText("");
                holder.likeSum.setVisibility(View.GONE);
                holder.like.setVisibility(View.VISIBLE);
            }

            // Same count-or-label switch for comments.
            if (topic.getCommentSum() > 0) {
                holder.commentSum.setText(String.valueOf(topic.getCommentSum()));
                holder.commentSum.setVisibility(View.VISIBLE);
                holder.comment.setVisibility(View.GONE);
            } else {
                holder.commentSum.setVisibility(View.GONE);
                holder.comment.setVisibility(View.VISIBLE);
            }

            // Stored last so that the constructor's click handlers use this topic's ids.
            holder.topicId = String.valueOf(topic.getTopicId());
            holder.expertId = String.valueOf(topic.getExpertId());
        }

        // Status 0, 1 and 2 pick the tag text and background; any other status leaves the tag as
        // it was.
        if(getItemViewType(position) == liveroomType) {
            LiveroomViewHolder holder = (LiveroomViewHolder) h;
            final LiveroomVO liveroom = liveroomList.get(position - getHeaderCount());
            holder.mTitle.setText(liveroom.getTitle());

            if (liveroom.getStatus() == 0) {
                holder.mTag.setText(activity.getString(R.string.not_start));
                holder.mTag.setBackgroundResource(R.drawable.expert_tag_yellow_bg);
            } else if (liveroom.getStatus() == 1) {
                holder.mTag.setText(activity.getString(R.string.started));
                holder.mTag.setBackgroundResource(R.drawable.expert_tag_c1_bg);
            } else if (liveroom.getStatus() == 2) {
                holder.mTag.setText(activity.getString(R.string.finished));
                holder.mTag.setBackgroundResource(R.drawable.expert_tag_grey_bg);
            }

            holder.mBrief.setText(liveroom.getBrief());

            // Reset for the same reason as in the topic branch, since the loader is shared with
            // type 5 references.
            imageLoader.configDefaultLoadFailedImage(R.drawable.default_avatar);
            if (!(StringUtil.isBlank(expertAvatarUrl))) {
                imageLoader.display(holder.mAvatar, expertAvatarUrl);
            } else {
                holder.mAvatar.setImageResource(R.drawable.default_avatar);
            }

            if (!(StringUtil.isBlank(expertName))) {
                holder.mExpertName.setText(expertName);
            } else {
                holder.mExpertName.setText("投资专家");
            }

            // The begin time goes through formatDateOrTimeToday, and the end time only through
            // parseDate and formatTime; the two are joined by the localized "to" word.
            holder.mTime.setText(StringUtil.formatDateOrTimeToday(liveroom.getBeginTime()) + " " + activity.getString(R.string.to) + " " + StringUtil.formatTime(StringUtil.parseDate(liveroom.getEndTime())));
            holder.mOnlineSum.setText(liveroom.getLiveUserNum() + " " + activity.getString(R.string.online_count));

            // Read by openLiveroomDetail when the row is tapped.
            holder.liveroomId = String.valueOf(liveroom.getLiveroomId());
        }

        if (getItemViewType(position) == combinationType) {
            CombinationViewHolder holder = (CombinationViewHolder) h;
            CombinationListVO combination = combinationList.get(position - getHeaderCount());

            String title = "";
            if (!StringUtil.isBlank(combination.getRecommendTitle())) {
                title = combination.getRecommendTitle();
            } else {
                title = combination.getTitle();
            }

            // Titles longer than 11 characters are cut to 11 and given "..", so a 15-character
            // title shows as 13 characters.
            if (!StringUtil.isBlank(title) && title.length() > 11) {
                title = title.substring(0, 11) + "..";
            }

            holder.combinationTitle.setText(title);

            SearchStockListVO stock = combination.getRecommendedStock();
            if (stock != null) {
                // Only the exact string "0.0000" shows the position label in place of the stock
                // line; the comparison is textual, so "0" or "0.00" takes the stock path. With a
                // null stock both views stay as they were.
                if (stock.getProportion().equals("0.0000")) {
                    holder.combinationPosition.setVisibility(View.VISIBLE);
                    holder.combinationStockLl.setVisibility(View.GONE);
                } else {
                    holder.combinationPosition.setVisibility(View.GONE);
                    holder.combinationStockLl.setVisibility(View.VISIBLE);
                    holder.stockNameView.setText(stock.getName() + ":");

                    // Suspension is checked before delisting; either one replaces the price with a
                    // status text and hides the range.
                    if (stock.getSuspensionInd() == 1) {
                        holder.stockCurrentView.setText(activity.getResources().getString(R.string.stop_text));
                        holder.stockCurrentView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                        holder.stockRangeView.setVisibility(View.GONE);
                    } else if (stock.getIsDelist() == 1) {
                        holder.stockCurrentView.setText(activity.getResources().getString(R.string.quit_text));
                        holder.stockCurrentView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                        holder.stockRangeView.setVisibility(View.GONE);
                    } else {
                        holder.stockCurrentView.setText(stock.getCurrent());
                        // Price and range are both coloured by comparing the range against "0".
                        holder.stockCurrentView.setTextColor(ActivityUtil.getCompareTextColor(activity, "0", stock.getRange()));
                        holder.stockRangeView.setVisibility(View.VISIBLE);
                        holder.stockRangeView.setText("(" + StringUtil.formatSignedPercentString(stock.getRange()) + ")");
                        holder.stockRangeView.setTextColor(ActivityUtil.getCompareTextColor(activity, "0", stock.getRange()));
                    }

                }
            }

            String range = "";
            String rangeName = "";
            // Picks the figure named by rangeType; the five-day and twenty-day ranges are already
            // strings, and the other two are converted with String.valueOf.
            if (rangeType.equals("dailyRange")) {
                range = String.valueOf(combination.getDailyIncomeRange());
                rangeName = activity.getResources().getString(R.string.dailyIncome);
            } else if (rangeType.equals("fiveDayRange")) {
                range = combination.getLastFiveDayIncomeRange();
                rangeName = activity.getResources().getString(R.string.five_days_income);
            } else if (rangeType.equals("twentyDayRange")) {
                range = combination.getLastTwentyDayIncomeRange();
                rangeName = activity.getResources().getString(R.string.twenty_days_income);
            } else if (rangeType.equals("index")) {
                range = String.valueOf(combination.getFromBeginIncomeRange());
                rangeName = activity.getResources().getString(R.string.begin_income);
            }

            // Status 1 shows the range badge with a 13dp name; status 2 hides the badge and shows
            // a fixed label at 17dp. Any other status keeps the row's previous state.
            if (combination.getStatus() == 1) {
                holder.combinationRange.setVisibility(View.VISIBLE);
                holder.combinationRange.setText(StringUtil.formatSignedPercentString(range));
                // The range colour goes on the background here, not on the text as it does for
                // topic references.
                holder.combinationRange.setBackgroundColor(ActivityUtil.getRangeTextColor(activity, range));
                holder.combinationRangeName.setText(rangeName);
                holder.combinationRangeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
            } else if (combination.getStatus() == 2) {
                holder.combinationRange.setVisibility(View.GONE);
                holder.combinationRangeName.setText("已结束");
                holder.combinationRangeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            }

            imageLoader.configDefaultLoadFailedImage(R.drawable.default_avatar);

            // Expert lookup order: the combination's own ExpertInfo, then the map filled by
            // addExpertInfos under expertId, then the default avatar and a placeholder name.
            if (combination.getExpertInfo() != null) {
                imageLoader.display(holder.avatarView, combination.getExpertInfo().getAvatarThumb());
                holder.expertNameView.setText(combination.getExpertInfo().getNickname());
            } else {
                if (this.expertInfoMap.containsKey(combination.expertId)) {
                    ExpertInfo expertInfo = this.expertInfoMap.get(combination.expertId);
                    imageLoader.display(holder.avatarView, expertInfo.avatarThumb);
                    holder.expertNameView.setText(expertInfo.nickname);
                } else {
                    holder.avatarView.setImageResource(R.drawable.default_avatar);
                    holder.expertNameView.setText("投资专家");
                }
            }

            holder.combinationId = String.valueOf(combination.getCombinationId());
            holder.transferDateTime = combination.getTransferDateTime();
            // transferable is set from PortfolioUtil.isNotRecorded with the transfer flag, id and
            // transfer time, and decides whether the new badge shows.
            holder.transferable = PortfolioUtil.isNotRecorded(activity,combination.getTransferFlag(),combination.getCombinationId(),combination.getTransferDateTime());
            if (holder.transferable) {
                holder.newBadge.setVisibility(View.VISIBLE);
            } else {
                holder.newBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Liveroom row; its fields are bound through ButterKnife and a tap anywhere on it opens the
     * bound liveroom.
     */
    public class LiveroomViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.tag)
        TextView mTag;
        @InjectView(R.id.avatar)
        CircleImageView mAvatar;
        @InjectView(R.id.expert_name)
        TextView mExpertName;
        @InjectView(R.id.brief)
        TextView mBrief;
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.online_sum)
        TextView mOnlineSum;

        public String liveroomId = "";

        public LiveroomViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openLiveroomDetail();
                }
            };

            itemView.setOnClickListener(listener);
        }

        final void openLiveroomDetail() {
            Intent intent = new Intent();
            intent.setClass(ExpertDetailAdapter.this.activity, LiveroomDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("liveroomId", liveroomId);
            intent.putExtras(b);
            ExpertDetailAdapter.this.activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Finds its views with findViewById rather than ButterKnife; an id missing from
     * recommend_combination_list_item leaves that field null until onBindViewHolder uses it.
     */
    public class CombinationViewHolder extends RecyclerView.ViewHolder {
        public TextView combinationTitle;
        public TextView combinationRange;
        public TextView combinationRangeName;
        public TextView combinationPosition;
        public TextView newBadge;

        public TextView expertNameView;
        public CircleImageView avatarView;

        public LinearLayout combinationStockLl;
        public TextView stockNameView;
        public TextView stockCurrentView;
        public TextView stockRangeView;

        /**
         * Written on each bind; openCombinationDetail sends combinationId.
         */
        public String combinationId = "";
        public String transferDateTime="";
        public boolean transferable = false;

        public CombinationViewHolder(View itemView) {
            super(itemView);
            combinationTitle = (TextView) itemView.findViewById(R.id.combination_title);
            newBadge = (TextView) itemView.findViewById(R.id.combination_new);
            combinationRange = (TextView) itemView.findViewById(R.id.combination_range);
            combinationRangeName = (TextView) itemView.findViewById(R.id.combination_range_name);
            combinationPosition = (TextView) itemView.findViewById(R.id.combination_position);

            expertNameView = (TextView) itemView.findViewById(R.id.expert_name);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);

            stockNameView = (TextView) itemView.findViewById(R.id.stock_name);
            stockCurrentView = (TextView) itemView.findViewById(R.id.stock_current);
            stockRangeView = (TextView) itemView.findViewById(R.id.stock_range);
            combinationStockLl = (LinearLayout) itemView.findViewById(R.id.combination_stock_ll);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCombinationDetail();
                }
            };

            itemView.setOnClickListener(listener);
        }

        final void openCombinationDetail() {
            Intent intent = new Intent();
            intent.setClass(ExpertDetailAdapter.this.activity, CombinationDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("combinationId", combinationId);
            intent.putExtras(b);
            ExpertDetailAdapter.this.activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * The header plus all three list sizes: a header with four combinations and nothing else gives
     * five rows.
     */
    @Override
    public int getItemCount() {
        return getHeaderCount() + getTopicCount() + getLiveroomCount() + getCombinationCount();
    }

    public void setHeaderView(View view) {
        this.headerView = view;
    }

    /**
     * Nulls the list so its count drops to zero; like the setters, it does not notify the
     * RecyclerView.
     */
    public void clearTopics() {
        this.topicList = null;
    }

    public void clearLiverooms() {
        this.liveroomList = null;
    }

    public void clearCombinations() {
        this.combinationList = null;
    }

    /**
     * The header row exists only once setHeaderView has been given a non-null view.
     */
    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getTopicCount() {
        return topicList == null ? 0 : topicList.size();
    }

    private int getLiveroomCount() {
        return liveroomList == null ? 0 : liveroomList.size();
    }

    private int getCombinationCount() {
        return combinationList == null ? 0 : combinationList.size();
    }

    /**
     * Merges into the existing map, so later calls add or overwrite entries by expert id and never
     * remove any; entries are copied, so later changes to the passed map are not seen.
     */
    public void addExpertInfos(Map<Long, ExpertInfo> expertInfoMap) {
        this.expertInfoMap.putAll(expertInfoMap);
    }
}
