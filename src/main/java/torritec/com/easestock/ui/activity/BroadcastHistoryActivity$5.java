/*
 * Handles a next-page request from loadNextPage: the rows returned are appended to the shared
 * broadcastList, and only that range is announced to the adapter. pageNumber was raised before
 * sending, so a blank body, a non-success code or a network failure lowers it again, letting the
 * next load-more ask for the same page. The load-more indicator is stopped on both success and
 * failure.
 */
package torritec.com.easestock.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import torritec.com.easestock.API.BroadcastListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BroadcastInfoListVO;
import torritec.com.easestock.VO.BroadcastInfoVO;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class BroadcastHistoryActivity$5 extends RequestCallBack<String> {
  final BroadcastHistoryActivity activity;
  BroadcastHistoryActivity$5(BroadcastHistoryActivity aActivity) {
    activity = aActivity;
  }

  @Override public void onStart() {
  }

  @Override public void onLoading(long total, long current, boolean isUploading) {
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    if ((activity != null) && (!activity.isFinishing())) {
      if (activity.recyclerSwipe != null)
        activity.recyclerSwipe.setLoadMore(false);
      if (StringUtil.isBlank(responseInfo.result) || HttpUtil.getRetCode(responseInfo.result) != ReturnCode.SUCCESS) {
        activity.pageNumber--;
        return;
      }

      BroadcastInfoListVO apiResult = BroadcastListAPI.getAPIResult(responseInfo.result);
      if (apiResult != null) {
        List<BroadcastInfoVO> broadcastListTemp = apiResult.getBroadcastList();

        if ((activity.broadcastList != null) && (broadcastListTemp != null) && (broadcastListTemp.size() > 0)) {
          activity.broadcastList.addAll(broadcastListTemp);
          activity.adapter.setBroadcastList(activity.broadcastList);
          // The inserted range starts at the old size: with 20 rows already shown and 20 new ones,
          // size is 40 and rows 20 through 39 are announced.
          activity.adapter.notifyItemRangeInserted(activity.broadcastList.size() - broadcastListTemp.size(), broadcastListTemp.size());
          // Scrolls one row past the row that was last visible when load-more fired, bringing the
          // first new rows into view; when nothing new arrives it stays on that row.
          activity.mRecyclerView.scrollToPosition(activity.lastVisiblePosition + 1);
        } else
          activity.mRecyclerView.scrollToPosition(activity.lastVisiblePosition);
      }
    }
  }

  /**
   * pageNumber was raised before the request and is lowered again here.
   */
  @Override public void onFailure(HttpException e, String s) {
    activity.pageNumber--;
    ActivityUtil.showToast(activity.appContext6, R.string.server_internal_error);
    if ((activity != null) && (!activity.isFinishing())) {
      if (activity.recyclerSwipe != null)
        activity.recyclerSwipe.setLoadMore(false);
    }
  }
}
