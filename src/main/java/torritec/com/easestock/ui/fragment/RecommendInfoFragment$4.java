/*
 * Handles the response to loadMore's next-page request. On success or failure, if the fragment is
 * still alive, it first ends the load-more state on the swipe layout; a failure also shows a
 * server error toast. A successful page is appended to the fragment's resourceList, which is the
 * same list showResources gave the adapter, and pageNumber advances. The next loadMore then asks
 * for the following page, and a later loadData refresh asks for every page loaded so far.
 */
package torritec.com.easestock.ui.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import torritec.com.easestock.API.ResourceAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ResourceInfoVO;
import torritec.com.easestock.VO.ResourceListVO;
import torritec.com.easestock.VO.ResourceVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

class RecommendInfoFragment$4 extends RequestCallBack<String>
{

    final RecommendInfoFragment fragment;

    @Override
    public void onFailure(HttpException error, String msg)
    {
        ActivityUtil.showToast(fragment.appContext, R.string.server_internal_error);
        if(fragment.activity == null || fragment.activity.isFinishing() || !fragment.isAdded())
            return;
        if(fragment.swipeRefreshLayout != null)
            fragment.swipeRefreshLayout.setLoadMore(false);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        if(fragment.activity == null || fragment.activity.isFinishing() || !fragment.isAdded())
            return;
        if(fragment.swipeRefreshLayout != null)
            fragment.swipeRefreshLayout.setLoadMore(false);
        String result = responseInfo.result;
        if(StringUtil.isBlank(result))
            return;
        if(HttpUtil.getRetCode(result) == ReturnCode.SUCCESS)
        {
            ResourceInfoVO apiResult = ResourceAPI.getAPIResult(result);
            if(apiResult != null)
            {
                ResourceListVO resourceListInfo = apiResult.getResourceInfo();
                if(resourceListInfo != null)
                {
                    List<ResourceVO> newResources = resourceListInfo.getResourceList();
                    // Nothing is appended if no list has been shown yet or the page is empty, and
                    // pageNumber then stays put, so the same page is asked for again. For example,
                    // with 20 items shown and pageNumber 1, a returned page of 20 makes 40 items
                    // and pageNumber 2, so the next request is for page 3.
                    if(fragment.resourceList != null && newResources != null && newResources.size() > 0)
                    {
                        fragment.resourceList.addAll(newResources);
                        fragment.pageNumber++;
                        fragment.adapter.setResources(fragment.resourceList);
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    RecommendInfoFragment$4(RecommendInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
