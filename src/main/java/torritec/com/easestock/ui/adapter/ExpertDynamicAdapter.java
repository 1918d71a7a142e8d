/*
 * Feeds a RecyclerView with a mixed list of expert activity items, each drawn with one of three
 * row layouts chosen from the item's numeric type. setData supplies the items and a map of expert
 * profiles, keyed by expert id as a string, that rows use for avatar and name. getItemViewType
 * maps each raw type to one of four view-type constants, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the item's DetailVO. The holders keep the ids they
 * were last bound with and use them on click to open detail screens, record read state, or post a
 * vote. A vote that gets a code-200 reply is retried after a silent login with the stored account.
 * Every screen is started from the captured activity with request code 1.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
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

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.DetailVO;
import torritec.com.easestock.VO.ExpertDynamicVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.InvestObjectVO;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.VO.ResultVO;
import torritec.com.easestock.VO.UserVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.LiveroomDetailActivity;
import torritec.com.easestock.ui.activity.LoginActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.activity.WebViewActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;

/**
 * <p/>
 * 专家详情页面 "动态"栏目
 */
public class ExpertDynamicAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * 直播室动态
     */
    private int liveroomType = 1;
    /**
     * 组合动态
     */
    private int combinationType = 2;
    /**
     * 观点动态
     */
    private int topicType = 3;
    /**
     * 风格动态
     */
    private int investType = 4;
    /**
     * Application object used for resources, colors, strings, the user session, and the check that
     * gates voting and commenting; both the adapter and its inner holders read it.
     */
    MyAppContext appContext;
    /**
     * Kept only to reach its activity; the constructor calls getActivity on it once.
     */
    public Fragment fragment;
    /**
     * Captured once in the constructor, so every screen opened by the adapter or a holder returns
     * its result to this activity's onActivityResult with request code 1.
     */
    public Activity activity;
    /**
     * Items in display order; the adapter position indexes straight into it, and null means no
     * rows (see getDataSize).
     */
    private List<ExpertDynamicVO> dynamicList;
    /**
     * Expert profiles keyed by the decimal string of an expert id, for example id 42 is looked up
     * as "42"; a null map skips the avatar and name lookup in every row type.
     */
    private Map<String, ExpertVO> expertMap;

    /**
     * Shared by every row, so its default load-failed image is one setting for all rows; each
     * display call first sets the image it wants.
     */
    private BitmapUtils bitmapUtils;

    /**
     * Reads fragment.getActivity() immediately, so the fragment must already be attached when the
     * adapter is built, or every later navigation call has no activity to start from.
     */
    public ExpertDynamicAdapter(MyAppContext appContext, Fragment fragment) {
        super();
        this.appContext = appContext;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }

    /**
     * Only replaces both references; it does not notify the RecyclerView, so the caller must
     * trigger a refresh afterwards for new data to appear.
     */
    public void setData(List<ExpertDynamicVO> dynamicList, Map<String, ExpertVO> expertMap) {
        this.dynamicList = dynamicList;
        this.expertMap = expertMap;
    }

    /**
     * Maps the item's raw type to a layout key: 2 goes to investType (4), 1 to topicType (3), 20
     * to combinationType (2), 30 to liveroomType (1), and any other value falls back to topicType.
     * For example an item of raw type 30 gets view type 1 and uses the combination layout. Because
     * every input ends in one of these four values, onCreateViewHolder always finds a matching
     * branch.
     */
    @Override
    public int getItemViewType(int position) {
        int type = dynamicList.get(position).getType();
        if (type == 2) {
            type = investType;
        } else if (type == 1) {
            type = topicType;
        } else if (type == 20) {
            type = combinationType;
        } else if (type == 30) {
            type = liveroomType;
        } else {
            type = topicType;
        }

        return type;
    }

    /**
     * Combination and live-room items share item_dynamic_combination and the same holder class;
     * the holder tells them apart later through its stored raw type, not through the view type.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        if (viewType == topicType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_list_item, parent, false);
            holder = new TopicViewHolder(view);
        }
        if (viewType == combinationType || viewType == liveroomType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_combination, parent, false);
            holder = new CombinationViewHolder(view);
        }
        if (viewType == investType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_invest, parent, false);
            holder = new InvestViewHolder(view);
        }
        return holder;
    }

    /**
     * Fills a recycled holder for one item. The three branches each test getItemViewType again;
     * since the four constants differ, exactly one branch runs for a position, and the cast in it
     * matches the holder onCreateViewHolder built for that view type. Every branch resets the
     * text, colors and visibility it uses, because a holder may carry values from an earlier row
     * of the same layout.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty list, or a null item or null detail at this position, the holder is
        // returned unchanged and keeps whatever the previous row put in it.
        if (dynamicList != null && dynamicList.size() > 0) {
            ExpertDynamicVO dynamicVo = dynamicList.get(position);
            if (dynamicVo != null) {
                DetailVO detailVo = dynamicVo.getDetail();

                if (detailVo != null) {
                    // Topic rows: expert header, optional title, brief text, an optional reference
                    // block, time, and like and comment counters.
                    if (getItemViewType(position) == topicType) {

                        TopicViewHolder topicHolder = (TopicViewHolder) holder;

                        // Set again here because the picture reference case changes the shared
                        // default to no_pic; without this a failed avatar load could show that
                        // placeholder.
                        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);

                        // An id found in expertMap shows that expert's thumbnail and nickname; a
                        // missing id shows the default avatar and a fixed fallback name.
                        if (expertMap != null) {
                            ExpertVO expertVo = expertMap.get(String.valueOf(detailVo.getExpertId()));
                            if (expertVo != null) {
                                bitmapUtils.display(topicHolder.avatar, expertVo.getAvatarThumb());
                                topicHolder.expertName.setText(expertVo.getNickname());
                            } else {
                                topicHolder.avatar.setImageResource(R.drawable.default_avatar);
                                topicHolder.expertName.setText("易选股专家");
                            }
                        }

                        // Any positive expert id shows the tag; zero or a negative id hides it.
                        if (detailVo.getExpertId() > 0) {
                            topicHolder.mExpertTag.setVisibility(View.VISIBLE);
                        } else {
                            topicHolder.mExpertTag.setVisibility(View.GONE);
                        }

                        // The recommended title is preferred when not blank, but in this branch
                        // the value is replaced before it is ever put on screen.
                        String title = "";
                        if (!StringUtil.isBlank(detailVo.getRecommendTitle())) {
                            title = detailVo.getRecommendTitle();
                        } else {
                            title = detailVo.getTitle();
                        }

                        // Only detail type 3 shows the title row. It shows getTitle, and when
                        // visitFlag is 0, payInfo is present and its defaultType is 2, the text
                        // becomes the limited title (or the plain title if that is blank) with a
                        // score icon appended by ActivityUtil.appendScoreIcon. Every other detail
                        // type hides the title row.
                        if (detailVo.getType() == 3) {
                            topicHolder.title.setVisibility(View.VISIBLE);
                            topicHolder.title.setText(detailVo.getTitle());
                            if (detailVo.getVisitFlag() == 0) {
                                if (detailVo.getPayInfo() != null) {
                                    title = detailVo.getTitle();
                                    if (detailVo.getPayInfo().getDefaultType() == 2) {
                                        if (!StringUtil.isBlank(detailVo.getLimitedTitle())) {
                                            title = detailVo.getLimitedTitle();
                                        }
                                        topicHolder.title.setText(ActivityUtil.appendScoreIcon(title));
                                    }
                                }
                            }
                        } else {
                            topicHolder.title.setVisibility(View.GONE);
                        }

                        // Rows already opened, tracked under the key "topic" plus topic id, are
                        // dimmed to text_light_color; the same key is written by
                        // TopicViewHolder.openTopicDetail, so the two strings must stay equal.
                        if (ActivityUtil.hasReadInfo(MyAppContext.instance, "topic" + detailVo.getTopicId())) {
                            topicHolder.title.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
                            topicHolder.brief.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
                        } else {
                            topicHolder.title.setTextColor(appContext.getResources().getColor(R.color.g5));
                            topicHolder.brief.setTextColor(appContext.getResources().getColor(R.color.g5));
                        }
                        topicHolder.brief.setText(detailVo.getBrief());

                        // The block is shown only for a positive reference type with a non-null
                        // reference; the click listeners below capture this final reference, so
                        // each one opens the item bound at that moment.
                        int referenceType = detailVo.getReferenceType();
                        final Reference reference = detailVo.getReference();

                        if (referenceType > 0 && reference != null) {
                            topicHolder.referenceLl.setVisibility(View.VISIBLE);

                            String referenceNameText = "";

                            // Each case sets all seven sub-views explicitly, because a recycled
                            // holder may still show the panes of a different reference type from
                            // its previous row.
                            switch (referenceType) {
                                // Theme reference: shows the theme title and its daily income
                                // range as a signed percent, colored by
                                // ActivityUtil.getRangeTextColor, and the whole block opens
                                // ThemeDetailActivity with the themeId extra.
                                case 1:  //主题
                                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                                    topicHolder.referenceInfoUrl.setVisibility(View.GONE);
                                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                                    topicHolder.mReferenceTheme.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceStock.setVisibility(View.GONE);

                                    referenceNameText = activity.getString(R.string.name_theme);
                                    topicHolder.mThemeName.setText(reference.getThemeTitle());
                                    topicHolder.mThemeRange.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
                                    topicHolder.mThemeRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));

                                    topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setClass(activity, ThemeDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("themeId", reference.getThemeId());
                                            intent.putExtras(bundle);
                                            activity.startActivityForResult(intent, 1);
                                        }
                                    });
                                    break;
                                // Combination reference: shows the combination title and its
                                // income range since start; the click passes the numeric
                                // combination id to CombinationDetailActivity as a string extra,
                                // so for id 15 the extra is "15".
                                case 2:  //组合
                                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                                    topicHolder.referenceInfoUrl.setVisibility(View.GONE);
                                    topicHolder.mReferenceCombination.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                                    topicHolder.mReferenceStock.setVisibility(View.GONE);

                                    referenceNameText = activity.getString(R.string.name_combination);
                                    topicHolder.mCombinationName.setText(reference.getTitle());
                                    topicHolder.mCombinationRange.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));
                                    topicHolder.mCombinationRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getFromBeginIncomeRange()));

                                    topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setClass(activity, CombinationDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("combinationId", String.valueOf(reference.getCombinationId()));
                                            intent.putExtras(bundle);
                                            activity.startActivityForResult(intent, 1);
                                        }
                                    });
                                    break;
                                // Stock reference: shows name, symbol, current price and the
                                // signed percent range with its range color.
                                case 3:  //股票
                                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                                    topicHolder.referenceInfoUrl.setVisibility(View.GONE);
                                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                                    topicHolder.mReferenceStock.setVisibility(View.VISIBLE);

                                    referenceNameText = activity.getString(R.string.name_stock);
                                    topicHolder.mStockName.setText(reference.getName());
                                    topicHolder.mStockSymbol.setText(reference.getSymbol());
                                    topicHolder.mStockCurrent.setText(reference.getCurrent());
                                    topicHolder.mStockRange.setText(StringUtil.formatSignedPercentString(reference.getRange()));
                                    topicHolder.mStockRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getRange()));

                                    topicHolder.referenceLl.setOnClickListener(new ExpertDynamicAdapter$3(ExpertDynamicAdapter.this, reference));

                                    break;
                                // Link reference: the title text is shown in the url line, and the
                                // click hands the reference URL to the system with ACTION_VIEW, so
                                // whatever app handles that URI opens it.
                                case 4:  //链接
                                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                                    topicHolder.referenceInfoUrl.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                                    topicHolder.mReferenceStock.setVisibility(View.GONE);

                                    referenceNameText = activity.getString(R.string.name_info);
                                    topicHolder.referenceInfoUrl.setText(reference.getTitle());

                                    topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            Uri content = Uri.parse(reference.getUrl());
                                            intent.setData(content);
                                            activity.startActivityForResult(intent, 1);
                                        }
                                    });
                                    break;
                                // Picture reference: only the image pane is visible, the label and
                                // the other panes are hidden, and the thumbnail is loaded into the
                                // first image view.
                                case 5:  //图片
                                    topicHolder.referenceLlNonImage.setVisibility(View.GONE);
                                    topicHolder.mReferenceLlImage.setVisibility(View.VISIBLE);
                                    topicHolder.referenceName.setVisibility(View.GONE);
                                    topicHolder.referenceInfoUrl.setVisibility(View.GONE);
                                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                                    topicHolder.mReferenceStock.setVisibility(View.GONE);
                                    // Changes the shared bitmapUtils default, which is why the
                                    // avatar branches set default_avatar again before their own
                                    // display calls.
                                    bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
                                    bitmapUtils.display(topicHolder.mReferenceImage1, reference.getThumbPhotoURL());
                                    // Clears the block-level listener so a listener left from an
                                    // earlier link, stock or other reference row does not fire for
                                    // this picture row.
                                    topicHolder.referenceLl.setOnClickListener(null);

                                    // Case 5 puts its click on the picture itself. The thumbnail
                                    // URL is displayed, while the click opens getOriginalPhotoURL.
                                    topicHolder.mReferenceImage1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            Uri content = Uri.parse(reference.getOriginalPhotoURL());
                                            intent.setData(content);
                                            activity.startActivityForResult(intent, 1);
                                        }
                                    });
                                    break;
                                // Keyword reference: drawn like a link, but the click opens the
                                // URL inside WebViewActivity, passing the header text and the URL
                                // under the "baseHeaderName" and "Url" keys.
                                case 6:  //关键字(内嵌式链接)
                                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                                    topicHolder.referenceInfoUrl.setVisibility(View.VISIBLE);
                                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                                    topicHolder.mReferenceStock.setVisibility(View.GONE);

                                    referenceNameText = activity.getString(R.string.name_info);
                                    topicHolder.referenceInfoUrl.setText(reference.getTitle());

                                    topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent it = new Intent();
                                            it.setClass(activity, WebViewActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("baseHeaderName", "信息");
                                            bundle.putString("Url", reference.getUrl());
                                            it.putExtras(bundle);
                                            activity.startActivityForResult(it, 1);
                                        }
                                    });
                                    break;
                            }

                            // For the picture case the label text stays empty, which is harmless
                            // because that case hides referenceName.
                            topicHolder.referenceName.setText(referenceNameText);
                        } else {
                            // Any item without a usable reference hides the whole block, including
                            // panes left visible by a previous row.
                            topicHolder.referenceLl.setVisibility(View.GONE);
                        }

                        // Topic rows take their time from topicDateTime, while invest and
                        // combination rows use createTime.
                        topicHolder.time.setText(StringUtil.formatDateOrTimeToday(detailVo.getTopicDateTime()));

                        // A positive haveVote marks the current user's like with the filled icon;
                        // voteTopic later sets the same icon after a successful vote.
                        if (detailVo.getHaveVote() > 0) {
                            topicHolder.likeIcon.setImageResource(R.drawable.liked);
                        } else {
                            topicHolder.likeIcon.setImageResource(R.drawable.like);
                        }

                        // A positive sum shows the number and hides the plain like label; zero
                        // shows the label instead. voteTopic relies on this: it reads likeSum only
                        // when it is visible and otherwise counts from 0.
                        if (detailVo.getVoteSum() > 0) {
                            topicHolder.likeSum.setText(String.valueOf(detailVo.getVoteSum()));
                            topicHolder.likeSum.setVisibility(View.VISIBLE);
                            topicHolder.like.setVisibility(View.GONE);
                        } else {
                            topicHolder.likeSum.setVisibility(View.GONE);
                            topicHolder.like.setVisibility(View.VISIBLE);
                        }

                        // Same rule as the like counter: a positive comment count replaces the
                        // plain comment label.
                        if (detailVo.getCommentSum() > 0) {
                            topicHolder.commentSum.setText(String.valueOf(detailVo.getCommentSum()));
                            topicHolder.commentSum.setVisibility(View.VISIBLE);
                            topicHolder.comment.setVisibility(View.GONE);
                        } else {
                            topicHolder.commentSum.setVisibility(View.GONE);
                            topicHolder.comment.setVisibility(View.VISIBLE);
                        }

                        // Stored as strings so the holder's click, vote and comment handlers use
                        // the ids of the row last bound to it.
                        topicHolder.topicId = String.valueOf(detailVo.getTopicId());
                        topicHolder.expertId = String.valueOf(detailVo.getExpertId());
                    }   //end of topics

                    // Invest rows: title, up to three linked stock or theme names, the highest
                    // range, expert header, time, and like and comment counters.
                    if (getItemViewType(position) == investType) {
                        InvestViewHolder investHolder = (InvestViewHolder) holder;

                        // Unlike the topic branch, the invest title is always shown, preferring
                        // the recommended title when it is not blank.
                        String title = "";
                        if (!StringUtil.isBlank(detailVo.getRecommendTitle())) {
                            title = detailVo.getRecommendTitle();
                        } else {
                            title = detailVo.getTitle();
                        }

                        investHolder.mTitle.setText(title);

                        // When visitFlag is 0, payInfo is present and its defaultType is 2, the
                        // shown title becomes the limited title (or keeps the chosen title if the
                        // limited one is blank) with a score icon appended; other cases keep the
                        // plain text set above.
                        if (detailVo.getVisitFlag() == 0) {
                            if (detailVo.getPayInfo() != null) {
                                if (detailVo.getPayInfo().getDefaultType() == 2) {
                                    if (!StringUtil.isBlank(detailVo.getLimitedTitle())) {
                                        title = detailVo.getLimitedTitle();
                                    }

                                    investHolder.mTitle.setText(ActivityUtil.appendScoreIcon(title));
                                }
                            }
                        }

                        // Read state for invest rows uses the key "invest" plus topic id, the same
                        // key InvestViewHolder.openTopicDetail saves.
                        if (ActivityUtil.hasReadInfo(MyAppContext.instance, "invest" + detailVo.getTopicId())) {
                            investHolder.mTitle.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
                        } else {
                            investHolder.mTitle.setTextColor(appContext.getResources().getColor(R.color.g5));
                        }

                        // Children are removed from the last index down to 0 so the remaining
                        // indices stay valid; for three children it removes index 2, then 1, then
                        // 0. Emptying the container first lets the holder's own three name views
                        // be added again below without already having a parent.
                        int stocksNumber = investHolder.mStocks.getChildCount();

                        if (stocksNumber > 0) {
                            for (int i = stocksNumber; i > 0; i--) {
                                investHolder.mStocks.removeViewAt(i - 1);
                            }
                        }


                        // Null or empty lists hide the stocks row.
                        List<InvestObjectVO> investStockList = detailVo.getInvestStockList();

                        if (investStockList != null && investStockList.size() > 0) {
                            int num = investStockList.size();
                            // At most three entries are shown because the holder has exactly three
                            // name views; a list of 5 shows only its first 3.
                            if (num > 3) num = 3;
                            investHolder.mStocks.setVisibility(View.VISIBLE);
                            for (int i = 0; i < num; i++) {
                                final InvestObjectVO vo = investStockList.get(i);
                                // A null entry leaves its slot out, so a list of [A, null, C] adds
                                // only the first and third name views.
                                if (vo != null) {
                                    if (i == 0) {
                                        investHolder.mStocks.addView(investHolder.mStockName1);
                                        investHolder.mStockName1.setVisibility(View.VISIBLE);
                                        investHolder.mStockName1.setText(vo.getObjectName());
                                        // Each name opens the detail screen chosen by the entry's
                                        // objectType, using its objectId.
                                        investHolder.mStockName1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openDetailByType(vo.getObjectType(), vo.getObjectId());
                                            }
                                        });
                                    }

                                    if (i == 1) {
                                        investHolder.mStocks.addView(investHolder.mStockName2);
                                        investHolder.mStockName2.setVisibility(View.VISIBLE);
                                        investHolder.mStockName2.setText(vo.getObjectName());
                                        investHolder.mStockName2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openDetailByType(vo.getObjectType(), vo.getObjectId());
                                            }
                                        });
                                    }

                                    if (i == 2) {
                                        investHolder.mStocks.addView(investHolder.mStockName3);
                                        investHolder.mStockName3.setVisibility(View.VISIBLE);
                                        investHolder.mStockName3.setText(vo.getObjectName());
                                        investHolder.mStockName3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openDetailByType(vo.getObjectType(), vo.getObjectId());
                                            }
                                        });
                                    }


                                }
                            }

                        } else {
                            investHolder.mStocks.setVisibility(View.GONE);
                        }


                        try {
                            // The range arrives as a string and is parsed here; see the note below
                            // for how values are shown.
                            String range = detailVo.getHighestRange();
                            // Values at or below 0.01 show " -- " in g9, for example "0.005" or
                            // "-3". A value such as "2.5" is shown as a signed percent. A null or
                            // non-numeric range throws in Double.valueOf and is caught, and mRange
                            // shows " -- " in g9.
                            if (Double.valueOf(range) <= 0.01) {
                                investHolder.mRange.setText(" -- ");
                                investHolder.mRange.setTextColor(appContext.getResources().getColor(R.color.g9));
                            } else {
                                investHolder.mRange.setText(StringUtil.formatSignedPercentString(range));
                                investHolder.mRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, String.valueOf(range)));
                            }
                        } catch (Exception e) {
                            investHolder.mRange.setText(" -- ");
                            investHolder.mRange.setTextColor(appContext.getResources().getColor(R.color.g9));
                        }

                        // Reset for the avatar because the shared default may have been changed to
                        // no_pic by a picture reference row.
                        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);

                        // Same expert lookup and fallback as the topic branch, writing into this
                        // layout's avatar and name views.
                        if (expertMap != null) {
                            ExpertVO expertVo = expertMap.get(String.valueOf(detailVo.getExpertId()));
                            if (expertVo != null) {
                                bitmapUtils.display(investHolder.mAvatar, expertVo.getAvatarThumb());
                                investHolder.mName.setText(expertVo.getNickname());
                            } else {
                                investHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                                investHolder.mName.setText("易选股专家");
                            }
                        }

                        if (detailVo.getExpertId() > 0) {
                            investHolder.mExpertTag.setVisibility(View.VISIBLE);
                        } else {
                            investHolder.mExpertTag.setVisibility(View.GONE);
                        }

                        // Time comes from createTime and is formatted by
                        // StringUtil.formatDateOrTimeToday.
                        investHolder.mTime.setText(StringUtil.formatDateOrTimeToday(detailVo.getCreateTime()));

                        // Like and comment counters follow the same visibility rules as the topic
                        // branch; InvestViewHolder.voteTopic reads likeSum in the same way.
                        if (detailVo.getHaveVote() > 0) {
                            investHolder.likeIcon.setImageResource(R.drawable.liked);
                        } else {
                            investHolder.likeIcon.setImageResource(R.drawable.like);
                        }

                        if (detailVo.getVoteSum() > 0) {
                            investHolder.likeSum.setText(String.valueOf(detailVo.getVoteSum()));
                            investHolder.likeSum.setVisibility(View.VISIBLE);
                            investHolder.like.setVisibility(View.GONE);
                        } else {
                            investHolder.likeSum.setVisibility(View.GONE);
                            investHolder.like.setVisibility(View.VISIBLE);
                        }

                        if (detailVo.getCommentSum() > 0) {
                            investHolder.commentSum.setText(String.valueOf(detailVo.getCommentSum()));
                            investHolder.commentSum.setVisibility(View.VISIBLE);
                            investHolder.comment.setVisibility(View.GONE);
                        } else {
                            investHolder.commentSum.setVisibility(View.GONE);
                            investHolder.comment.setVisibility(View.VISIBLE);
                        }

                        // Stored for the holder's click, vote and expert handlers, which read them
                        // at click time.
                        investHolder.expertId = String.valueOf(detailVo.getExpertId());
                        investHolder.topicId = String.valueOf(detailVo.getTopicId());

                    }   //end of invest

                    // Combination and live-room rows share one layout; the raw item type, not the
                    // view type, picks the details filled below.
                    if (getItemViewType(position) == combinationType || getItemViewType(position) == liveroomType) {
                        CombinationViewHolder combinationHolder = (CombinationViewHolder) holder;

                        // Keeps the raw type (20 or 30) on the holder, so its row click picks the
                        // combination or live-room screen.
                        combinationHolder.type = dynamicVo.getType();
                        // The title is wrapped in dollar signs, so "Alpha" is shown as "$Alpha$".
                        combinationHolder.mTitle.setText("$" + detailVo.getTitle() + "$");
                        // Kept on the holder because it is part of the read-state key written when
                        // the row is opened.
                        combinationHolder.createTime = detailVo.getCreateTime();

                        if (getItemViewType(position) == combinationType) {
                            // The combination read key joins "combination", the combination id and
                            // the createTime string, for example id 12 gives "combination12"
                            // followed by createTime; openCombinationDetail saves exactly this
                            // string, so an item counts as read per creation time, not per
                            // combination.
                            if (ActivityUtil.hasReadInfo(MyAppContext.instance, "combination" + detailVo.getCombinationId() + combinationHolder.createTime)) {
                                combinationHolder.mTitle.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
                                combinationHolder.mBrief.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
                            } else {
                                combinationHolder.mTitle.setTextColor(appContext.getResources().getColor(R.color.g5));
                                combinationHolder.mBrief.setTextColor(appContext.getResources().getColor(R.color.g5));
                            }
                        }

                        if (getItemViewType(position) == liveroomType) {
                            // Live-room rows use the same scheme with the "liveroom" prefix and
                            // the live-room id, matching openLiveroomDetail.
                            if (ActivityUtil.hasReadInfo(MyAppContext.instance, "liveroom" + detailVo.getLiveroomId() + combinationHolder.createTime)) {
                                combinationHolder.mTitle.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
                                combinationHolder.mBrief.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
                            } else {
                                combinationHolder.mTitle.setTextColor(appContext.getResources().getColor(R.color.g5));
                                combinationHolder.mBrief.setTextColor(appContext.getResources().getColor(R.color.g5));
                            }
                        }

                        combinationHolder.mBrief.setText(detailVo.getBrief());

                        // Reset for the avatar because a picture reference row may have left
                        // no_pic as the shared default.
                        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);

                        // Same expert lookup and fallback as the other row types, writing into
                        // this layout's views.
                        if (expertMap != null) {
                            ExpertVO expertVo = expertMap.get(String.valueOf(detailVo.getExpertId()));
                            if (expertVo != null) {
                                bitmapUtils.display(combinationHolder.mAvatar, expertVo.getAvatarThumb());
                                combinationHolder.mExpertName.setText(expertVo.getNickname());
                            } else {
                                combinationHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                                combinationHolder.mExpertName.setText("易选股专家");
                            }
                        }

                        if (detailVo.getExpertId() > 0) {
                            combinationHolder.mExpertTag.setVisibility(View.VISIBLE);
                        } else {
                            combinationHolder.mExpertTag.setVisibility(View.GONE);
                        }

                        combinationHolder.mTime.setText(StringUtil.formatDateOrTimeToday(detailVo.getCreateTime()));


                        // All three ids are stored whatever the type, so the row click can open
                        // either screen without touching the item again.
                        combinationHolder.liveroomId = String.valueOf(detailVo.getLiveroomId());
                        combinationHolder.expertId = String.valueOf(detailVo.getExpertId());
                        combinationHolder.combinationId = String.valueOf(detailVo.getCombinationId());

                        // Raw type 20 fills the reference area as a combination; raw type 30 fills
                        // it as a live room.
                        if (combinationHolder.type == 20) {

                            // Status 1 and 2 set both the label background and the tag text; any
                            // other status leaves both as they were.
                            if (detailVo.getStatus() == 1) {
                                combinationHolder.mReferenceName.setBackgroundResource(R.color.c1);
                                combinationHolder.mTag.setText("新建组合");
                            } else if (detailVo.getStatus() == 2) {
                                combinationHolder.mReferenceName.setBackgroundResource(R.color.g9);
                                combinationHolder.mTag.setText("结束组合");
                            }

                            combinationHolder.mReferenceName.setText(appContext.getString(R.string.name_combination));

                            String name = detailVo.getTitle();
                            // Names longer than 10 characters are cut to 10 and end with "..", so
                            // a 14-character name is shown as its first 10 characters plus "..".
                            if (!StringUtil.isBlank(name) && (name.length() > 10)) {
                                name = name.substring(0, 10) + "..";
                            }
                            combinationHolder.mCombinationName.setText(name);

                            // Shows the income since start as a signed percent with the range
                            // color.
                            combinationHolder.mCombinationRange.setText(StringUtil.formatSignedPercentString(detailVo.getFromBeginIncomeRange()));
                            combinationHolder.mCombinationRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, detailVo.getFromBeginIncomeRange()));
                            // Size and color are set in both branches because the views are
                            // shared: a holder last bound to a live room carries 13dip gray text
                            // that must be undone for a combination.
                            combinationHolder.mCombinationRange.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);

                            combinationHolder.mRangeName.setText(appContext.getString(R.string.begin_income));
                            combinationHolder.mRangeName.setTextColor(appContext.getResources().getColor(R.color.g5));
                            combinationHolder.mRangeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
                        } else if (combinationHolder.type == 30) {
                            combinationHolder.mTag.setText("新建直播室");
                            combinationHolder.mReferenceName.setBackgroundResource(R.color.c1);
                            combinationHolder.mReferenceName.setText(appContext.getString(R.string.liveroom2));

                            String name = detailVo.getTitle();
                            // Live-room names use a shorter cut: longer than 6 characters become
                            // the first 6 plus "..", so an 8-character name shows 6 characters and
                            // "..".
                            if (!StringUtil.isBlank(name) && (name.length() > 6)) {
                                name = name.substring(0, 6) + "..";
                            }
                            combinationHolder.mCombinationName.setText(name);

                            // The range and name views are reused to show the start and end times,
                            // each formatted by StringUtil.formatDateTimeShort, in g5 at 13dip.
                            combinationHolder.mCombinationRange.setText("开始:" + StringUtil.formatDateTimeShort(detailVo.getBeginTime()));
                            combinationHolder.mCombinationRange.setTextColor(appContext.getResources().getColor(R.color.g5));
                            combinationHolder.mCombinationRange.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);

                            combinationHolder.mRangeName.setText("结束:" + StringUtil.formatDateTimeShort(detailVo.getEndTime()));
                            combinationHolder.mRangeName.setTextColor(appContext.getResources().getColor(R.color.g5));
                            combinationHolder.mRangeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
                        }
                    }   //end of combination and liveroom
                }
            }
        }
    }

    /**
     * Delegates to getDataSize so a null list counts as zero rows instead of failing.
     */
    @Override
    public int getItemCount() {
        return getDataSize();
    }

    private int getDataSize() {
        return dynamicList == null ? 0 : dynamicList.size();
    }

    /**
     * Holder for topic rows. Besides showing a row it posts likes on its own through voteTopic and
     * loginWithMobile, and opens the topic, comment and expert screens from the ids stored at bind
     * time.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar_ll)
        LinearLayout avatar_ll;
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.expert_name)
        TextView expertName;
        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.brief)
        TextView brief;

        @InjectView(R.id.reference_ll)
        LinearLayout referenceLl;
        @InjectView(R.id.reference_name)
        TextView referenceName;

        @InjectView(R.id.reference_ll_non_image)
        LinearLayout referenceLlNonImage;
        @InjectView(R.id.reference_ll_image)
        LinearLayout mReferenceLlImage;
        @InjectView(R.id.reference_image1)
        ImageView mReferenceImage1;
        @InjectView(R.id.reference_image2)
        ImageView mReferenceImage2;
        @InjectView(R.id.reference_image3)
        ImageView mReferenceImage3;

        @InjectView(R.id.reference_info_url)
        TextView referenceInfoUrl;

        @InjectView(R.id.reference_theme)
        RelativeLayout mReferenceTheme;
        @InjectView(R.id.theme_name)
        TextView mThemeName;
        @InjectView(R.id.theme_range)
        TextView mThemeRange;

        @InjectView(R.id.reference_combination)
        RelativeLayout mReferenceCombination;
        @InjectView(R.id.combination_name)
        TextView mCombinationName;
        @InjectView(R.id.combination_range)
        TextView mCombinationRange;

        @InjectView(R.id.reference_stock)
        RelativeLayout mReferenceStock;
        @InjectView(R.id.stock_name)
        TextView mStockName;
        @InjectView(R.id.stock_symbol)
        TextView mStockSymbol;
        @InjectView(R.id.stock_current)
        TextView mStockCurrent;
        @InjectView(R.id.stock_range)
        TextView mStockRange;

        @InjectView(R.id.like_ll)
        LinearLayout likeLl;
        @InjectView(R.id.like)
        TextView like;
        @InjectView(R.id.like_icon)
        ImageView likeIcon;
        @InjectView(R.id.like_sum)
        TextView likeSum;
        @InjectView(R.id.comment_ll)
        LinearLayout commentLl;
        @InjectView(R.id.comment)
        TextView comment;
        @InjectView(R.id.comment_sum)
        TextView commentSum;

        /**
         * Filled by onBindViewHolder; the empty strings are only initial values before the first
         * bind.
         */
        public String topicId = "";
        public String expertId = "";

        /**
         * Sends a vote for topicId owned by expertId. Code 100 with a result other than "false"
         * (the vote's BaseVO) raises the on-screen count, and "false" shows vote_failed. Code 200
         * tries a login with the stored mobile account and token password and votes again if that
         * login succeeds. If either stored value is missing, it offers the login screen instead.
         * Network failures and any exception while handling the reply are ignored, and the row
         * stays unchanged.
         */
        public void voteTopic() {

            // The vote request carries voteType "2", the topic id as the voted object, and the
            // owner type and owner id taken from the bound expert.
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("voteType", "2");
            params.addBodyParameter("voteObjectId", topicId);
            params.addBodyParameter("ownerType", "10002");
            params.addBodyParameter("ownerId", String.valueOf(expertId));

            // The reply arrives asynchronously in onSuccess, so the counters it changes belong to
            // whichever row this holder shows at that moment.
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://data.service.example/forum/voteObjectWithOwner",
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            try {
                                String responseData = responseInfo.result;
                                ResultVO resultVO = JSON.parseObject(responseData, ResultVO.class);

                                if (resultVO.getCode() == 100) {
                                    if (resultVO.getResult() != null) {
                                        // The result object is compared as text, so a boolean
                                        // false and the string "false" are treated the same in any
                                        // letter case.
                                        String result = String.valueOf(resultVO.getResult());
                                        if (!result.equalsIgnoreCase("false")) {
                                            int sum = 0;

                                            // The current count is read back from the screen: a
                                            // visible likeSum of "7" becomes "8", and a hidden one
                                            // counts from 0, so the first like shows "1". A count
                                            // that does not parse as an integer throws, is caught
                                            // below, and leaves the row unchanged.
                                            if (likeSum.getVisibility() == View.VISIBLE) {
                                                sum = Integer.valueOf(likeSum.getText().toString());
                                            } else {
                                                sum = 0;
                                            }

                                            // Switches the row to the liked state the same way
                                            // onBindViewHolder does for haveVote > 0, without
                                            // rebinding.
                                            likeIcon.setImageResource(R.drawable.liked);
                                            likeSum.setText(String.valueOf(sum + 1));
                                            likeSum.setVisibility(View.VISIBLE);
                                            like.setVisibility(View.GONE);

                                            ActivityUtil.showToastText(activity, "赞+1");
                                        }

                                        if (result.equalsIgnoreCase("false")) {
                                            ActivityUtil.showToast(activity, R.string.vote_failed);
                                        }
                                    }
                                }

                                // Code 200 leads to a login attempt; any other code besides 100 is
                                // silently ignored.
                                if (resultVO.getCode() == 200) {
                                    String mobileAccount = appContext.getUserSession().getUsername();
                                    String tokenPassword = appContext.getUserSession().getPasswordToken();

                                    // Both the stored user name and password token must be
                                    // non-blank to try the login; otherwise the dialog offers to
                                    // open LoginActivity, and cancelling does nothing.
                                    if (!StringUtil.isBlank(mobileAccount) && !StringUtil.isBlank(tokenPassword)) {
                                        loginWithMobile(mobileAccount, tokenPassword);
                                    } else {
                                        //转到登录页面
                                        new AlertDialog.Builder(activity)
                                                .setIcon(R.drawable.alert_info)
                                                .setTitle(activity.getString(R.string.info_message))
                                                .setMessage(activity.getString(R.string.login_alert))
                                                .setPositiveButton(R.string.alert_to_login, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent();
                                                        intent.setClass(activity, LoginActivity.class);
                                                        activity.startActivityForResult(intent, 1);
                                                    }
                                                })
                                                .setNegativeButton(R.string.alert_cancel, null)
                                                .show();
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                        }
                    });

        }

        /**
         * Logs in with the stored mobile and password token and, when the reply carries a user
         * with a positive id, records the session and calls voteTopic again; a code-200 reply
         * instead offers the login screen. Network failures and reply parse errors are ignored.
         */
        public void loginWithMobile(String mobile, String tokenPassword) {
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("mobile", mobile);
            params.addBodyParameter("tokenPassword", tokenPassword);
            params.addBodyParameter("loginType", String.valueOf(1));

            // A separate client is built with a cookie store tied to appContext, so cookies from
            // the login reply are kept in that store.
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.configCookieStore(new PreferencesCookieStore(appContext));

            httpUtils.send(HttpRequest.HttpMethod.POST,
                    "https://passport.service.example/member/loginMobile",
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            try {
                                String responseData = responseInfo.result;
                                ResultVO resultVO = JSON.parseObject(responseData, ResultVO.class);

                                // Success needs code 100 and a non-null result; the result is
                                // parsed a second time as a UserVO.
                                if (resultVO.getCode() == 100 && resultVO.getResult() != null) {
                                    UserVO userVo = JSON.parseObject(String.valueOf(resultVO.getResult()), UserVO.class);

                                    // Only a positive user id counts as logged in; zero or a
                                    // missing user leaves the vote unsent and shows nothing.
                                    if (userVo != null && userVo.getUserID() > 0) {
                                        appContext.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);

                                        // The login is stored first, so the retried vote starts
                                        // after the new login is stored.
                                        voteTopic();      //调用赞操作

                                    }
                                }

                                // Code 200 here means the stored account was refused, so the user
                                // is offered the login screen rather than retrying.
                                if (resultVO.getCode() == 200) {
                                    //转到登录页面
                                    new AlertDialog.Builder(activity)
                                            .setIcon(R.drawable.alert_info)
                                            .setTitle(activity.getString(R.string.info_message))
                                            .setMessage(activity.getString(R.string.login_alert))
                                            .setPositiveButton(R.string.alert_to_login, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(activity, LoginActivity.class);
                                                    activity.startActivityForResult(intent, 1);
                                                }
                                            })
                                            .setNegativeButton(R.string.alert_cancel, null)
                                            .show();

                                }


                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                        }
                    });
        }




        /**
         * Binds the injected views, then wires the listeners once per holder; they read topicId
         * and expertId only when tapped, so recycling needs no rewiring.
         */
        public TopicViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicDetail();
                }
            });

            // When appContext.shouldUseAppNotifications() returns false, the tap shows the login
            // alert for the vote feature instead of sending a vote.
            likeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!appContext.shouldUseAppNotifications()) {
                        LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.vote_topic));
                    } else {
                        voteTopic();
                    }
                }
            });

            // Comment taps go through openTopicComment, which applies the same gate before opening
            // the comment screen.
            commentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicComment(topicId);
                }
            });

            // The avatar area opens the expert screen through this holder's own openExpertDetail.
            avatar_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExpertDetail();
                }
            });
        }

        /**
         * Saves the read key "topic" plus topicId before leaving, and dims the title and brief at
         * once, so the row looks read without waiting for a rebind.
         */
        final void openTopicDetail() {
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "topic" + topicId);
            title.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
            brief.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

        /**
         * Sends the stored expert id string to ExpertDetailActivity under the "expertId" key.
         */
        final void openExpertDetail() {
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);
            //传递参数
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Holder for invest rows; it repeats the topic holder's voting, login-retry and opening logic,
     * but saves read state under the "invest" prefix.
     */
    public class InvestViewHolder extends ViewHolder {
        @InjectView(R.id.avatar_ll)
        LinearLayout mAvatarLl;
        @InjectView(R.id.avatar)
        CircleImageView mAvatar;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.title)
        TextView mTitle;

        /**
         * The container for the three name views; onBindViewHolder empties it and adds back only
         * as many names as the item has, up to three.
         */
        @InjectView(R.id.stocks)
        LinearLayout mStocks;
        @InjectView(R.id.stock_name1)
        TextView mStockName1;
        @InjectView(R.id.stock_name2)
        TextView mStockName2;
        @InjectView(R.id.stock_name3)
        TextView mStockName3;

        @InjectView(R.id.range)
        TextView mRange;

        @InjectView(R.id.id_like_ll)
        LinearLayout likeLl;
        @InjectView(R.id.id_like)
        TextView like;
        @InjectView(R.id.id_like_icon)
        ImageView likeIcon;
        @InjectView(R.id.id_like_sum)
        TextView likeSum;
        @InjectView(R.id.id_comment_ll)
        LinearLayout commentLl;
        @InjectView(R.id.id_comment)
        TextView comment;
        @InjectView(R.id.id_comment_sum)
        TextView commentSum;

        /**
         * Written by onBindViewHolder and read when the row, avatar, like or comment area is
         * tapped.
         */
        public String topicId = "";
        public String expertId = "";

        /**
         * Listeners are wired once; the avatar uses the adapter's openExpertDetail with the
         * current expertId.
         */
        public InvestViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicDetail();
                }
            });

            mAvatarLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExpertDetail(expertId);
                }
            });

            // Uses the same gate as the topic holder: a false shouldUseAppNotifications() shows
            // the login alert instead of voting.
            likeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!appContext.shouldUseAppNotifications()) {
                        LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.vote_topic));
                    } else {
                        voteTopic();
                    }
                }
            });

            // In this holder a tap on the comment area opens the topic detail screen, not the
            // comment screen used by topic rows.
            commentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicDetail();
                }
            });
        }

        /**
         * Saves the read key "invest" plus topicId, the key onBindViewHolder checks, and dims only
         * the title since this layout has no brief.
         */
        final void openTopicDetail() {
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "invest" + topicId);
            mTitle.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

        /**
         * Same request and reply handling as TopicViewHolder.voteTopic, updating this holder's
         * like views.
         */
        final void voteTopic() {
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("voteType", "2");
            params.addBodyParameter("voteObjectId", topicId);
            params.addBodyParameter("ownerType", "10002");
            params.addBodyParameter("ownerId", String.valueOf(expertId));

            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://data.service.example/forum/voteObjectWithOwner",
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            try {
                                String responseData = responseInfo.result;
                                ResultVO resultVO = JSON.parseObject(responseData, ResultVO.class);

                                if (resultVO.getCode() == 100) {
                                    if (resultVO.getResult() != null) {
                                        String result = String.valueOf(resultVO.getResult());
                                        if (!result.equalsIgnoreCase("false")) {
                                            int sum = 0;

                                            // A visible count of "3" becomes "4"; a hidden count
                                            // counts from 0. A non-numeric count throws and is
                                            // swallowed by the catch, leaving the row unchanged.
                                            if (likeSum.getVisibility() == View.VISIBLE) {
                                                sum = Integer.valueOf(likeSum.getText().toString());
                                            } else {
                                                sum = 0;
                                            }

                                            likeIcon.setImageResource(R.drawable.liked);
                                            likeSum.setText(String.valueOf(sum + 1));
                                            likeSum.setVisibility(View.VISIBLE);
                                            like.setVisibility(View.GONE);

                                            ActivityUtil.showToastText(activity, "赞+1");

                                        }

                                        if (result.equalsIgnoreCase("false")) {
                                            ActivityUtil.showToast(activity, R.string.vote_failed);
                                        }
                                    }
                                }

                                // Code 200 retries through this holder's loginWithMobile when both
                                // stored values are present, else offers LoginActivity.
                                if (resultVO.getCode() == 200) {
                                    String mobileAccount = appContext.getUserSession().getUsername();
                                    String tokenPassword = appContext.getUserSession().getPasswordToken();

                                    if (!StringUtil.isBlank(mobileAccount) && !StringUtil.isBlank(tokenPassword)) {
                                        loginWithMobile(mobileAccount, tokenPassword);
                                    } else {
                                        //转到登录页面
                                        new android.app.AlertDialog.Builder(activity)
                                                .setIcon(R.drawable.alert_info)
                                                .setTitle(activity.getString(R.string.info_message))
                                                .setMessage(activity.getString(R.string.login_alert))
                                                .setPositiveButton(R.string.alert_to_login, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent();
                                                        intent.setClass(activity, LoginActivity.class);
                                                        activity.startActivityForResult(intent, 1);
                                                    }
                                                })
                                                .setNegativeButton(R.string.alert_cancel, null)
                                                .show();
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                        }
                    });

        }

        /**
         * Same login flow as the topic holder; a successful login records the session and then
         * calls this holder's voteTopic again.
         */
        public void loginWithMobile(String mobile, String tokenPassword) {
            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("mobile", mobile);
            params.addBodyParameter("tokenPassword", tokenPassword);
            params.addBodyParameter("loginType", String.valueOf(1));

            HttpUtils httpUtils = new HttpUtils();
            httpUtils.configCookieStore(new PreferencesCookieStore(appContext));

            httpUtils.send(HttpRequest.HttpMethod.POST,
                    "https://passport.service.example/member/loginMobile",
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            try {
                                String responseData = responseInfo.result;
                                ResultVO resultVO = JSON.parseObject(responseData, ResultVO.class);

                                // The result must be non-null and parse to a UserVO with a
                                // positive id before the session is stored and the vote repeated.
                                if (resultVO.getCode() == 100 && resultVO.getResult() != null) {
                                    UserVO userVo = JSON.parseObject(String.valueOf(resultVO.getResult()), UserVO.class);

                                    if (userVo != null && userVo.getUserID() > 0) {
                                        appContext.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);

                                        voteTopic();      //调用赞操作

                                    }
                                }

                                if (resultVO.getCode() == 200) {
                                    //转到登录页面
                                    new android.app.AlertDialog.Builder(activity)
                                            .setIcon(R.drawable.alert_info)
                                            .setTitle(activity.getString(R.string.info_message))
                                            .setMessage(activity.getString(R.string.login_alert))
                                            .setPositiveButton(R.string.alert_to_login, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(activity, LoginActivity.class);
                                                    activity.startActivityForResult(intent, 1);
                                                }
                                            })
                                            .setNegativeButton(R.string.alert_cancel, null)
                                            .show();

                                }


                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                        }
                    });
        }
    }

    /**
     * Holder shared by combination and live-room rows; the raw type stored at bind decides which
     * detail screen a row tap opens.
     */
    public class CombinationViewHolder extends ViewHolder {
        @InjectView(R.id.avatar_ll)
        LinearLayout mAvatarLl;
        @InjectView(R.id.avatar)
        CircleImageView mAvatar;
        @InjectView(R.id.expert_name)
        TextView mExpertName;
        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.brief)
        TextView mBrief;
        @InjectView(R.id.reference_name)
        TextView mReferenceName;
        @InjectView(R.id.tag)
        TextView mTag;
        @InjectView(R.id.combination_name)
        TextView mCombinationName;
        @InjectView(R.id.combination_range)
        TextView mCombinationRange;
        @InjectView(R.id.range_name)
        TextView mRangeName;

        /**
         * Both the combination and live-room ids are stored for every row; only the one matching
         * type is used when the row is tapped.
         */
        public String combinationId = "";
        public String liveroomId = "";
        public String expertId = "";
        /**
         * Raw item type set at bind: 20 for combinations and 30 for live rooms, and 0 until the
         * first bind.
         */
        public int type = 0;

        /**
         * Appended to the read key so each item's read state is tracked per creation time.
         */
        public String createTime = "";


        /**
         * Binds views and wires listeners once; the row tap reads type and the stored ids at tap
         * time.
         */
        public CombinationViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 0 and 20 open the combination screen, 30 opens the live-room screen,
                    // and any other type does nothing.
                    if (type == 0 || type == 20) {
                        openCombinationDetail();
                    } else if (type == 30) {
                        openLiveroomDetail();
                    }
                }
            });

            mAvatarLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExpertDetail(expertId);
                }
            });

        }

        /**
         * Saves the same key that onBindViewHolder checks for combination rows and dims the title
         * and brief at once before opening the screen.
         */
        final void openCombinationDetail() {
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "combination" + combinationId + createTime);
            mTitle.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
            mBrief.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
            Intent intent = new Intent();
            intent.setClass(activity, CombinationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("combinationId", combinationId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

        /**
         * Saves the "liveroom" key built from liveroomId and createTime, matching the bind check,
         * then opens LiveroomDetailActivity with the live-room id.
         */
        final void openLiveroomDetail() {
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "liveroom" + liveroomId + createTime);
            mTitle.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
            mBrief.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
            Intent intent = new Intent();
            intent.setClass(activity, LiveroomDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("liveroomId", liveroomId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);

        }

    }

    /**
     * Used by the invest name links: objectType 0 opens StockDetailActivity with "stockId", and 1
     * opens ThemeDetailActivity with "themeId".
     */
    private void openDetailByType(int objectType, String objectId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (objectType == 0) {
            intent.setClass(activity, StockDetailActivity.class);
            bundle.putString("stockId", objectId);
        } else if (objectType == 1) {
            intent.setClass(activity, ThemeDetailActivity.class);
            bundle.putString("themeId", objectId);
        }
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, 1);
    }

    /**
     * Shared by the invest and combination holders to open an expert by the id string they stored
     * at bind.
     */
    private void openExpertDetail(String expertId) {
        Intent intent = new Intent();
        intent.setClass(activity, ExpertDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("expertId", expertId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Gated like voting: when shouldUseAppNotifications() is false the login alert for commenting
     * is shown; otherwise it opens TopicDetailActivity with toAddComment set to 1.
     */
    private void openTopicComment(String topicId) {
        if (!appContext.shouldUseAppNotifications()) {
            LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.add_comment));
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicId);
            bundle.putInt("toAddComment", 1);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }
    }

}
