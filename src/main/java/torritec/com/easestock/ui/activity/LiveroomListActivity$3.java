/*
 * Handles the reply to requestList, which reloads the whole list. Mode 2 marks a pull-to-refresh,
 * so only then is the swipe layout's refreshing state cleared; other modes only manage the
 * progress HUD. A non-blank reply with result code 0 that parses replaces the owner's list and
 * expert map outright and pushes both to the adapter. Each UI step is guarded by an alive check,
 * because the reply can arrive after the activity has gone.
 */
package torritec.com.easestock.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.LiveroomListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.LiveroomListAppVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class LiveroomListActivity$3 extends RequestCallBack<String> {
    final LiveroomListActivity owner;
    final int mode;

    LiveroomListActivity$3(LiveroomListActivity owner, int mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        // The HUD appears only before the first successful load, so later reloads on resume show
        // no HUD.
        if (ActivityUtil.isActivityAlive(this.owner.activity) && this.owner.firstLoad) {
            this.owner.progressHud.show();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (ActivityUtil.isActivityAlive(this.owner.activity)) {
            this.owner.progressHud.dismiss();
            // Cleared before the body is checked, so even a rejected reply stops the HUD from
            // appearing on later requests.
            this.owner.firstLoad = false;
            if (this.mode == 2 && this.owner.recyclerSwipe != null) {
                this.owner.recyclerSwipe.setRefreshing(false);
            }

            if (!StringUtil.isBlank(responseInfo.result)) {
                if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                    LiveroomListAppVO liveroomListParsed = LiveroomListAPI.getAPIResult(responseInfo.result);
                    if (liveroomListParsed != null) {
                        this.owner.liveroomList = liveroomListParsed.getLiveroomList();
                        this.owner.expertMap = liveroomListParsed.getExpertMap();
                        this.owner.adapter.setData(this.owner.liveroomList, this.owner.expertMap);
                        this.owner.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The toast uses the application context, so it is shown even when the activity is gone.
        ActivityUtil.showToast(this.owner.appContext, R.string.server_internal_error);
        if (ActivityUtil.isActivityAlive(this.owner.activity)) {
            this.owner.progressHud.dismiss();
            if (this.mode == 2) {
                if (this.owner.recyclerSwipe != null) {
                    this.owner.recyclerSwipe.setRefreshing(false);
                }
            }
        }
    }
}
