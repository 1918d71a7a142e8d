/*
 * Callback for a next-page request from loadNextPage. It stops the load-more spinner, and on
 * success appends the returned experts to the fragment's existing list before refreshing the
 * adapter. On a failure code or a network failure it steps pageNumber back by one, so the next
 * attempt asks for the same page again.
 */
package torritec.com.easestock.ui.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.API.ExpertListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertListVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

class ExpertListFragment$5 extends RequestCallBack<String>
{
		final ExpertListFragment fragment;

		ExpertListFragment$5(ExpertListFragment listFragment) {
				fragment = listFragment;
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
				if (!ActivityUtil.isActivityAlive(fragment.activity)) {
					return;
				}
				if (null != fragment.recyclerSwipe) {
					fragment.recyclerSwipe.setLoadMore(false);
				}
				if (StringUtil.isBlank(responseInfo.result)) {
					return;
				}
				// loadNextPage has already advanced pageNumber, so undoing it keeps the counter at
				// the last page that loaded; for example, a failed page 3 sets it back to 2.
				if (HttpUtil.getResultCode(responseInfo.result) != ReturnCode.SUCCESS) {
					fragment.pageNumber--;
					return;
				}
				ExpertListVO apiResult = ExpertListAPI
						.getAPIResult(responseInfo.result);
				if (apiResult != null) {
					List<ExpertVO> tmpExpertList = apiResult
							.getExpertList();
					// Rows are appended only when an earlier full load produced a list; an empty
					// page leaves the list as it is.
					if (fragment.expertList != null && tmpExpertList != null
							&& tmpExpertList.size() > 0) {
						// Same tag-name stamping as in the full load, so appended rows in a tag
						// view also show only the chosen tag.
						if (fragment.requestUrl == "https://data.market-service.example/expert/getExpertList"
								&& fragment.sortType == 3
								&& fragment.tagId > 0L) {
								List<String> list = new ArrayList<String>();
								list.add(fragment.tagName);
								for (int i = 0; i < tmpExpertList
										.size(); i++) {
									tmpExpertList.get(i).setTagList(
											list);
								}

						}
						fragment.expertList.addAll(tmpExpertList);
					}
				}
				fragment.expertListAdapter.setItems(fragment.expertList);
				fragment.expertListAdapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(HttpException error, String msg) {
				// Rolled back before the alive check, so the page counter stays in step even when
				// the screen is already gone.
				fragment.pageNumber--;
				ActivityUtil.showToast(fragment.appContext,  R.string.server_internal_error);
				if (ActivityUtil.isActivityAlive(fragment.activity)
						&& null != fragment.recyclerSwipe) {
					fragment.recyclerSwipe.setLoadMore(false);
				}
		}
}
