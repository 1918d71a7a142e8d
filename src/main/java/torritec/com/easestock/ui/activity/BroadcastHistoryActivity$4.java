/*
 * Handles the reply to a full list request from fetchBroadcasts, where requestMode is 1 for the
 * first load and 2 for a pull-to-refresh. This callback shows the spinner only while firstLoad is
 * true, and a successful reply clears firstLoad. Later refreshes therefore rely on the swipe
 * indicator, which is stopped in mode 2 on both success and failure. A good reply replaces the
 * whole list rather than appending to it.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.BroadcastListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BroadcastInfoListVO;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class BroadcastHistoryActivity$4 extends RequestCallBack<String> {
  final BroadcastHistoryActivity activity;
  final int requestMode;
  BroadcastHistoryActivity$4(BroadcastHistoryActivity aActivity, int pRequestMode) {
    activity = aActivity;
    requestMode = pRequestMode;
  }

  @Override public void onStart() {
    if ((activity != null) && (!activity.isFinishing())) {
      if (activity.firstLoad)
        activity.progressHud.show();
    }
  }

  @Override public void onLoading(long total, long current, boolean isUploading) {
  }

  @Override public void onSuccess(ResponseInfo<String> responseInfo) {
    if ((activity != null) && (!activity.isFinishing())) {
      activity.progressHud.dismiss();
      activity.firstLoad = false;
      if (requestMode == 2) {
        if (activity.recyclerSwipe != null)
          activity.recyclerSwipe.setRefreshing(false);
      }

      // A blank body or a non-success return code leaves the old list and adapter untouched; the
      // spinner and refresh indicator were already stopped above.
      if (StringUtil.isBlank(responseInfo.result) || HttpUtil.getRetCode(responseInfo.result) != ReturnCode.SUCCESS)
        return;

      BroadcastInfoListVO apiResult = BroadcastListAPI.getAPIResult(responseInfo.result);
      activity.broadcastList = apiResult.getBroadcastList();

      // An empty or missing list swaps the swipe layout for the no-broadcast text, and the adapter
      // keeps its previous data.
      if ((activity.broadcastList == null) || (activity.broadcastList.size() <= 0)) {
        activity.noBroadcastView.setVisibility(View.VISIBLE);
        activity.recyclerSwipe.setVisibility(View.GONE);
      }

      if ((activity.broadcastList != null) && (activity.broadcastList.size() > 0)) {
        activity.adapter.setBroadcastList(activity.broadcastList);

        // The adapter is set on the first load, or on a refresh when it is not yet attached;
        // other refreshes keep the one already attached.
        if ((requestMode == 1) || (activity.mRecyclerView.getAdapter() != activity.adapter))
          activity.mRecyclerView.setAdapter(activity.adapter);

        // On refresh the adapter is redrawn in full, since the list object was replaced and its
        // length may differ.
        if (requestMode == 2)
          activity.adapter.notifyDataSetChanged();
      }
    }
  }

  @Override public void onFailure(HttpException e, String s) {
    ActivityUtil.showToast(activity.appContext6, R.string.server_internal_error);
    if ((activity != null) && (!activity.isFinishing())) {
      activity.progressHud.dismiss();

      if (requestMode == 2) {
        if (activity.recyclerSwipe != null)
          activity.recyclerSwipe.setRefreshing(false);
      }
    }
  }
}
