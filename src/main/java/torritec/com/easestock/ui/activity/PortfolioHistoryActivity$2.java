/*
 * Response callback for the portfolio history request. It shows the activity's progress HUD when
 * the request starts. On success it dismisses the HUD, checks the return code, parses the history
 * list and builds the expandable list around it. The HUD and list steps first check that the
 * activity is present and not finishing, so a late response leaves a closing screen alone. On
 * failure it shows a server error toast and dismisses the HUD.
 */
package torritec.com.easestock.ui.activity;

import android.widget.ExpandableListView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import torritec.com.easestock.API.ProtfolioHistoryAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ProtfolioHistoryVO;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class PortfolioHistoryActivity$2 extends RequestCallBack<String>
{

    @Override
    public void onStart()
    {
        if(activity != null && !activity.isFinishing())
            activity.progressHud.show();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        if(activity != null && !activity.isFinishing())
        {
            activity.progressHud.dismiss();
            // A blank body or any return code other than success leaves the list unset, and no
            // message is shown.
            if(!StringUtil.isBlank(responseInfo.result) && HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS)
            {
                List<ProtfolioHistoryVO> historyList = ProtfolioHistoryAPI.getAPIResult(responseInfo.result).getTransferHistoryList();
                // A null or empty history list also leaves the screen without a list.
                if(historyList != null && historyList.size() > 0)
                {
                    for(int i = 0; i < historyList.size(); i++);
                    PortfolioHistoryActivity$2$1 adapter = new PortfolioHistoryActivity$2$1(this, historyList);
                    // The list view is looked up here, not in onCreate, and stored on the activity
                    // so the adapter and the expand listener can reach it.
                    activity.expandableListView = (ExpandableListView)activity.findViewById(R.id.expandableListView);
                    activity.expandableListView.setGroupIndicator(null);
                    activity.expandableListView.setAdapter(adapter);
                    // Group 0 is opened before the expand listener is set, so this first expansion
                    // collapses nothing; the other groups start collapsed anyway.
                    activity.expandableListView.expandGroup(0);
                    activity.expandableListView.setOnGroupExpandListener(new PortfolioHistoryActivity$2$2(this, adapter));
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg)
    {
        // The toast uses the application context, so it does not depend on the activity still
        // being alive.
        ActivityUtil.showToast(activity.appContext, R.string.server_internal_error);
        if(activity != null && !activity.isFinishing())
            activity.progressHud.dismiss();
    }

    final PortfolioHistoryActivity activity;

    PortfolioHistoryActivity$2(PortfolioHistoryActivity activity)
    {
        this.activity = activity;
    }
}
