/*
 * Handles the response of the polling-interval request and turns it into a delay in milliseconds.
 * It then calls the registered polling callback exactly once, whether the request succeeds or
 * fails.
 */
package torritec.com.easestock.service;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.PollingIntervalAPI;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.constants.CommonApiConstants;

class CommonAPIHelp$1 extends RequestCallBack<String> {
    final CommonAPIHelp helper;

    CommonAPIHelp$1(CommonAPIHelp commonApiHelp) {
        helper = commonApiHelp;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        // The delay stays at the 5000 ms default when the body is blank or its result code is not
        // SUCCESS.
        long interval = 5000L;
        if(!StringUtil.isBlank(responseInfo.result) && HttpUtil.getResultCode(responseInfo.result) == CommonApiConstants.ReturnCode.SUCCESS)
        {
            long serverInterval = PollingIntervalAPI.getAPIResult(responseInfo.result).getInterval();
            // The server value is in seconds, so 3 becomes 3000 ms, while 0 or a negative value
            // falls back to 5000 ms.
            if(serverInterval > 0L)
                interval = 1000L * serverInterval;
            else
                interval = 5000L;
        }
        //调用回调
        helper.pollingInterface.onPollingInterval(interval);

    }

    @Override
    public void onFailure(HttpException httpException, String msg)
    {
        //默认5秒为基准
        helper.pollingInterface.onPollingInterval(5000L);
    }
}
