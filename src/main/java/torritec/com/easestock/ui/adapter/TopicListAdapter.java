/*
 * Feeds a RecyclerView with a mixed list of posts and investment entries and chooses the row kind
 * per item: an item with a positive invest id gets the invest row, and every other item gets the
 * topic row. setData hands in the item list and a map from expert id to profile, and each bind
 * reads both to fill avatars, names, reference panels and like and comment counts. The two holder
 * classes send taps to detail screens, which are started for result from the fragment's activity.
 * Likes are posted with a re-login and retry when the server answers not-logged-in. When listType
 * is 4, a long-press delete on topic rows removes the item from the shared list.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.InvestObjectVO;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.FullWindowBackgroundPopup;
import torritec.com.easestock.widget.LoginAlertDialog;

import rx.functions.Action1;
import rx.observers.Subscribers;

/**
 * 消息 帖子、投资
 */
public class TopicListAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * getItemViewType and onBindViewHolder index this list without checks, and deleteFavorite
   * removes entries from it in place. It must therefore hold the items getItemCount reports.
   */
  private List<TopicVO> topics;
  /**
   * Maps expert id to profile. When the map is null, the bind skips avatar and name entirely, so a
   * recycled holder keeps what it showed before.
   */
  private Map<Long, ExpertInfo> expertMap;
  private int viewTypeTopic = 1;
  private int viewTypeInvest = 2;
  /**
   * Read once from the fragment in the constructor. Every navigation call uses it without a check,
   * while the network callbacks return early when it is null or finishing.
   */
  public Activity activity;
  /**
   * Supplies resources, toasts, the shouldUseAppNotifications() login check and the app component
   * that provides the domain and schedulers.
   */
  MyAppContext context;

  /**
   * One BitmapUtils serves every row. Its default failed-load image is instance state that binding
   * switches between default_avatar and no_pic, so each bind sets it again before loading an
   * avatar.
   */
  private BitmapUtils bitmapUtils;
  /**
   * fragment.getActivity() is read here, so the fragment must already be attached for navigation
   * to work.
   */
  public TopicListAdapter(MyAppContext context, Fragment fragment, int listType) {
    this.context = context;
    this.fragment = fragment;
    this.activity = fragment.getActivity();
    this.bitmapUtils = BitmapHelp.getBitmapUtils(context);
    this.listType = listType;
  }

  /**
   * Replaces both references without notifying. The RecyclerView redraws only after the caller
   * calls a notify method.
   */
  public void setData(List<TopicVO> topics, Map<Long, ExpertInfo> expertMap) {
    this.topics = topics;
    this.expertMap = expertMap;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
    // viewType comes from getItemViewType, which only yields 0 (topic_list_item with
    // TopicViewHolder) or 1 (item_dynamic_invest with InvestViewHolder). Any other value would
    // leave the holder null.
    RecyclerView.ViewHolder viewholder = null;
    if (viewType == 0) {
      View stockView = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.topic_list_item, viewgroup, false);
      viewholder = new TopicViewHolder(stockView);
    } else if (viewType == 1) {
      View investView = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_dynamic_invest, viewgroup, false);
      viewholder = new InvestViewHolder(investView);
    }

    return viewholder;

  }

  @Override
  public int getItemViewType(int position) {
    // For example, an item with investId 17 gives 1, and an item with investId 0 or -1 gives 0.
    // onBindViewHolder repeats this test to pick its cast, so the cast matches the holder created
    // for the same position.
    TopicVO item =  topics.get(position);
    if (item.getInvestId() > 0) {
      return 1;
    } else {
      return 0;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    TopicVO topic = topics.get(position);
    // The type is computed again from the same item, so the cast to TopicViewHolder matches the
    // layout inflated for type 0.
    if (getItemViewType(position) == 0) {
      TopicViewHolder topicViewHolder = (TopicViewHolder) vh;
      //显示专家头像
      bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
      if (expertMap != null) {
        final ExpertInfo expert = expertMap.get(topic.getExpertId());
        if (expert != null) {
          bitmapUtils.display(topicViewHolder.avatar, expert.avatarThumb);
          topicViewHolder.expertName.setText(expert.nickname);
        } else {
          // An expert id that is missing from the map falls back to the bundled avatar and a fixed
          // sample-expert label.
          topicViewHolder.avatar.setImageResource(R.drawable.default_avatar);
          topicViewHolder.expertName.setText("示例专家");
        }
      }

      // Only type 3 items show a title line. A non-blank recommended title wins; otherwise the
      // plain title is shown. Other types hide the line, since a recycled holder may still show
      // one.
      if (topic.getType() == 3) {
        topicViewHolder.title.setVisibility(View.VISIBLE);
        String recommendTitle = !StringUtil.isBlank(topic.getRecommendTitle()) ? topic.getRecommendTitle() : topic.getTitle();
        topicViewHolder.title.setText(recommendTitle);
      } else {
        topicViewHolder.title.setVisibility(View.GONE);
      }

      topicViewHolder.brief.setText(topic.getBrief());

      //关联
      final int referenceType = topic.getReferenceType();
      final Reference reference = topic.getReference();
      // The reference strip appears only when the type is positive and the reference is non-null.
      // Each case sets the visibility of every panel because a recycled holder may still show
      // another type's panel. Each case also installs a fresh click listener that captures this
      // item's reference.
      if (referenceType > 0 && reference != null) {
        topicViewHolder.referenceLl.setVisibility(View.VISIBLE);
        // A positive type above 6 matches no case. The label then stays empty, and the panels keep
        // the visibility from the holder's previous bind.
        String referenceName = "";
        switch (referenceType) {
          case 1://主题
            topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
            topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
            topicViewHolder.referenceName.setVisibility(View.VISIBLE);
            topicViewHolder.referenceInfoUrl.setVisibility(View.GONE);

            topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
            topicViewHolder.mReferenceTheme.setVisibility(View.VISIBLE);
            topicViewHolder.mReferenceStock.setVisibility(View.GONE);

            referenceName = activity.getString(R.string.name_theme);
            topicViewHolder.mThemeName.setText(reference.getThemeTitle());
            // The theme range text and its color both come from getDailyIncomeRange;
            // getRangeTextColor picks the color from that value.
            topicViewHolder.mThemeRange.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
            topicViewHolder.mThemeRange.setTextColor(ActivityUtil.getRangeTextColor(context, reference.getDailyIncomeRange()));
            topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, ThemeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("themeId", String.valueOf(reference.getThemeId()));
                intent.putExtras(bundle);
                // Every navigation in this adapter uses request code 1 on the activity, so results
                // are delivered to that activity's onActivityResult.
                activity.startActivityForResult(intent, 1);
              }
            });
            break;
          case 2: //组合
            topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
            topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
            topicViewHolder.referenceName.setVisibility(View.VISIBLE);
            topicViewHolder.referenceInfoUrl.setVisibility(View.GONE);

            topicViewHolder.mReferenceCombination.setVisibility(View.VISIBLE);
            topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
            topicViewHolder.mReferenceStock.setVisibility(View.GONE);

            referenceName = activity.getString(R.string.name_combination);
            topicViewHolder.mCombinationName.setText(reference.getTitle());
            // Combination rows use getFromBeginIncomeRange for both the text and its color, where
            // theme rows use the daily value.
            topicViewHolder.mCombinationRange.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));
            topicViewHolder.mCombinationRange.setTextColor(ActivityUtil.getRangeTextColor(context, reference.getFromBeginIncomeRange()));
            topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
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
          case 3: //个股
            topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
            topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
            topicViewHolder.referenceName.setVisibility(View.VISIBLE);
            topicViewHolder.referenceInfoUrl.setVisibility(View.GONE);

            topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
            topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
            topicViewHolder.mReferenceStock.setVisibility(View.VISIBLE);

            referenceName = activity.getString(R.string.name_stock);
            topicViewHolder.mStockName.setText(reference.getName());
            topicViewHolder.mStockSymbol.setText(reference.getSymbol());
            // The current price is shown as the raw string from the reference, without formatting.
            topicViewHolder.mStockCurrent.setText(reference.getCurrent());
            topicViewHolder.mStockRange.setText(StringUtil.formatSignedPercentString(reference.getRange()));
            topicViewHolder.mStockRange.setTextColor(ActivityUtil.getRangeTextColor(context, reference.getRange()));
            topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, StockDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("stockId", String.valueOf(reference.getStockId()));
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
              }
            });
            break;
          case 4: //自定义
            topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
            topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
            topicViewHolder.referenceName.setVisibility(View.VISIBLE);
            topicViewHolder.referenceInfoUrl.setVisibility(View.VISIBLE);

            topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
            topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
            topicViewHolder.mReferenceStock.setVisibility(View.GONE);

            referenceName = activity.getString(R.string.name_info);
            // Custom and info references both show the reference title as the link text. Only the
            // click target differs between the two cases.
            topicViewHolder.referenceInfoUrl.setText(reference.getTitle());
            topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, URLDetailActivity.class);
                Bundle bundle = new Bundle();
                // A blank reference title falls back to the info_tab string, so the URL screen
                // always gets a title. url_type 1 and the url travel with it.
                if (!StringUtil.isBlank(reference.getTitle())) {
                  bundle.putString("title", reference.getTitle());
                } else {
                  bundle.putString("title", activity.getString(R.string.info_tab));
                }
                bundle.putInt("url_type", 1);
                bundle.putString("url", reference.getUrl());
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
              }
            });

            break;
          case 5: //图片
            topicViewHolder.referenceLlNonImage.setVisibility(View.GONE);
            topicViewHolder.mReferenceLlImage.setVisibility(View.VISIBLE);
            topicViewHolder.referenceName.setVisibility(View.GONE);
            topicViewHolder.referenceInfoUrl.setVisibility(View.GONE);

            topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
            topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
            topicViewHolder.mReferenceStock.setVisibility(View.GONE);

            // Switches the shared failed-load image to no_pic for this picture. The next bind
            // switches it back before any avatar loads.
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
            bitmapUtils.display(topicViewHolder.mReferenceImage1, reference.getThumbPhotoURL());

            // Cleared so that a tap on the strip does not launch a target a previous bind
            // attached. Only the first image responds, opening the preview with the normal and
            // original photo URLs.
            topicViewHolder.referenceLl.setOnClickListener(null);
            topicViewHolder.mReferenceImage1.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                CommonAPIUtils.openPhotoPreview(activity, reference.getNormalPhotoURL(), reference.getOriginalPhotoURL());
              }
            });
            break;
          case 6: //咨询
            topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
            topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
            topicViewHolder.referenceName.setVisibility(View.VISIBLE);
            topicViewHolder.referenceInfoUrl.setVisibility(View.VISIBLE);

            topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
            topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
            topicViewHolder.mReferenceStock.setVisibility(View.GONE);

            referenceName = activity.getString(R.string.name_info);
            topicViewHolder.referenceInfoUrl.setText(reference.getTitle());
            topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, InfoDetailActivity.class);
                Bundle bundle = new Bundle();
                // infoId is passed as getInfoId returns it, while the other cases convert their
                // ids with String.valueOf.
                bundle.putString("infoId", reference.getInfoId());
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
              }
            });
            break;

        }
        // Case 5 hides this label, so the empty text left by that case is never seen.
        topicViewHolder.referenceName.setText(referenceName);
      } else {
        topicViewHolder.referenceLl.setVisibility(View.GONE);
      }

      // objectId and objectType are what the long-press delete sends. Type "2" pairs with the
      // invest id, and type "1" pairs with the topic id.
      if (topic.getInvestId() > 0) {//显示投资时间
        topicViewHolder.time.setText(StringUtil.formatDateOrTimeToday(topic.getCreateTime()));
        topicViewHolder.objectId = String.valueOf(topic.getInvestId());
        topicViewHolder.objectType = String.valueOf(2);
      } else { //显示说一说时间
        topicViewHolder.time.setText(StringUtil.formatDateOrTimeToday(topic.getTopicDateTime()));
        topicViewHolder.objectId = String.valueOf(topic.getTopicId());
        topicViewHolder.objectType = String.valueOf(1);
      }
      //喜欢
      if (topic.getHaveVote() > 0) {//已喜欢
        topicViewHolder.likeIcon.setImageResource(R.drawable.liked);
      }else {
        topicViewHolder.likeIcon.setImageResource(R.drawable.like);
      }
      // With no votes the count view is hidden and its text blanked. voteTopic relies on that
      // blank text to start the local count at 1 after a like.
      if (topic.getVoteSum() > 0) {
        topicViewHolder.likeSum.setText(String.valueOf(topic.getVoteSum()));
        topicViewHolder.likeSum.setVisibility(View.VISIBLE);
        topicViewHolder.like.setVisibility(View.GONE);
      }else {
        topicViewHolder.likeSum.setText("");
        topicViewHolder.likeSum.setVisibility(View.GONE);
        topicViewHolder.like.setVisibility(View.VISIBLE);
      }
      //评论
      if (topic.getCommentSum() > 0) {
        topicViewHolder.commentSum.setText(String.valueOf(topic.getCommentSum()));
        topicViewHolder.commentSum.setVisibility(View.VISIBLE);
        topicViewHolder.comment.setVisibility(View.GONE);
      }else {
        topicViewHolder.commentSum.setVisibility(View.GONE);
        topicViewHolder.comment.setVisibility(View.VISIBLE);
      }

      // Stored as text for the click handlers, which read these fields when tapped rather than
      // capturing values now. They therefore always follow the latest bind.
      topicViewHolder.topicIdText = String.valueOf(topic.getTopicId());
      topicViewHolder.expertIdText = String.valueOf(topic.getExpertId());

    } else if(getItemViewType(position) == 1){
      final InvestViewHolder investViewHolder = (InvestViewHolder) vh;
      // The invest title prefers a non-blank recommended title over the plain title, as the topic
      // row does for type 3.
      String recommendTitle = !StringUtil.isBlank(topic.getRecommendTitle()) ? topic.getRecommendTitle() : topic.getTitle();
      investViewHolder.mTitle.setText(recommendTitle);

      // Items with visitFlag 0 and a pay default type of 2 swap in the limited title, falling back
      // to the recommended one, with a score icon appended. The check needs getPayInfo() non-null
      // before reading its type.
      if (topic.getVisitFlag() == 0 && topic.getPayInfo() != null && topic.getPayInfo().getDefaultType() == 2) {
          String limitedTitle = !StringUtil.isBlank(topic.getLimitedTitle()) ?topic.getLimitedTitle() : recommendTitle;
          investViewHolder.mTitle.setText(ActivityUtil.appendScoreIcon(limitedTitle));
      }
      // Read state is keyed as "invest" plus the topic id; for example, topic 42 gives "invest42".
      // openInvestDetail saves the same key, so a tapped row keeps the light color on later binds.
      if (ActivityUtil.hasReadInfo(MyAppContext.instance, "invest" + topic.getTopicId())) {
        investViewHolder.mTitle.setTextColor(context.getResources().getColor(R.color.text_light_color));
      } else {
        investViewHolder.mTitle.setTextColor(context.getResources().getColor(R.color.g5));
      }

      //when rebinding, remove previous child views
      int childCount = investViewHolder.mStocks.getChildCount();
      if (childCount > 0) {
        // Removing from the last index down keeps each remaining index valid. Every child leaves
        // the container, including the three name views, which are added back below only for
        // objects that exist.
        for (int i = childCount; i > 0; i--) {
          investViewHolder.mStocks.removeViewAt(i -1);
        }
      }
      List<InvestObjectVO> objects = topic.getInvestStockList();
      if (objects != null && objects.size() > 0) {
        investViewHolder.mStocks.setVisibility(View.VISIBLE);
        // At most three names are shown. A list of 5 gives len 3; a list of 2 gives len 2, and
        // only name views 1 and 2 return to the row.
        int len = objects.size() > 3 ? 3 : objects.size();
        for (int i = 0; i < len; i++ ) {
          final InvestObjectVO object = objects.get(i);
          // A null entry still takes its slot. For example, a null at index 0 leaves mStockName1
          // out, and the row starts with mStockName2.
          if (object != null) {
            if (i == 0){
              // addView requires the view to have no parent at this point. Name views that sat in
              // mStocks were detached by the loop above, and each is made visible again with its
              // new text and listener.
              investViewHolder.mStocks.addView(investViewHolder.mStockName1);
              investViewHolder.mStockName1.setVisibility(View.VISIBLE);
              investViewHolder.mStockName1.setText(object.getObjectName());
              investViewHolder.mStockName1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Opens the stock or theme screen for this object, chosen by its type in
                  // openDetailActivity.
                  openDetailActivity(object.getType(), object.getObjectId());
                }
              });
            }

            if (i == 1){
              investViewHolder.mStocks.addView(investViewHolder.mStockName2);
              investViewHolder.mStockName2.setVisibility(View.VISIBLE);
              investViewHolder.mStockName2.setText(object.getObjectName());
              investViewHolder.mStockName2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  openDetailActivity(object.getType(), object.getObjectId());
                }
              });
            }

            if (i == 2) {
              investViewHolder.mStocks.addView(investViewHolder.mStockName3);
              investViewHolder.mStockName3.setVisibility(View.VISIBLE);
              investViewHolder.mStockName3.setText(object.getObjectName());
              investViewHolder.mStockName3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  openDetailActivity(object.getType(), object.getObjectId());
                }
              });
            }

          }
        }
      } else {
        investViewHolder.mStocks.setVisibility(View.GONE);
      }
      // getHighestRange may be null or non-numeric. The parse exception then shows " -- " in gray.
      try {
        // For example, "0.005" and "0.01" both show " -- " because the test is <=. "3.2" is
        // formatted by formatSignedPercentString and colored by getRangeTextColor.
        String range = topic.getHighestRange();
        if (Double.valueOf(range) <= 0.01) { //至少是 0.01%
          investViewHolder.mRange.setText(" -- ");
          investViewHolder.mRange.setTextColor(context.getResources().getColor(R.color.g9));
        } else {
          investViewHolder.mRange.setText(StringUtil.formatSignedPercentString(range));
          investViewHolder.mRange.setTextColor(ActivityUtil.getRangeTextColor(context, String.valueOf(range)));
        }
      } catch (Exception e) {
        investViewHolder.mRange.setText(" -- ");
        investViewHolder.mRange.setTextColor(context.getResources().getColor(R.color.g9));
      }

      // Reset before loading the avatar for the same reason as in the topic branch: an earlier
      // image row may have left no_pic set.
      bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
      if (expertMap != null) {
        final ExpertInfo expert = expertMap.get(topic.getExpertId());
        if (expert != null) {
          bitmapUtils.display(investViewHolder.mAvatar, expert.avatarThumb);
          investViewHolder.mName.setText(expert.nickname);
        } else {
          investViewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
          investViewHolder.mName.setText("示例专家");
        }
      }
      // The expert tag depends only on the expert id. It is shown for any positive id, even when
      // the map has no entry for it.
      if (topic.getExpertId() > 0) {
        investViewHolder.mExpertTag.setVisibility(View.VISIBLE);
      } else {
        investViewHolder.mExpertTag.setVisibility(View.GONE);
      }
      // Invest rows always show the creation time, formatted by formatDateOrTimeToday.
      investViewHolder.mTime.setText(StringUtil.formatDateOrTimeToday(topic.getCreateTime()));

      //喜欢
      if (topic.getHaveVote() > 0) {//已喜欢
        investViewHolder.likeIcon.setImageResource(R.drawable.liked);
      }else {
        investViewHolder.likeIcon.setImageResource(R.drawable.like);
      }
      // As in the topic row, a zero count leaves blank text, so voteInvest can start the local
      // count at 1.
      if (topic.getVoteSum() > 0) {
        investViewHolder.likeSum.setText(String.valueOf(topic.getVoteSum()));
        investViewHolder.likeSum.setVisibility(View.VISIBLE);
        investViewHolder.like.setVisibility(View.GONE);
      }else {
        investViewHolder.likeSum.setText("");
        investViewHolder.likeSum.setVisibility(View.GONE);
        investViewHolder.like.setVisibility(View.VISIBLE);
      }
      //评论
      if (topic.getCommentSum() > 0) {
        investViewHolder.commentSum.setText(String.valueOf(topic.getCommentSum()));
        investViewHolder.commentSum.setVisibility(View.VISIBLE);
        investViewHolder.comment.setVisibility(View.GONE);
      }else {
        investViewHolder.commentSum.setVisibility(View.GONE);
        investViewHolder.comment.setVisibility(View.VISIBLE);
      }

      // Read by the holder's click handlers at tap time, so they refer to the latest bound item.
      investViewHolder.expertIdText = String.valueOf(topic.getExpertId());
      investViewHolder.topicIdText = String.valueOf(topic.getTopicId());
    }

  }

  /**
   * Only type 0 (stock) and type 1 (theme) set a target class and an id key. Any other type sends
   * an intent with an empty bundle and no class.
   */
  private void openDetailActivity(int type, String id) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    if (type == 0) {//个股类型
      intent.setClass(activity, StockDetailActivity.class);
      bundle.putString("stockId", id);
    } else if (type == 1) {//主题类型
      intent.setClass(activity, ThemeDetailActivity.class);
      bundle.putString("themeId", id);
    }
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, 1);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the RecyclerView can be attached before setData is called.
    return topics == null ? 0 : topics.size();
  }


  /**
   * Holds the topic row's views and the ids of the item last bound to it. Its listeners read those
   * ids at tap time, and its like and delete requests update the row or the shared list when the
   * server answers.
   */
  public class TopicViewHolder extends  RecyclerView.ViewHolder{
    @InjectView(R.id.avatar) CircleImageView avatar;
    @InjectView(R.id.expert_name) TextView expertName;
    @InjectView(R.id.title) TextView title;
    @InjectView(R.id.brief) TextView brief;
    @InjectView(R.id.time) TextView time;
    @InjectView(R.id.like_icon) ImageView likeIcon;
    @InjectView(R.id.like) TextView like;
    @InjectView(R.id.like_sum) TextView likeSum;
    @InjectView(R.id.comment) TextView comment;
    @InjectView(R.id.comment_sum) TextView commentSum;

    @InjectView(R.id.like_ll) LinearLayout likeLl;
    @InjectView(R.id.avatar_ll) LinearLayout avatar_ll;
    @InjectView(R.id.comment_ll) LinearLayout commentLl;

    @InjectView(R.id.reference_name) TextView referenceName;
    @InjectView(R.id.reference_info_url) TextView referenceInfoUrl;
    @InjectView(R.id.reference_ll) LinearLayout referenceLl;
    @InjectView(R.id.reference_ll_non_image) LinearLayout referenceLlNonImage;

    @InjectView(R.id.combination_name) TextView mCombinationName;
    @InjectView(R.id.combination_range) TextView mCombinationRange;
    @InjectView(R.id.reference_combination) RelativeLayout mReferenceCombination;

    @InjectView(R.id.theme_name) TextView mThemeName;
    @InjectView(R.id.theme_range) TextView mThemeRange;
    @InjectView(R.id.reference_theme) RelativeLayout mReferenceTheme;

    @InjectView(R.id.stock_name) TextView mStockName;
    @InjectView(R.id.stock_symbol) TextView mStockSymbol;
    @InjectView(R.id.stock_current) TextView mStockCurrent;
    @InjectView(R.id.stock_range) TextView mStockRange;
    @InjectView(R.id.reference_stock) RelativeLayout mReferenceStock;

    @InjectView(R.id.reference_image1) ImageView mReferenceImage1;
    @InjectView(R.id.reference_image2) ImageView mReferenceImage2;
    @InjectView(R.id.reference_image3) ImageView mReferenceImage3;
    @InjectView(R.id.reference_ll_image) LinearLayout mReferenceLlImage;


    /**
     * Set on each bind and passed to the delete request on long press.
     */
    String objectId;
    String objectType;

    /**
     * Start empty, so a tap before the first bind sends blank ids rather than null.
     */
    public String topicIdText = "";
    public String expertIdText = "";
    public TopicViewHolder(View view) {
      super(view);
      // Injection must come before the listener setup below, which uses likeLl, commentLl and
      // avatar_ll.
      ButterKnife.inject(this, view);
      //查看贴子
      view.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
         openTopicDetail();
        }
      });

      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          // Delete is offered only when listType is 4 and getAdapterPosition() is not NO_POSITION. Returning true
          // in every case consumes the long press, so the row's click does not fire after it.
          if ((listType == 4)&& getAdapterPosition() != RecyclerView.NO_POSITION) {
            showDeleteMenu(objectId, objectType, getAdapterPosition());
          }
          return true;
        }
      });

      //点赞
      likeLl.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          voteTopic();
        }
      });
      //评论
      commentLl.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // When shouldUseAppNotifications() returns false, the login alert is shown instead.
          // Otherwise the detail screen opens with toAddComment set to 1.
          if (!context.shouldUseAppNotifications()) {
            LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.add_comment));
          } else {
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicIdText);
            bundle.putInt("toAddComment", 1);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
          }
        }

      });
      //头像
      avatar_ll.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          openExpertDetail();
        }
      });

    }

    /**
     * position is taken at long-press time and identifies the item to remove once the server answers.
     */
    public void showDeleteMenu(String objectId, String objectType, int position) {
      // Inflated with a null parent because the popup window, not a view group, hosts the layout.
      View popupLayout = LayoutInflater.from(activity).inflate(R.layout.popup_dialog, null);
      PopupWindow popup = createPopupWindow(activity, popupLayout);
      bindDeleteAction(activity, popupLayout, popup, objectId, objectType, position);
    }

    /**
     * Shows the popup full screen before returning, so the menu is already visible when
     * bindDeleteAction wires its entries.
     */
    @NonNull private PopupWindow createPopupWindow(Activity activity, View popupLayout) {
      FullWindowBackgroundPopup popup = new FullWindowBackgroundPopup(popupLayout, R.id.region_popup, true);
      popup.showFullScreen(activity);
      return popup;
    }

    /**
     * The context parameter shadows the adapter field, which is why the click handler reaches the
     * field as TopicListAdapter.this.context.
     */
    private void bindDeleteAction(Activity context, View popupMenuView, final PopupWindow popup, final String objectId, final String objectType, final int position) {
      TextView text1 = (TextView) popupMenuView.findViewById(R.id.text1);
      text1.setText("删除");
      text1.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // A failed login check leaves the popup open. The popup is dismissed only after the
          // delete request has been sent.
          if (!TopicListAdapter.this.context.shouldUseAppNotifications()) {
            LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.add_comment));
          } else {
            deleteFavorite(objectId, objectType, position);
            if (popup != null) {
              popup.dismiss();
            }
          }
        }
      });

      // The menu offers a single action, so the second entry is hidden.
      TextView text2 = (TextView) popupMenuView.findViewById(R.id.text2);
      text2.setVisibility(View.GONE);
    }

    /**
     * Sends the delete through domain.updateAccountBinding on the io scheduler and handles the
     * answer on the main thread, so the list change and notify happen there. A failure only shows
     * the server-error toast. position must still index the list when this is called, because the
     * item is fetched with topics.get.
     */
    public void deleteFavorite(final String objectId, final String objectType, final int position) {
      // The success action receives the item's current position, looked up when the server answers.
      final TopicVO item = topics.get(position);
      final Domain domain = context.getAppComponent().getDomain();
      final AppSchedulers schedulers = context.getAppComponent().getSchedulers();
      domain.updateAccountBinding(objectId, objectType).
          subscribeOn(schedulers.ioScheduler()).
          observeOn(schedulers.mainThread()).
          subscribe(Subscribers.create(new Action1<BaseVO>() {
            @Override public void call(BaseVO baseVO) {
              // indexOf looks the item up by equals at answer time. An item shifted by another
              // removal is still found, a duplicate equal item resolves to the first match, and an
              // item already gone gives -1.
              onDeleteFavoriteSuccess(topics.indexOf(item), baseVO);
            }
          }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              ActivityUtil.showToast(context, R.string.server_internal_error);
            }
          }));
    }

    /**
     * The success toast is shown before the position check, so it appears even when the item is no
     * longer in the list.
     */
    private void onDeleteFavoriteSuccess(int position, BaseVO result) {
      ActivityUtil.showToastText(context, "删除收藏成功");
      // Removes the item from the caller's list (held by reference), then notifyDataSetChanged() is called on the
      // adapter.
      if (position < 0) {
        return;
      }
      topics.remove(position);
      // Rebinds every row, so each holder's stored ids and objectId match the shifted positions
      // again.
      TopicListAdapter.this.notifyDataSetChanged();
    }

    /**
     * Opens the detail screen for topicIdText without the toAddComment flag and without the login
     * check that the comment tap applies.
     */
    final void openTopicDetail() {
      Intent intent = new Intent();
      intent.setClass(activity, TopicDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("topicId", topicIdText);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 1);
    }

    /**
     * Reads expertIdText at tap time, so the screen opens for the expert of the latest bound item.
     */
    final void openExpertDetail() {
      Intent intent = new Intent();
      intent.setClass(activity, ExpertDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("expertId", expertIdText);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 1);
    }

    /**
     * Posts a like for the bound topic with the expert as owner, using the holder's text ids as
     * they are at call time. login() calls this method again after a successful re-login.
     */
    public void voteTopic() {
      RequestParams params = ApiHelper.baseParams();
      params.addBodyParameter("voteType", "2"); //点赞类型
      params.addBodyParameter("voteObjectId", topicIdText); //点赞对象
      params.addBodyParameter("ownerType", "10002"); //用户类型
      params.addBodyParameter("ownerId", String.valueOf(expertIdText)); //对应专家参数

      String url = "https://data.service.example/forum/voteObjectWithOwner";
      HttpUtils http = ApiHelper.getHttpUtils();
      http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
          // The answer can arrive after the screen is gone. This check stops row updates and
          // toasts once the activity is finishing or the fragment is detached.
          if (activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
          }
          if (StringUtil.isBlank(responseInfo.result)) {
            return;
          }
          int retCode = HttpUtil.getRetCode(responseInfo.result);
          if (retCode == ReturnCode.SUCCESS) {
            ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());

            likeIcon.setImageResource(R.drawable.liked);
            try {
              // The count is raised locally rather than fetched again: blank text becomes "1", and
              // "7" becomes "8". Text that does not parse as an int, such as a value already
              // shortened by formatWanYiWhole, lands in the empty catch. The count is then left as
              // it was, while the icon already shows liked.
              String likeSumText = likeSum.getText().toString();
              //更新数字
              if (StringUtil.isBlank(likeSumText)) {
                likeSum.setText("1");
              } else {
                int likeSumInt = Integer.valueOf(likeSumText);
                int newSum = likeSumInt + 1;
                likeSum.setText(StringUtil.formatWanYiWhole(String.valueOf(newSum)));
              }
              likeSum.setVisibility(View.VISIBLE);
              like.setVisibility(View.GONE);
            } catch (Exception e) {
            }
          } else {
            if (retCode == ReturnCode.NOT_LOGGED_IN) {
              //重新登录
              String userName = "";
              String tokenPassword = "";
              UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
              if (userSession != null) {
                userName = userSession.getUsername();
                tokenPassword = userSession.getPasswordToken();
              }
              login(userName, tokenPassword);
            } else {
              ActivityUtil.showToastText(context, HttpUtil.getRetMsg(responseInfo.result));
            }
          }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
          ActivityUtil.showToast(context, R.string.server_internal_error);
        }
      });

    }

    /**
     *  调用登录接口
     *  有些接口需要登录，保证登录以后的请求可以继续
     */
    public void login(final String userName, final String tokenPassword) {

      // Posts the stored username and password token with login type 1. On success it updates the
      // session record and repeats voteTopic. A non-success code clears the session and shows the
      // login alert for the like feature.
      RequestParams params = ApiHelper.baseParams();
      params.addBodyParameter("mobile", userName);
      params.addBodyParameter("tokenPassword", tokenPassword);
      params.addBodyParameter("loginType", String.valueOf(1));

      // A new HttpUtils with a PreferencesCookieStore keeps the cookies the login response sets in
      // shared preferences.
      HttpUtils http = new HttpUtils();
      http.configCookieStore(new PreferencesCookieStore(context));
      String url = "https://passport.service.example/member/loginMobile";
      http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {

        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
          if (activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
          }
          if (StringUtil.isBlank(responseInfo.result)) {
            return;
          }
          int retCode = HttpUtil.getRetCode(responseInfo.result);
          if ( retCode == ReturnCode.SUCCESS) {
            //更新已有的session表
            try {
              // Errors while updating the local session are swallowed, so the retry below still
              // runs.
              MyAppContext.instance.getAppComponent().
                  getUserSessionDao().
                  login(userName, tokenPassword);
            } catch (Exception e) {
              //do nothing
            }
            // Retries the like. If the answer is not-logged-in again, another login round follows.
            voteTopic();
          } else {
            MyAppContext.instance.getAppComponent().
                getUserSessionDao().
                clearSession();
            LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.do_like));
          }
        }
        @Override
        public void onFailure(HttpException error, String msg) {
          ActivityUtil.showToast(context, R.string.server_internal_error);
        }
      });
    }

  }

  /**
   * Holds the invest row's views and the ids of its last bound item. Taps open the detail, expert
   * or comment screens, and the like area runs voteInvest, which has the same re-login retry as
   * the topic row.
   */
  public class InvestViewHolder extends  RecyclerView.ViewHolder{
    @InjectView(R.id.title) TextView mTitle;
    @InjectView(R.id.stocks) LinearLayout mStocks;
    @InjectView(R.id.stock_name1) TextView mStockName1;
    @InjectView(R.id.stock_name2) TextView mStockName2;
    @InjectView(R.id.stock_name3) TextView mStockName3;
    @InjectView(R.id.range) TextView mRange;
    @InjectView(R.id.time) TextView mTime;
    @InjectView(R.id.avatar) CircleImageView mAvatar;
    @InjectView(R.id.expert_tag) ImageView mExpertTag;
    @InjectView(R.id.name) TextView mName;

    @InjectView(R.id.avatar_ll) LinearLayout mAvatarLl;
    @InjectView(R.id.id_like_icon) ImageView likeIcon;
    @InjectView(R.id.id_like) TextView like;
    @InjectView(R.id.id_like_sum) TextView likeSum;
    @InjectView(R.id.id_comment) TextView comment;
    @InjectView(R.id.id_comment_sum) TextView commentSum;
    @InjectView(R.id.id_like_ll) LinearLayout likeLl;
    @InjectView(R.id.id_comment_ll) LinearLayout commentLl;

    public String topicIdText = "";
    public String expertIdText = "";

    public InvestViewHolder(View view) {
      super(view);
      // Injection must come before the listeners below, which use mAvatarLl, likeLl and commentLl.
      ButterKnife.inject(this, view);
      //查看贴子
      view.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
         openInvestDetail();
        }
      });
      //查看用户详情
      mAvatarLl.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          openExpertDetail(expertIdText);
        }
      });
      //点赞
      likeLl.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          voteInvest();
        }
      });
      //评论
      commentLl.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // Comment taps go through the adapter's openTopicDetail, which applies the login check
          // and sets toAddComment.
          openTopicDetail(topicIdText);
        }
      });

    }

    final void openInvestDetail() {
      // Marks the row read under the same key the bind checks, then recolors the title at once.
      // The row looks read without waiting for a rebind.
      ActivityUtil.saveReadInfoId(MyAppContext.instance, "invest" + topicIdText);
      mTitle.setTextColor(context.getResources().getColor(R.color.text_light_color));

      Intent intent = new Intent();
      intent.setClass(activity, TopicDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("topicId", topicIdText);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 1);
    }

    final void voteInvest() {
      // Sends the same like request as the topic row, voting for topicIdText with expertIdText as
      // owner. login() below calls this method again after re-login.
      RequestParams params = ApiHelper.baseParams();
      params.addBodyParameter("voteType", "2"); //点赞类型
      params.addBodyParameter("voteObjectId", topicIdText); //点赞对象
      params.addBodyParameter("ownerType", "10002"); //用户类型
      params.addBodyParameter("ownerId", String.valueOf(expertIdText)); //对应专家参数

      String url = "https://data.service.example/forum/voteObjectWithOwner";
      HttpUtils http = ApiHelper.getHttpUtils();
      http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
          // Drops the answer once the activity is finishing or the fragment is detached, so no
          // view or toast is touched after the screen is gone.
          if (activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
          }
          if (StringUtil.isBlank(responseInfo.result)) {
            return;
          }
          int retCode = HttpUtil.getRetCode(responseInfo.result);
          if (retCode == ReturnCode.SUCCESS) {
            ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());

            likeIcon.setImageResource(R.drawable.liked);
            try {
              // Blank text becomes "1", and a parseable number is raised by one and shortened by
              // formatWanYiWhole. Text that does not parse leaves the count unchanged through the
              // empty catch.
              String likeSumText = likeSum.getText().toString();
              //更新数字
              if (StringUtil.isBlank(likeSumText)) {
                likeSum.setText("1");
              } else {
                int likeSumInt = Integer.valueOf(likeSumText);
                int newSum = likeSumInt + 1;
                likeSum.setText(StringUtil.formatWanYiWhole(String.valueOf(newSum)));
              }
              likeSum.setVisibility(View.VISIBLE);
              like.setVisibility(View.GONE);
            } catch (Exception e) {
            }
          } else {
            if (retCode == ReturnCode.NOT_LOGGED_IN) {
              //重新登录
              String userName = "";
              String tokenPassword = "";
              // With no session, empty credentials are sent, and the resulting failure clears the
              // session and shows the login alert.
              UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
              if (userSession != null) {
                userName = userSession.getUsername();
                tokenPassword = userSession.getPasswordToken();
              }
              login(userName, tokenPassword);
            } else {
              ActivityUtil.showToastText(context, HttpUtil.getRetMsg(responseInfo.result));
            }
          }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
          ActivityUtil.showToast(context, R.string.server_internal_error);
        }
      });

    }

    /**
     *  调用登录接口
     *  有些接口需要登录，保证登录以后的请求可以继续
     */
    public void login(final String userName, final String tokenPassword) {

      // Mirrors the topic row's login, except that success retries voteInvest.
      RequestParams params = ApiHelper.baseParams();
      params.addBodyParameter("mobile", userName);
      params.addBodyParameter("tokenPassword", tokenPassword);
      params.addBodyParameter("loginType", String.valueOf(1));

      HttpUtils http = new HttpUtils();
      // Cookies from the login response are kept in a preferences-backed store created for this
      // request.
      http.configCookieStore(new PreferencesCookieStore(context));
      String url = "https://passport.service.example/member/loginMobile";
      http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {

        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
          if (activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
          }
          if (StringUtil.isBlank(responseInfo.result)) {
            return;
          }
          int retCode = HttpUtil.getRetCode(responseInfo.result);
          if ( retCode == ReturnCode.SUCCESS) {
            //更新已有的session表
            try {
              MyAppContext.instance.getAppComponent().
                  getUserSessionDao().
                  login(userName, tokenPassword);
            } catch (Exception e) {
              //do nothing
            }
            // Retries the like once the session record has been updated, whether or not that
            // update threw.
            voteInvest();
          } else {
            MyAppContext.instance.getAppComponent().
                getUserSessionDao().
                clearSession();
            LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.do_like));
          }
        }
        @Override
        public void onFailure(HttpException error, String msg) {
          ActivityUtil.showToast(context, R.string.server_internal_error);
        }
      });
    }
  }

  /**
   * Used by the invest row's avatar tap. TopicViewHolder opens the same screen through its own
   * method, which reads its expertIdText.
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
   * Entry point for invest row comment taps. With shouldUseAppNotifications() false it shows the
   * login alert; otherwise it opens the detail with toAddComment set to 1.
   */
  private void openTopicDetail(String topicId) {
    if (!context.shouldUseAppNotifications()) {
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

  /**
   * Its isAdded() state gates every network callback in both holders, together with the activity
   * checks.
   */
  public Fragment fragment;
  /**
   * Set only in the constructor. A value of 4 enables the long-press delete menu on topic rows.
   */
  int listType;
}
