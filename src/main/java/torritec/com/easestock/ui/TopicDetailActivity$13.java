/*
 * Handles the reply to loadTopicDetail and fills the whole list header from it. It stores the
 * parsed topic on the activity, along with its member and expert maps, the support member id and
 * the expert id, which later clicks and likeTopic read. It then sets the author line, title, body
 * web view, reference card, time, like and comment counters. Finally it hands the comments and
 * maps to the adapter and wires the share button once. The type passed in is 1 for an ordinary
 * load and 2 for a pull-to-refresh, which must also stop the refresh spinner.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.TopicDetailAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$13 extends RequestCallBack<String> {
  TopicDetailActivity$13(TopicDetailActivity activity, int type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void onStart() {
    // The overlay shows only on the first load. Reloads from onResume and pull-to-refresh run
    // without it.
    if (ActivityUtil.isAlive(activity.activity) && activity.firstLoad) {
      activity.progressHud.show();
    }
  }

  @Override
  public void onLoading(long total, long current, boolean isUploading) {
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    if (ActivityUtil.isAlive(activity.activity)) {
      activity.progressHud.dismiss();
      // firstLoad turns false after any live reply, even one with an error code, so later loads
      // never show the overlay from onStart.
      activity.firstLoad = false;
      // Only the pull-to-refresh path starts the spinner, so only type 2 stops it here.
      if (type == 2 && activity.recyclerSwipe != null)
        activity.recyclerSwipe.setRefreshing(false);				
      if (!StringUtil.isEmpty(responseInfo.result)) {
        int code = HttpUtil.getCode(responseInfo.result);
        // Any nonzero code shows a not-found toast and leaves the current header as it was.
        if (code != 0) {
          ActivityUtil.showToast(activity.appContext, activity.getString(R.string.no_found));
        }
        if (code == 0) {
          // The parser may return null, and in that case nothing else is updated.
          activity.topicDetail = TopicDetailAPI.getAPIResult(responseInfo.result);
          if (activity.topicDetail != null) {
            // A topic without a positive invest id gives the body view side margins of 15dp and a
            // top margin of 12dp, converted to pixels. Otherwise the layout's own params stay.
            // Once set, these params remain for later loads on the same screen.
            if (activity.topicDetail.getInvestId() <= 0) {
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
              layoutParams.setMargins(ActivityUtil.dip2px(activity.appContext, 15.0F), ActivityUtil.dip2px(activity.appContext, 12.0F), ActivityUtil.dip2px(activity.appContext, 15.0F), 0);
              activity.contentWebView.setLayoutParams(layoutParams);
            }
            // The maps are stored by reference. The comment-page callback later merges into them,
            // and the adapter receives the same objects.
            activity.expertMap = activity.topicDetail.getExpertMap();
            activity.memberMap = activity.topicDetail.getMemberMap();
            // Avatars that fail to load show the default avatar. An image reference further down
            // switches this to the no-picture image.
            activity.bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);	
            activity.supportMemberId = activity.topicDetail.getSupportMemberId();
            activity.expertId = String.valueOf(activity.topicDetail.getExpertId());
            // A positive support member id means the topic is presented under a member. The avatar
            // and name then come from the member map, keyed by the id as a string, and the provide
            // label is shown. Otherwise the expert map supplies them, the name takes color c1, the
            // provide label is hidden, and the expert tag shows only for a positive expert id.
            if (activity.supportMemberId > 0) {
              if (activity.memberMap != null) {
                MemberBasicInfoVO expert = activity.memberMap.get(String.valueOf(activity.supportMemberId));
                if (expert != null) {
                  activity.bitmapUtils.display(activity.avatarImage, expert.getAvatarThumb());
                  activity.nameText.setText(expert.getNickname());
                  activity.provideText.setVisibility(View.VISIBLE);
                }
              }
            }
            else {
              if (activity.expertMap != null) {
                ExpertVO expert = activity.expertMap.get(String.valueOf(activity.topicDetail.getExpertId()));
                if (expert != null) {
                  activity.bitmapUtils.display(activity.avatarImage, expert.getAvatarThumb());
                  activity.nameText.setText(expert.getNickname());
                  activity.nameText.setTextColor(activity.getResources().getColor(R.color.c1));
                  if (expert.getExpertId() > 0)
                    activity.expertTag.setVisibility(View.VISIBLE);
                  else
                    activity.expertTag.setVisibility(View.GONE);
                  activity.provideText.setVisibility(View.INVISIBLE);
                }
              }
            }
            // Only type 3 topics show a title line.
            if (activity.topicDetail.getType() == 3) {
              activity.titleText.setVisibility(View.VISIBLE);
              activity.titleText.setText(activity.topicDetail.getTitle());
            }
            else
              activity.titleText.setVisibility(View.GONE);

            // A new client is set on each load; it holds this callback to reach the activity.
            activity.contentWebView.setWebViewClient(new TopicDetailActivity$13$1(this));

            // The body HTML is wrapped between two asset files, head first and tail last, and
            // loaded with no base URL as UTF-8. Loading it triggers the client's page-start and
            // page-finish handlers.
            activity.contentWebView.loadDataWithBaseURL(null, StringUtil.readAssetFile(activity.activity, "html4stockinfo/"+"topicdetail1.html") + activity.topicDetail.getContent() + StringUtil.readAssetFile(activity.activity, "html4stockinfo/"+"topicdetail2.html"), "text/html", "utf-8", null);

            // The header total reads "(n)", so 7 comments give "(7)". A count of zero hides it.
            if (activity.topicDetail.getCommentTotal() > 0) {
              activity.commentTotalText.setText("("+String.valueOf(activity.topicDetail.getCommentTotal())+")");
              activity.commentTotalText.setVisibility(View.VISIBLE);
            }
            else {
              activity.commentTotalText.setVisibility(View.GONE);
            }
            int referenceType = activity.topicDetail.getReferenceType();
            Reference reference = activity.topicDetail.getReference();
            // When there is no reference type or no reference, the card is hidden.
            // Otherwise it is shown and the switch fills it.
            if (referenceType <= 0 || reference == null) {
              activity.referenceLayout.setVisibility(View.GONE);
            }
            else {
              activity.referenceLayout.setVisibility(View.VISIBLE);
              String referenceNameString = "";
              // Each case sets the visibility of all seven inner parts, so a reload with another
              // type leaves nothing from the earlier one shown. The chosen case also picks the
              // name label text and the click target.
              switch (referenceType) {
                case 1: // theme 
                {
                  activity.referenceNonImageLayout.setVisibility(View.VISIBLE);
                  activity.referenceImageLayout.setVisibility(View.GONE);
                  activity.referenceName.setVisibility(View.VISIBLE);
                  activity.referenceInfoUrl.setVisibility(View.GONE);
                  activity.referenceCombinationLayout.setVisibility(View.GONE);
                  activity.referenceThemeLayout.setVisibility(View.VISIBLE);
                  activity.referenceStockLayout.setVisibility(View.GONE);

                  referenceNameString = activity.activity.getString(R.string.name_theme);
                  activity.themeName.setText(reference.getThemeTitle());
                  // Range text and color come from the shared range helpers. Themes use the daily
                  // range, combinations use the since-start range, and stocks use the plain range.
                  activity.themeRange.setText(StringUtil.formatRange(reference.getDailyIncomeRange()));
                  activity.themeRange.setTextColor(ActivityUtil.getRangeColor(activity.appContext, reference.getDailyIncomeRange()));
                  activity.referenceLayout.setOnClickListener(new TopicDetailActivity$13$2(this, reference));

                }
                break;
                case 2:  // combination
                {
                  activity.referenceNonImageLayout.setVisibility(View.VISIBLE);
                  activity.referenceImageLayout.setVisibility(View.GONE);
                  activity.referenceName.setVisibility(View.VISIBLE);
                  activity.referenceInfoUrl.setVisibility(View.GONE);
                  activity.referenceCombinationLayout.setVisibility(View.VISIBLE);
                  activity.referenceThemeLayout.setVisibility(View.GONE);
                  activity.referenceStockLayout.setVisibility(View.GONE);

                  referenceNameString = activity.activity.getString(R.string.name_combination);
                  activity.combinationName.setText(reference.getTitle());
                  activity.combinationRange.setText(StringUtil.formatRange(reference.getFromBeginIncomeRange()));
                  activity.combinationRange.setTextColor(ActivityUtil.getRangeColor(activity.appContext, reference.getFromBeginIncomeRange()));
                  activity.referenceLayout.setOnClickListener(new TopicDetailActivity$13$3(this, reference));
                }
                break;
                case 3: // stock
                {
                  activity.referenceNonImageLayout.setVisibility(View.VISIBLE);
                  activity.referenceImageLayout.setVisibility(View.GONE);
                  activity.referenceName.setVisibility(View.VISIBLE);
                  activity.referenceInfoUrl.setVisibility(View.GONE);
                  activity.referenceCombinationLayout.setVisibility(View.GONE);
                  activity.referenceThemeLayout.setVisibility(View.GONE);
                  activity.referenceStockLayout.setVisibility(View.VISIBLE);

                  referenceNameString = activity.activity.getString(R.string.name_stock);
                  activity.stockName.setText(reference.getName());
                  activity.stockSymbol.setText(reference.getSymbol());
                  activity.stockCurrent.setText(reference.getCurrent());
                  activity.stockRange.setText(StringUtil.formatRange(reference.getRange()));
                  activity.stockRange.setTextColor(ActivityUtil.getRangeColor(activity.appContext, reference.getRange()));
                  activity.referenceLayout.setOnClickListener(new TopicDetailActivity$13$4(this, reference));
                }
                break;
                case 4: // info
                {
                  activity.referenceNonImageLayout.setVisibility(View.VISIBLE);
                  activity.referenceImageLayout.setVisibility(View.GONE);
                  activity.referenceName.setVisibility(View.VISIBLE);
                  activity.referenceInfoUrl.setVisibility(View.VISIBLE);
                  activity.referenceCombinationLayout.setVisibility(View.GONE);
                  activity.referenceThemeLayout.setVisibility(View.GONE);
                  activity.referenceStockLayout.setVisibility(View.GONE);

                  referenceNameString = activity.activity.getString(R.string.name_info);
                  activity.referenceInfoUrl.setText(reference.getTitle());
                  activity.referenceLayout.setOnClickListener(new TopicDetailActivity$13$5(this, reference));
                }
                break;
                case 5: // image reference
                {
                  activity.referenceNonImageLayout.setVisibility(View.GONE);
                  activity.referenceImageLayout.setVisibility(View.VISIBLE);
                  activity.referenceName.setVisibility(View.GONE);
                  activity.referenceInfoUrl.setVisibility(View.GONE);
                  activity.referenceCombinationLayout.setVisibility(View.GONE);
                  activity.referenceThemeLayout.setVisibility(View.GONE);
                  activity.referenceStockLayout.setVisibility(View.GONE);

                  // Only the first of the three image views is filled. The failed-image default
                  // switches to no_pic and stays that way until the next load resets it for
                  // avatars.
                  activity.bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
                  activity.bitmapUtils.display(activity.referenceImage1, reference.getThumbPhotoURL());
                  // The click goes on the picture, and the card itself gets no new listener in
                  // this case.
                  activity.referenceImage1.setOnClickListener(new TopicDetailActivity$13$7(this, reference));
                }
                break;
                case 6: // info reference
                {
                  activity.referenceNonImageLayout.setVisibility(View.VISIBLE);
                  activity.referenceImageLayout.setVisibility(View.GONE);
                  activity.referenceName.setVisibility(View.VISIBLE);
                  activity.referenceInfoUrl.setVisibility(View.VISIBLE);
                  activity.referenceCombinationLayout.setVisibility(View.GONE);
                  activity.referenceThemeLayout.setVisibility(View.GONE);
                  activity.referenceStockLayout.setVisibility(View.GONE);

                  referenceNameString = activity.activity.getString(R.string.name_info);
                  activity.referenceInfoUrl.setText(reference.getTitle());
                  activity.referenceLayout.setOnClickListener(new TopicDetailActivity$13$6(this, reference));
                }
                break;
                // A positive type outside 1 to 6 shows the card without changing any inner part
                // and sets an empty name.
                default:
                  break;
              }
              // Image references leave the name empty, but the name view is hidden in that case.
              activity.referenceName.setText(referenceNameString);
            }											

            activity.timeText.setText(StringUtil.formatDateTime(activity.topicDetail.getTopicDateTime()));
            // Both the header and bottom-bar like icons follow the server's vote flag, so a like
            // made here is shown again after a reload.
            if (activity.topicDetail.getHaveVote() > 0) {
              activity.bottomLikeIcon.setImageResource(R.drawable.liked);
              activity.likeIcon.setImageResource(R.drawable.liked);
            }
            else {
              activity.bottomLikeIcon.setImageResource(R.drawable.like);
              activity.likeIcon.setImageResource(R.drawable.like);
            }
            // A positive count replaces the like word with the number; the like callback later
            // raises that number text by one.
            if (activity.topicDetail.getVoteSum() > 0) {
              activity.likeSumText.setText(String.valueOf(activity.topicDetail.getVoteSum()));
              activity.likeSumText.setVisibility(View.VISIBLE);
              activity.likeText.setVisibility(View.GONE);
            }
            else {
              activity.likeSumText.setVisibility(View.GONE);
              activity.likeText.setVisibility(View.VISIBLE);
            }
            if (activity.topicDetail.getCommentTotal() > 0) {
              activity.commentSumText.setText(String.valueOf(activity.topicDetail.getCommentTotal()));
              activity.commentSumText.setVisibility(View.VISIBLE);
              activity.commentText.setVisibility(View.GONE);
            }
            else {
              activity.commentSumText.setVisibility(View.GONE);
              activity.commentText.setVisibility(View.VISIBLE);
            }	
            // The header view and topic id go to the adapter before the comment data.
            activity.adapter.setHeader(activity.headerView, activity.topicId);
            // This list becomes the one that comment-page loads append to. Because the request's
            // pageSize covers every page loaded so far, the reload returns all of them again.
            activity.commentList = activity.topicDetail.getCommentList();
            if (activity.commentList != null && activity.commentList.size() > 0)
              activity.noCommentText.setVisibility(View.GONE);
            else 
              activity.noCommentText.setVisibility(View.VISIBLE);
            activity.adapter.setData(activity.commentList, activity.memberMap, activity.expertMap);
            activity.adapter.notifyDataSetChanged();
            // setupShareButton sets the flag only when it finds the expert entry, so it is tried
            // again on later loads until then.
            if (!activity.shareMenuReady) {
              activity.setupShareButton();
            }
          }
        }
      }
    }
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    // The toast is shown even when the activity is gone; only the view work below is guarded.
    ActivityUtil.showToast(activity.appContext, R.string.server_internal_error);
    if (ActivityUtil.isAlive(activity.activity)) {
      activity.progressHud.dismiss();
      if (type == 2 && activity.recyclerSwipe != null)
        activity.recyclerSwipe.setRefreshing(false);		
    }
  }
  final TopicDetailActivity activity;
  final int type;
}
