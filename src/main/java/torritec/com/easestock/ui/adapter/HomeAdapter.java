/*
 * Feeds the home RecyclerView a list whose rows are, in order, an optional banner, an optional
 * header, an optional flash-news row, and then one row per RecommendVO. The fragment hands in
 * views and data through the setters. getItemViewType works out each position's row type from the
 * three presence counts and the item's module type. onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills it from the recommend list and the member and expert maps. Each
 * holder stores ids at bind time, which its click listeners later read to open a detail activity
 * with request code 1, saving a read key that turns the title the light color on later binds.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.ExpressNewsTopicVO;
import torritec.com.easestock.VO.InvestObjectVO;
import torritec.com.easestock.VO.ItemVO;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.RecommendVO;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.FlashNewActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.fragment.HomeFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

/**
 * Row types are worked out per position on every call rather than stored, so every setter here
 * only changes fields and RecyclerView learns of the change only when it is notified.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Application context used for resource colors in the range and recommend styling; read-state
     * checks go through MyAppContext.instance instead.
     */
    private MyAppContext appContext;
    /**
     * Recommend rows in display order; index 0 sits right after whichever of the banner, header
     * and flash rows are present. Null means there are no data rows.
     */
    private List<RecommendVO> recommendList;
    /**
     * Looked up by supportMemberId for rows backed by a member. While this map is null, such rows
     * bind without touching the avatar or name.
     */
    private Map<Long, MemberInfo> memberInfoMap;
    /**
     * Looked up by expertId for rows whose supportMemberId is not positive.
     */
    private Map<Long, ExpertInfo> expertInfoMap;
    public HomeFragment fragment;
    public Activity activity;
    private BitmapUtils bitmapUtils;
    /**
     * Source of the flash row's brief and time. It must be set before a flash row is bound, since
     * binding reads it without a null check.
     */
    private ExpressNewsTopicVO expressNewsTopic;

    /**
     * The banner and header rows reuse these exact views instead of inflating a layout, so each of
     * those rows has a single holder built around the view passed in.
     */
    private View bannerView;
    private View headerView;
    /**
     * Only its presence counts: the flash row inflates item_recommend_flash and never displays
     * this view.
     */
    private View flashView;
    /**
     * The six type ids are distinct, which lets getItemViewType and onCreateViewHolder compare
     * them directly.
     */
    private int viewTypeBanner = 1;
    private int viewTypeHeader = 2;
    private int viewTypeFlash = 3;
    private int viewTypeCombination = 4;
    private int viewTypeTopic = 5;
    private int viewTypeInvest = 6;

    /**
     * The fragment must already be attached, because its activity is read once here and used for
     * every later launch and color lookup.
     */
    public HomeAdapter(MyAppContext appContext, HomeFragment fragment) {
        this.appContext = appContext;
        this.fragment = fragment;
        this.activity = this.fragment.getActivity();
        this.bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }

    /**
     * Replaces the data references without notifying RecyclerView, so the caller has to call a
     * notify method afterwards for the new rows and item count to appear.
     */
    public void setRecommendData(List<RecommendVO> recommendList, Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.recommendList = recommendList;
        this.memberInfoMap = memberInfoMap;
        this.expertInfoMap = expertInfoMap;
    }

    public void setExpressNewsTopic(ExpressNewsTopicVO expressNewsTopic) {
        this.expressNewsTopic = expressNewsTopic;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position that matches no branch keeps this header type, including a recommend whose
        // module type is neither 14 nor 9.
        int type = viewTypeHeader;
        if (getBannerCount() > 0 && position == 0) {
            type = viewTypeBanner;
        } else if (position < getHeaderCount() + getBannerCount()) {
            type = viewTypeHeader;
        } else if (position < getHeaderCount() + getBannerCount() + getFlashCount()) {
            type = viewTypeFlash;
        } else if (position < getBannerCount() + getHeaderCount() + getFlashCount() + getDataCount()) {
            // Subtracting the three counts turns the adapter position into a recommend index; the
            // bound in this branch keeps it below getDataCount.
            int moduleType = recommendList.get(position - getBannerCount() - getHeaderCount() - getFlashCount()).getModuleType();
            //投资标的
            if (moduleType == 14) {
                type = viewTypeInvest;
            } else if (moduleType == 9) {
                //组合，无组合id时按话题显示
                long combinationId = recommendList.get(position - getBannerCount() - getHeaderCount() - getFlashCount()).getItem().getCombinationId();
                // A combination id of 0 or less sends the item through the topic layout and
                // TopicViewHolder.
                if (combinationId > 0) {
                    type = viewTypeCombination;
                } else {
                    type = viewTypeTopic;
                }
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == viewTypeBanner) {
            viewHolder = new BannerViewHolder(bannerView);
        }
        if (viewType == viewTypeHeader) {
            viewHolder = new HeaderViewHolder(headerView);
        }
        if (viewType == viewTypeTopic) {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
            // parent still supplies layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_topic, parent, false);
            viewHolder = new TopicViewHolder(view);
        }
        if (viewType == viewTypeCombination) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_combination, parent, false);
            viewHolder = new CombinationViewHolder(view);
        }
        if (viewType == viewTypeInvest) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_invest, parent, false);
            viewHolder = new InvestViewHolder(view);
        }
        if (viewType == viewTypeFlash) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_flash, parent, false);
            viewHolder = new FlashViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == viewTypeHeader) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The fragment fills the header's recommemd_ll layout, and this runs on every bind of
            // the header row.
            fragment.addModuleItems(headerViewHolder.recommendLayout);
        }

        if (getItemViewType(position) == viewTypeFlash) {
            FlashViewHolder flashViewHolder = (FlashViewHolder) holder;

            flashViewHolder.Tv_FlashContent.setText(expressNewsTopic.getBrief());
            flashViewHolder.Tv_FlashTime.setText(StringUtil.formatTimeOfDay(expressNewsTopic.getTopicDateTime()));
        }

        // Header and flash rows are already handled above, so returning here only skips the data
        // rows.
        if (recommendList == null || recommendList.size() <= 0) {
            return;
        }
        // Banner, header and flash positions all lie below this sum, so only data rows get past
        // it.
        if (position >= getBannerCount() + getHeaderCount() + getFlashCount()) {
            RecommendVO recommendVO = recommendList.get(position - getBannerCount() - getHeaderCount() - getFlashCount());
            // A null recommend or item returns before any view is touched, so the holder keeps
            // whatever an earlier bind left in it.
            if (recommendVO == null) {
                return;
            }
            int recommendFlag = recommendVO.getRecommend();
            int hotFlag = recommendVO.getHot();
            ItemVO item = recommendVO.getItem();
            if (item == null) {
                return;
            }

            if (getItemViewType(position) == viewTypeTopic) {
                TopicViewHolder viewHolder = (TopicViewHolder) holder;
                if (recommendFlag > 0) {
                    // A positive recommend flag swaps the row's type badge for the top badge.
                    viewHolder.mTag.setImageResource(R.drawable.top_tag);
                } else {
                    viewHolder.mTag.setImageResource(R.drawable.topic_tag);
                }
                if (hotFlag > 0) {
                    viewHolder.mHottab.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the hot badge's space, so rows line up
                    // whether or not they are hot.
                    viewHolder.mHottab.setVisibility(View.INVISIBLE);
                }
                String title;
                // A non-blank recommend title takes precedence over the plain title.
                if (!StringUtil.isBlank((CharSequence) item.getRecommendTitle())) {
                    title = item.getRecommendTitle();
                } else {
                    title = item.getTitle();
                }
                viewHolder.mTitle.setText(title);
                // When visitFlag is 0 and the pay info's default type is 2, the text is replaced
                // with the limited title, with the score icon appended. If the limited title is
                // blank, the title chosen above is used instead.
                if (item.getVisitFlag() == 0 && item.getPayInfo() != null && item.getPayInfo().getDefaultType() == 2) {
                    String limitedTitle;
                    if (!StringUtil.isBlank((CharSequence) item.getLimitedTitle())) {
                        limitedTitle = item.getLimitedTitle();
                    } else {
                        limitedTitle = title;
                    }
                    viewHolder.mTitle.setText(ActivityUtil.appendScoreIcon(limitedTitle));
                }
                // The key is "topic" plus topicId, the one TopicViewHolder.openTopicDetail saves,
                // so a topic opened once shows in the light color on every later bind.
                if (ActivityUtil.hasReadInfo(MyAppContext.instance, "topic" + item.getTopicId())) {
                    viewHolder.mTitle.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                } else {
                    viewHolder.mTitle.setTextColor(activity.getResources().getColor(R.color.g5));
                }

                //支持人不为空显示真人信息，否则显示易选股
                long supportMemberId = item.getSupportMemberId();
                // Sets the image bitmapUtils shows when a remote avatar fails to load. It is
                // configured on the shared instance before each display call.
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                // A positive supportMemberId takes the member's avatar and nickname; otherwise the
                // expert's are used. A null map leaves the avatar and name as they were, while a
                // missing entry shows the default avatar and a fixed name.
                if (supportMemberId > 0) {
                    if (this.memberInfoMap != null) {
                        MemberInfo memberInfo = this.memberInfoMap.get(supportMemberId);
                        if (memberInfo != null) {
                            bitmapUtils.display(viewHolder.mAvatar, memberInfo.avatarThumb);
                            viewHolder.mName.setText(memberInfo.nickname);
                        } else {
                            viewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                            viewHolder.mName.setText("易选股用户");
                        }
                    }
                } else {
                    if (this.expertInfoMap != null) {
                        ExpertInfo expertInfo = this.expertInfoMap.get(item.getExpertId());
                        if (expertInfo != null) {
                            bitmapUtils.display(viewHolder.mAvatar, expertInfo.avatarThumb);
                            viewHolder.mName.setText(expertInfo.nickname);
                        } else {
                            viewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                            viewHolder.mName.setText("易选股专家");
                        }
                    }
                }

                // The expert badge needs a positive expertId and a negative supportMemberId. A
                // supportMemberId of exactly 0 therefore hides the badge, even though the avatar
                // branch above still shows the expert.
                if (item.getExpertId() > 0 && item.getSupportMemberId() < 0) {
                    viewHolder.mExpertTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mExpertTag.setVisibility(View.GONE);
                }

                if (item.getVoteSum() > 0) {
                    viewHolder.mZanNum.setVisibility(View.VISIBLE);
                    viewHolder.mZanNum.setText(String.valueOf(item.getVoteSum()));
                } else {
                    viewHolder.mZanNum.setVisibility(View.GONE);
                }

                // Stored as strings for the click listeners, which read them when tapped rather
                // than at bind time.
                viewHolder.topicId = String.valueOf(item.getTopicId());
                viewHolder.expertId = String.valueOf(item.getExpertId());
                // The row's time comes from the recommend's update time, not from the item.
                viewHolder.mTime.setText(StringUtil.formatDateOrTimeToday(recommendVO.getUpdateTime()));
            }


            if (getItemViewType(position) == viewTypeInvest) {
                InvestViewHolder viewHolder = (InvestViewHolder) holder;
                // Joins at most three tags, each followed by two spaces; for tags A, B, C and D
                // the text becomes "A  B  C  ", and a null list gives an empty string.
                List<String> tagList = item.getTagList();
                String tagName = "";
                int size = 0;
                if (tagList != null) {
                    size = tagList.size() > 3 ? 3 : tagList.size();
                }
                for (int i = 0; i < size; i++) {
                    tagName += item.getTagList().get(i) + "  ";
                }
                viewHolder.mTagNames.setText(tagName);
                if (recommendFlag > 0) {
                    viewHolder.mTag.setImageResource(R.drawable.top_tag);
                } else {
                    viewHolder.mTag.setImageResource(R.drawable.invest_tag);
                }
                if (hotFlag > 0) {
                    viewHolder.mHottab.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mHottab.setVisibility(View.INVISIBLE);
                }

                //支持人不为空显示真人信息，否则显示易选股
                long supportMemberId = item.getSupportMemberId();
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                if (supportMemberId > 0) {
                    if (this.memberInfoMap != null) {
                        MemberInfo memberInfo = this.memberInfoMap.get(supportMemberId);
                        if (memberInfo != null) {
                            bitmapUtils.display(viewHolder.mAvatar, memberInfo.avatarThumb);
                            viewHolder.mName.setText(memberInfo.nickname);
                        } else {
                            viewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                            viewHolder.mName.setText("易选股用户");
                        }
                    }
                } else {
                    if (this.expertInfoMap != null) {
                        ExpertInfo expertInfo = this.expertInfoMap.get(item.getExpertId());
                        if (expertInfo != null) {
                            bitmapUtils.display(viewHolder.mAvatar, expertInfo.avatarThumb);
                            viewHolder.mName.setText(expertInfo.nickname);
                        } else {
                            viewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                            viewHolder.mName.setText("易选股专家");
                        }
                    }
                }

                if (item.getExpertId() > 0 && item.getSupportMemberId() < 0) {
                    viewHolder.mExpertTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mExpertTag.setVisibility(View.GONE);
                }

                String title;
                if (!StringUtil.isBlank((CharSequence) item.getRecommendTitle())) {
                    title = item.getRecommendTitle();
                } else {
                    title = item.getTitle();
                }
                viewHolder.mTitle.setText(title);
                if (item.getVisitFlag() == 0 && item.getPayInfo() != null && item.getPayInfo().getDefaultType() == 2) {
                    String limitedTitle;
                    if (!StringUtil.isBlank((CharSequence) item.getLimitedTitle())) {
                        limitedTitle = item.getLimitedTitle();
                    } else {
                        limitedTitle = title;
                    }
                    viewHolder.mTitle.setText(ActivityUtil.appendScoreIcon(limitedTitle));
                }
                // The "invest" prefix keeps this read key apart from the topic key for the same
                // topicId, and it matches the key InvestViewHolder.openTopicDetail saves.
                if (ActivityUtil.hasReadInfo(MyAppContext.instance, "invest" + item.getTopicId())) {
                    viewHolder.mTitle.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                } else {
                    viewHolder.mTitle.setTextColor(activity.getResources().getColor(R.color.g5));
                }

                // Removing from the last index down keeps each remaining index valid. Emptying
                // mStocks first means the stock-name views can be added back without already
                // sitting in it.
                int childCount = viewHolder.mStocks.getChildCount();
                if (childCount > 0) {
                    for (int i = childCount; i > 0; i--) {
                        viewHolder.mStocks.removeViewAt(i - 1);
                    }
                }

                List<InvestObjectVO> investStockList = item.getInvestStockList();
                // With no stocks, both the stock list and the range block are hidden, so the range
                // text set below stays out of sight.
                if (investStockList == null || investStockList.size() <= 0) {
                    viewHolder.mStocks.setVisibility(View.GONE);
                    viewHolder.mRangeLl.setVisibility(View.GONE);
                } else {
                    viewHolder.mStocks.setVisibility(View.VISIBLE);
                    viewHolder.mRangeLl.setVisibility(View.VISIBLE);

                    // At most three stocks are shown, one per fixed TextView, so with four stocks
                    // only indexes 0 to 2 are added. A null entry at index i leaves that TextView
                    // out of mStocks.
                    int shownCount = investStockList.size() > 3 ? 3 : investStockList.size();
                    for (int i = 0; i < shownCount; i++) {
                        final InvestObjectVO vo = investStockList.get(i);
                        if (vo != null) {
                            if (i == 0) {
                                viewHolder.mStocks.addView(viewHolder.mStockName1);
                                viewHolder.mStockName1.setVisibility(View.VISIBLE);
                                viewHolder.mStockName1.setText(vo.getObjectName());
                                // The listener captures this vo, so a tap opens the stock or theme
                                // it was bound to, and it replaces any listener from an earlier
                                // bind.
                                viewHolder.mStockName1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openDetail(vo.getType(), vo.getObjectId());
                                    }
                                });
                            }
                            if (i == 1) {
                                viewHolder.mStocks.addView(viewHolder.mStockName2);
                                viewHolder.mStockName2.setVisibility(View.VISIBLE);
                                viewHolder.mStockName2.setText(vo.getObjectName());
                                viewHolder.mStockName2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openDetail(vo.getType(), vo.getObjectId());
                                    }
                                });
                            }
                            if (i == 2) {
                                viewHolder.mStocks.addView(viewHolder.mStockName3);
                                viewHolder.mStockName3.setVisibility(View.VISIBLE);
                                viewHolder.mStockName3.setText(vo.getObjectName());
                                viewHolder.mStockName3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openDetail(vo.getType(), vo.getObjectId());
                                    }
                                });
                            }
                        }
                    }
                }

                // A value of 0.01 or less shows " -- " in gray. For example, "0.005" shows " -- "
                // and "0.12" goes through formatSignedPercentString. A null or non-numeric value lands in the
                // catch, which also shows " -- " in gray.
                try {
                    String highestRange = item.getHighestRange();
                    if (Double.valueOf(highestRange) <= 0.01) {
                        viewHolder.mRange.setText(" -- ");
                        viewHolder.mRange.setTextColor(appContext.getResources().getColor(R.color.g9));
                    } else {
                        viewHolder.mRange.setText(StringUtil.formatSignedPercentString(highestRange));
                        // The color is derived from the same string that produced the percent text
                        // above.
                        viewHolder.mRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, String.valueOf(highestRange)));
                    }
                } catch (Exception e) {
                    viewHolder.mRange.setText(" -- ");
                    viewHolder.mRange.setTextColor(appContext.getResources().getColor(R.color.g9));
                }

                if (item.getVoteSum() > 0) {
                    viewHolder.mZhunNum.setVisibility(View.VISIBLE);
                    viewHolder.mZhunNum.setText(String.valueOf(item.getVoteSum()));
                } else {
                    viewHolder.mZhunNum.setVisibility(View.GONE);
                }

                viewHolder.expertId = String.valueOf(item.getExpertId());
                viewHolder.topicId = String.valueOf(item.getTopicId());
                // Kept so the avatar click can skip member-backed rows.
                viewHolder.supportMemberId = item.getSupportMemberId();
                viewHolder.mTime.setText(StringUtil.formatDateOrTimeToday(recommendVO.getUpdateTime()));
            }

            if (getItemViewType(position) == viewTypeCombination) {
                CombinationViewHolder viewHolder = (CombinationViewHolder) holder;
                if (recommendFlag > 0) {
                    viewHolder.mTag.setImageResource(R.drawable.top_tag);
                } else {
                    viewHolder.mTag.setImageResource(R.drawable.combination_tag);
                }
                if (hotFlag > 0) {
                    viewHolder.mHottab.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mHottab.setVisibility(View.INVISIBLE);
                }
                String title;
                if (!StringUtil.isBlank((CharSequence) item.getRecommendTitle())) {
                    title = item.getRecommendTitle();
                } else {
                    title = item.getTitle();
                }
                viewHolder.mTitle.setText(title);
                // The brief is wrapped in curly quotes; a null brief shows as the text null inside
                // them.
                viewHolder.mBrief.setText("“" + item.getBrief() + "”");

                // createTime is part of the read key, so the same combination counts as unread
                // again once its create time changes.
                viewHolder.createTime = item.getCreateTime();
                if (ActivityUtil.hasReadInfo(MyAppContext.instance, "combination" + item.getCombinationId() + viewHolder.createTime)) {
                    viewHolder.mTitle.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    viewHolder.mBrief.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                } else {
                    viewHolder.mTitle.setTextColor(activity.getResources().getColor(R.color.g5));
                    viewHolder.mBrief.setTextColor(activity.getResources().getColor(R.color.g5));
                }

                // Stored on the holder as well, so the row click can check it for the
                // not_goto_combination_detail marker.
                viewHolder.rangePerMonth = item.getRangePerMonth();
                viewHolder.mRange.setText(StringUtil.formatSignedPercentString(viewHolder.rangePerMonth));
                viewHolder.mRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, viewHolder.rangePerMonth));

                String recommendDesc = item.getRecommendDesc();
                if (!StringUtil.isBlank((CharSequence) recommendDesc)) {
                    // Text containing either of the first two keywords gets the red style;
                    // otherwise either of the last two gives green, and anything else is gray. The
                    // keyword checks run on the trimmed text.
                    if (recommendDesc.trim().indexOf("建仓") == -1 && recommendDesc.trim().indexOf("加仓") == -1) {
                        if (recommendDesc.trim().indexOf("清仓") == -1 && recommendDesc.trim().indexOf("减仓") == -1) {
                            viewHolder.mRecommend.setTextColor(appContext.getResources().getColor(R.color.g9));
                            viewHolder.mRecommend.setBackgroundResource(R.drawable.bt_gray_border);
                        } else {
                            viewHolder.mRecommend.setTextColor(appContext.getResources().getColor(R.color.c5));
                            viewHolder.mRecommend.setBackgroundResource(R.drawable.bt_green_border);
                        }
                    } else {
                        viewHolder.mRecommend.setTextColor(appContext.getResources().getColor(R.color.c7));
                        viewHolder.mRecommend.setBackgroundResource(R.drawable.bt_red_border);
                    }
                    viewHolder.mRecommend.setVisibility(View.VISIBLE);
                    // Text longer than eight characters keeps its first eight and gains two dots,
                    // so a ten-character text becomes eight characters plus "..". The length test
                    // uses the untrimmed text.
                    if (recommendDesc.length() > 8) {
                        recommendDesc = recommendDesc.substring(0, 8) + "..";
                    }
                    viewHolder.mRecommend.setText(recommendDesc);
                } else {
                    viewHolder.mRecommend.setVisibility(View.GONE);
                }

                //支持人不为空显示真人信息，否则显示易选股
                long supportMemberId = item.getSupportMemberId();
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                if (supportMemberId > 0) {
                    if (this.memberInfoMap != null) {
                        MemberInfo memberInfo = this.memberInfoMap.get(supportMemberId);
                        if (memberInfo != null) {
                            bitmapUtils.display(viewHolder.mAvatar, memberInfo.avatarThumb);
                            viewHolder.mName.setText(memberInfo.nickname);
                        } else {
                            viewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                            viewHolder.mName.setText("易选股用户");
                        }
                    }
                } else {
                    if (this.expertInfoMap != null) {
                        ExpertInfo expertInfo = this.expertInfoMap.get(item.getExpertId());
                        if (expertInfo != null) {
                            bitmapUtils.display(viewHolder.mAvatar, expertInfo.avatarThumb);
                            viewHolder.mName.setText(expertInfo.nickname);
                        } else {
                            viewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                            viewHolder.mName.setText("易选股专家");
                        }
                    }
                }

                if (item.getExpertId() > 0 && item.getSupportMemberId() < 0) {
                    viewHolder.mExpertTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mExpertTag.setVisibility(View.GONE);
                }

                viewHolder.mTime.setText(StringUtil.formatDateOrTimeToday(recommendVO.getUpdateTime()));

                viewHolder.topicId = String.valueOf(item.getTopicId());
                viewHolder.expertId = String.valueOf(item.getExpertId());
                // Stored as a string; it is also part of the read key saved when the row is
                // opened.
                viewHolder.combinationId = String.valueOf(item.getCombinationId());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call from the three presence flags and the list size, using the same
        // counts getItemViewType uses.
        return getBannerCount() + getHeaderCount()  + getFlashCount() + getDataCount();
    }

    /**
     * Holds the banner view as given; onBindViewHolder does nothing for this type.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private BannerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Wraps the stored header view and caches its recommemd_ll child for the fragment to fill.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout recommendLayout;

        public HeaderViewHolder(View view) {
            super(view);
            recommendLayout = (LinearLayout) view.findViewById(R.id.recommemd_ll);
        }
    }

    /**
     * Holder for topic rows, and for module-9 items without a positive combination id.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        /**
         * Empty until the first bind; openExpertDetail ignores the empty expertId, so an avatar
         * tap before binding opens nothing.
         */
        public String topicId = "";
        public String expertId = "";
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.zan_num)
        TextView mZanNum;
        @InjectView(R.id.zan_ll)
        LinearLayout mZanLl;
        @InjectView(R.id.avatar)
        CircleImageView mAvatar;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.avatar_ll)
        LinearLayout mAvatarLl;
        @InjectView(R.id.hottab)
        ImageView mHottab;
        @InjectView(R.id.tag)
        ImageView mTag;
        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;

        public TopicViewHolder(View view) {
            super(view);
            // inject must run before the listeners below, because mAvatarLl is null until it does.
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tap before opening the detail, which reads topicId as last
                    // bound.
                    Analytics.trackFindTabRecommendation(activity);
                    openTopicDetail();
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
         * Saves the read key and turns the title the light color at once, so the row looks read
         * without waiting for a rebind; onBindViewHolder checks the same key.
         */
        final void openTopicDetail() {
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "topic" + topicId);
            mTitle.setTextColor(activity.getResources().getColor(R.color.text_light_color));
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicId);
            intent.putExtras(bundle);
            // Request code 1 is shared by every launch from this adapter, so results reach the
            // activity's onActivityResult under that code.
            activity.startActivityForResult(intent, 1);
        }
    }

    public class InvestViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.tag_names)
        TextView mTagNames;
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.stocks)
        LinearLayout mStocks;
        @InjectView(R.id.stock_name1)
        TextView mStockName1;
        @InjectView(R.id.stock_name2)
        TextView mStockName2;
        @InjectView(R.id.stock_name3)
        TextView mStockName3;
        @InjectView(R.id.range_ll)
        LinearLayout mRangeLl;
        @InjectView(R.id.range)
        TextView mRange;
        @InjectView(R.id.zhun_num)
        TextView mZhunNum;
        @InjectView(R.id.zhun_ll)
        LinearLayout mZhunLl;
        @InjectView(R.id.avatar)
        CircleImageView mAvatar;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.avatar_ll)
        LinearLayout mAvatarLl;
        @InjectView(R.id.hottab)
        ImageView mHottab;
        @InjectView(R.id.tag)
        ImageView mTag;
        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;
        public String topicId = "";
        public String expertId = "";
        /**
         * Set on each bind; a positive value makes avatar taps do nothing.
         */
        public long supportMemberId;

        public InvestViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the topic holder, this listener opens the detail before recording
                    // analytics.
                    openTopicDetail();
                    Analytics.trackFindTabRecommendation(activity);
                }
            });

            mAvatarLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (supportMemberId > 0) {
                        //真人帖不做处理
                    } else {
                        openExpertDetail(expertId);
                    }
                }
            });
        }

        final void openTopicDetail() {
            //浏览过变色
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "invest" + topicId);
            mTitle.setTextColor(activity.getResources().getColor(R.color.text_light_color));
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Holder for combination rows; its string fields are filled on bind and read by the click
     * handlers.
     */
    public class CombinationViewHolder extends RecyclerView.ViewHolder {
        public String combinationId = "";
        public String topicId = "";
        public String expertId = "";
        /**
         * Besides feeding the range text, this value chooses which detail screen a row tap opens.
         */
        public String rangePerMonth = "";
        public String createTime = "";
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.brief)
        TextView mBrief;
        @InjectView(R.id.range)
        TextView mRange;
        @InjectView(R.id.recommend)
        TextView mRecommend;
        @InjectView(R.id.avatar)
        CircleImageView mAvatar;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.avatar_ll)
        LinearLayout mAvatarLl;
        @InjectView(R.id.hottab)
        ImageView mHottab;
        @InjectView(R.id.tag)
        ImageView mTag;
        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;

        public CombinationViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackFindTabRecommendation(activity);
                    // The marker value not_goto_combination_detail in the monthly range opens the
                    // topic detail instead of the combination detail.
                    if (rangePerMonth.equals("not_goto_combination_detail")) {
                        openTopicDetail();
                    } else {
                        openCombinationDetail();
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

        final void openCombinationDetail() {
            // The key combines combinationId and createTime, in the same form onBindViewHolder
            // checks, so the title and brief stay the light color after a rebind.
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "combination" + combinationId + createTime);
            mTitle.setTextColor(activity.getResources().getColor(R.color.text_light_color));
            mBrief.setTextColor(activity.getResources().getColor(R.color.text_light_color));
            Intent intent = new Intent();
            intent.setClass(activity, CombinationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("combinationId", combinationId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

        /**
         * Reached only through the marker value checked in the row click; it opens the topic
         * detail by topicId and turns title and brief the light color at once.
         */
        final void openTopicDetail() {
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "combination" + combinationId);
            mTitle.setTextColor(activity.getResources().getColor(R.color.text_light_color));
            mBrief.setTextColor(activity.getResources().getColor(R.color.text_light_color));
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }
    }

    public class FlashViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.id_flash_new_icon)
        ImageView Im_FlashNewIcon;

        @InjectView(R.id.id_flash_content)
        TextView Tv_FlashContent;

        @InjectView(R.id.id_flash_time)
        TextView Tv_FlashTime;

        public FlashViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

            // Every flash row opens the flash list activity, whatever content it shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackInformationFlashList(activity);
                    Intent intent = new Intent();
                    intent.setClass(activity, FlashNewActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            });
        }
    }

    /**
     * Dropping the banner shifts every later position down by one (with a header present, the
     * header moves from 1 to 0), so callers must notify the adapter.
     */
    public void clearBanner() {
        bannerView = null;
    }

    public void setBanner(View view) {
        bannerView = view;
    }

    public void setHeader(View view) {
        headerView = view;
    }

    /**
     * Only the null check matters, because the flash row is inflated separately.
     */
    public void clearFlash() { flashView = null; }

    public void setFlash(View view) { flashView = view; }

    /**
     * Each optional row counts as 0 or 1.
     */
    private int getBannerCount() {
        return bannerView == null ? 0 : 1;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFlashCount() {
        return flashView == null ? 0 : 1;
    }

    /**
     * A null list counts as zero rows, in line with the early return in onBindViewHolder.
     */
    private int getDataCount() {
        return recommendList == null ? 0 : recommendList.size();
    }

    /**
     * 跳转到个股详情或主题详情页
     */
    private void openDetail(int type, String objectId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Type 0 opens the stock detail with stockId, and type 1 opens the theme detail with
        // themeId.
        if (type == 0) {
            intent.setClass(activity, StockDetailActivity.class);
            bundle.putString("stockId", objectId);
        } else if (type == 1) {
            intent.setClass(activity, ThemeDetailActivity.class);
            bundle.putString("themeId", objectId);
        }
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 跳转到专家详情页
     */
    private void openExpertDetail(String expertId) {
        // Bound expertIds come from String.valueOf on a long and are never blank, so this check
        // only stops taps made before the first bind.
        if (!StringUtil.isBlank((CharSequence) expertId)) {
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }
    }
}
