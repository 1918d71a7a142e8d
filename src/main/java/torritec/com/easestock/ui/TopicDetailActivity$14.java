/*
 * Handles one page of comments requested by loadComments. It stops the load-more spinner. On
 * success it appends the page's comments to the activity's list, merges the page's members and
 * experts into the shared maps, and redraws the adapter. A failed or rejected page rolls
 * pageNumber back, so the next load-more asks for the same page again.
 */
package torritec.com.easestock.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.TopicCommentListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.TopicCommentVO;
import torritec.com.easestock.VO.TopicCommentVOList;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$14 extends RequestCallBack<String> {
  TopicDetailActivity$14(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onLoading(long total, long current, boolean isUploading) {
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    if (ActivityUtil.isAlive(activity.activity)) {
      // The spinner stops on every live reply, including error codes and empty bodies.
      if (activity.recyclerSwipe != null)
        activity.recyclerSwipe.setLoadMore(false);
      if (!StringUtil.isEmpty(responseInfo.result)) {
        int code = HttpUtil.getCode(responseInfo.result);
        if (code == 0) {
          TopicCommentVOList apiresult = TopicCommentListAPI.getAPIResult(responseInfo.result);
          if (apiresult != null) {
            List<TopicCommentVO> cList = apiresult.getCommentList();
            Map<String, MemberBasicInfoVO> mMap = apiresult.getMemberMap();
            Map<String, ExpertVO> eMap = apiresult.getExpertMap();
            // Nothing is appended when no detail load has set the list yet or when the page is
            // empty. pageNumber keeps its increment in those cases, so an empty page still moves
            // the counter on.
            if (activity.commentList != null && cList != null && cList.size() > 0) {
              activity.commentList.addAll(cList);
              // Maps are merged only if the detail load created them. For a duplicate key, the
              // entry from the newer page replaces the earlier one.
              if (activity.memberMap != null)
                activity.memberMap.putAll(mMap);
              if (activity.expertMap != null)
                activity.expertMap.putAll(eMap);
              activity.adapter.setData(activity.commentList, activity.memberMap, activity.expertMap);
              activity.adapter.notifyDataSetChanged();
            }
          }
        } else {
          activity.pageNumber--;
        }
      }
    }
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    // The page count is rolled back whether or not the activity is still alive.
    activity.pageNumber--;
    ActivityUtil.showToast(activity.appContext, R.string.server_internal_error);
    if (ActivityUtil.isAlive(activity.activity) && activity.recyclerSwipe != null)
      activity.recyclerSwipe.setLoadMore(false);
  }

  final TopicDetailActivity activity;
}
