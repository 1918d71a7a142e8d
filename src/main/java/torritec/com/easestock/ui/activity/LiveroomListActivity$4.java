/*
 * Handles the reply to loadNextPage and appends one page to the owner's existing list instead of
 * replacing it. The load-more indicator is cleared on success and on failure, before the body is
 * inspected. The page counter advances only when a non-empty page is actually appended. An empty
 * or rejected reply therefore leaves the next request asking for the same page again.
 */
package torritec.com.easestock.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.LiveroomListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.LiveroomListAppVO;
import torritec.com.easestock.VO.LiveroomVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class LiveroomListActivity$4 extends RequestCallBack<String> {
    final LiveroomListActivity owner;

    LiveroomListActivity$4(LiveroomListActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ActivityUtil.isActivityAlive(this.owner.activity)) {
            if (this.owner.recyclerSwipe != null) {
                this.owner.recyclerSwipe.setLoadMore(false);
            }

            if (!StringUtil.isBlank(responseInfo.result)) {
                if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                    LiveroomListAppVO liveroomListParsed = LiveroomListAPI.getAPIResult(responseInfo.result);
                    if (liveroomListParsed != null) {
                        List<LiveroomVO> newList = liveroomListParsed.getLiveroomList();
                        Map<String, ExpertVO> newExpertList = liveroomListParsed.getExpertMap();

                        // Nothing is appended while the owner has no list yet, for instance before
                        // the first full load has succeeded, and an empty page changes nothing.
                        // Example: with pageNumber 2 and 40 rooms, a 20-room reply gives 60 rooms
                        // and pageNumber 3.
                        if (this.owner.liveroomList != null && newList != null && newList.size() > 0) {
                            this.owner.liveroomList.addAll(newList);
                            this.owner.pageNumber++;
                            if (newExpertList != null && newExpertList.size() > 0) {
                                // Expert entries merge by key, so an expert id that repeats on a
                                // new page overwrites the earlier entry.
                                if (this.owner.expertMap == null) {
                                    this.owner.expertMap = new HashMap<>();
                                }
                                this.owner.expertMap.putAll(newExpertList);
                            }

                            this.owner.adapter.setData(this.owner.liveroomList, this.owner.expertMap);
                            this.owner.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ActivityUtil.showToast(this.owner.appContext, R.string.server_internal_error);
        if (ActivityUtil.isActivityAlive(this.owner.activity)) {
            if (this.owner.recyclerSwipe != null) {
                this.owner.recyclerSwipe.setLoadMore(false);
            }
        }
    }
}
