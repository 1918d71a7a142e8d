/*
 * Share-button click handler that setupShareButton builds once the topic has loaded. Each click
 * prepares two sets of share content through ShareUtil, a long form and a short form, from the
 * current topic, the activity's share URL and the login state.
 */
package torritec.com.easestock.ui;

import android.view.View;

import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.util.ShareUtil;

class TopicDetailActivity$1 implements View.OnClickListener {
  TopicDetailActivity$1(TopicDetailActivity activity, StockDetailVO stockDetail, String nickname) {
    this.activity = activity;
    this.stockDetail = stockDetail;
    this.nickname = nickname;
  }

  @Override
  public void onClick(View view) {
    // Type 3 topics have a title, so the long share uses the title as its heading. Other types use
    // the author's nickname as the heading. The brief is the body in both cases.
    if (activity.topicDetail.getType() == 3) {
      ShareUtil.setShareContent(activity.activity, activity.topicDetail.getTitle(), activity.topicDetail.getBrief(), activity.shareUrl, activity.appContext.isLoggedIn(), stockDetail, false);
    }
    else {
      ShareUtil.setShareContent(activity.activity, nickname, activity.topicDetail.getBrief(), activity.shareUrl, activity.appContext.isLoggedIn(), stockDetail, false);
    }
    // The short form joins the nickname and the text with a colon. For example, nickname "N" and
    // title "T" give "N:T", which is passed as both text arguments.
    if (activity.topicDetail.getType() == 3) {
      ShareUtil.setShortShareContent(activity.activity, nickname + ":" + activity.topicDetail.getTitle(), nickname + ":" + activity.topicDetail.getTitle(), activity.shareUrl, activity.appContext.isLoggedIn(), stockDetail, true);
    }
    else {
      ShareUtil.setShortShareContent(activity.activity, nickname + ":" + activity.topicDetail.getBrief(), nickname + ":" + activity.topicDetail.getBrief(), activity.shareUrl, activity.appContext.isLoggedIn(), stockDetail, true);
    }
  }

  final TopicDetailActivity activity;
  final StockDetailVO stockDetail;
  final String nickname;
}
