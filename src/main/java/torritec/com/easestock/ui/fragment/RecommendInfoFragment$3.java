/*
 * Handles the response to loadData's full-list request; refreshMode tells pull-to-refresh (2)
 * apart from a load on resume or unhide (1). onStart shows the progress HUD only on the first
 * load. Success and failure both dismiss the HUD and, for mode 2, stop the pull-to-refresh
 * spinner. A successful response replaces the fragment's resourceInfo, redraws the list through
 * showResources and writes the result to the JSON cache under cacheKey. It then clears firstLoad
 * so later loads skip the HUD.
 */
package torritec.com.easestock.ui.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.ResourceAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

class RecommendInfoFragment$3 extends RequestCallBack<String>
{

    final RecommendInfoFragment fragment;
    final int refreshMode;

    @Override
    public void onFailure(HttpException error, String msg)
    {
        // The toast goes through the application context, so it runs before the lifecycle check;
        // only a failed first load is reported.
        if(fragment.firstLoad)
            ActivityUtil.showToast(fragment.appContext, R.string.server_internal_error);
        if(fragment.activity == null || fragment.activity.isFinishing() || !fragment.isAdded())
            return;
        fragment.progressHud.dismiss();
        if(refreshMode == 2 && fragment.swipeRefreshLayout != null)
            fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onStart()
    {
        if(fragment.activity != null && !fragment.activity.isFinishing() && fragment.isAdded() && fragment.firstLoad)
            fragment.progressHud.show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        if(fragment.activity == null || fragment.activity.isFinishing() || !fragment.isAdded())
            return;
        fragment.progressHud.dismiss();
        if(refreshMode == 2 && fragment.swipeRefreshLayout != null)
            fragment.swipeRefreshLayout.setRefreshing(false);
        String result = responseInfo.result;
        if(StringUtil.isBlank(result))
            return;
        // Blank bodies and non-success return codes leave the shown list and firstLoad untouched,
        // so the next load still counts as the first.
        if(HttpUtil.getRetCode(result) == ReturnCode.SUCCESS)
        {
            fragment.resourceInfo = ResourceAPI.getAPIResult(result);
            if(fragment.resourceInfo != null)
                fragment.showResources();
            MyAppContext.instance.getAppComponent().getJsonCacheDao().write(fragment.cacheKey, fragment.resourceInfo);
            fragment.firstLoad = false;
        }
    }

    RecommendInfoFragment$3(RecommendInfoFragment fragment, int refreshMode)
    {
        this.fragment = fragment;
        this.refreshMode = refreshMode;
    }
}
