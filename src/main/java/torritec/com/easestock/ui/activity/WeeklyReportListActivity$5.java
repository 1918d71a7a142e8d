/*
 * Handles one load-more request from loadNextPage, which has already raised pageNumber. On success
 * the new page's items are appended to the shown list. In every outcome the load-more indicator is
 * cleared, as long as the layout exists and the activity is alive. Lowering pageNumber after a
 * failed page matters because loadReports multiplies it by 20 to size a full reload.
 */
package torritec.com.easestock.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import torritec.com.easestock.API.WeeklyReportAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.VO.WeeklyReportListVO;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class WeeklyReportListActivity$5 extends RequestCallBack<String> {
	WeeklyReportListActivity$5(WeeklyReportListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		// Unlike the full-load callback, this callback shows the toast on every failure, not only
		// before the first load.
		ActivityUtil.showToast(this.activity.appContext, R.string.server_internal_error);
		// pageNumber was raised before the request, so it is lowered again.
		this.activity.pageNumber--;
		if ((this.activity.activity != null) && (!this.activity.activity.isFinishing()) && (this.activity.swipeRefreshLayout != null))
			this.activity.swipeRefreshLayout.setLoadMore(false);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		// If the activity is finishing, pageNumber is left raised.
		if ((this.activity.activity != null) && (!this.activity.activity.isFinishing())) {
			if (this.activity.swipeRefreshLayout != null)
				this.activity.swipeRefreshLayout.setLoadMore(false);
			// A blank body or non-zero code leaves the list as it is, with the load-more indicator
			// cleared and pageNumber lowered again.
			if (!StringUtil.isBlank(info.result) && HttpUtil.getRetCode(info.result) == ReturnCode.SUCCESS) {
				WeeklyReportListVO newInfo = WeeklyReportAPI.getAPIResult(info.result);
				if (newInfo != null) {
					List<InfoListVO> list = newInfo.getWeeklyReportList();
					// An empty or null page appends nothing but keeps pageNumber raised, so the
					// next load-more asks for the page after it. Items are appended only when
					// infoList exists, that is, after refreshList has shown a non-null list.
					if ((this.activity.infoList != null) && (list != null) && (list.size() > 0)) {
						this.activity.infoList.addAll(list);
						this.activity.adapter.setReports(this.activity.infoList);
						this.activity.adapter.notifyDataSetChanged();
					}
				}
			} else {
				this.activity.pageNumber--;
			}
		}
	}

	final WeeklyReportListActivity activity;
}
