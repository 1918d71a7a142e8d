/*
 * Shows the detail list for one industry, identified by a long id and a name passed in the Intent.
 * The base DataListActivity calls the data listener, which subscribes through
 * IDomain.subscribeIndexRiseDetail for a page starting at begin. Replies reach the binder's
 * onIndexRiseDetail and are passed through helper.postData to the adapter's setDetail.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.model.dto.IndexRiseDetail;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IIndexRiseDetailListener;
import torritec.com.easestock.ui.adapter.IndustryDetailAdapter;

/**
 * [该页面] 行业详情
 */
public class IndustryDetailActivity extends DataListActivity<IIndexRiseDetailListener.Stub, IndustryDetailAdapter> {

    private final static String EXTRA_INDUSTRY_ID = "extra_industry_id";
    private final static String EXTRA_INDUSTRY_NAME = "extra_industry_name";
    /**
     * Held as a long, so the Intent extra must be put and read as a long, since getLongExtra
     * returns the -1 default if an int was stored.
     */
    private long industryId;
    private String industryName;

    public static void start(Activity activity, long industryId, String industryName) {
        Intent intent = new Intent(activity, IndustryDetailActivity.class);
        intent.putExtra(EXTRA_INDUSTRY_ID, industryId);
        intent.putExtra(EXTRA_INDUSTRY_NAME, industryName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_detail);
        Intent intent = getIntent();
        industryId = intent.getLongExtra(EXTRA_INDUSTRY_ID, -1);
        industryName = intent.getStringExtra(EXTRA_INDUSTRY_NAME);
        // A -1 id, which is also the default, or a null name rejects the launch. Only start() with
        // a non-null name and an id other than -1 gets past this check.
        if (industryId == -1 || industryName == null) {
            throw new IllegalArgumentException("IndustryDetailActivity.start()启动");
        }
    }

    @Override
    protected String getTitleText() {
        // The title is the industry name exactly as it was passed to start().
        return industryName;
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected IndustryDetailAdapter createAdapter() {
        return new IndustryDetailAdapter(this);
    }

    @Override
    protected IIndexRiseDetailListener.Stub createBinder() {
        return new IIndexRiseDetailListener.Stub() {
            @Override
            public void onIndexRiseDetail(IndexRiseDetail indexRiseDetail) throws RemoteException {
                // Each reply replaces the adapter's detail through setDetail, called from the
                // helper.postData callback.
                helper.postData(indexRiseDetail, (adapter, dataObject)
                        -> adapter.setDetail(dataObject));
            }
        };

    }

    final void requestIndustryDetail(IDomain service, int token, IDomainExceptionListener exceptionListener, IIndexRiseDetailListener.Stub detailListener, int begin, int limit, boolean stockListRefreshFlag) throws RemoteException {
        // Passes the paging offset, the industry id and the page size to the service's
        // subscription call.
        service.subscribeIndexRiseDetail(token, exceptionListener, detailListener, begin, industryId, limit);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IIndexRiseDetailListener.Stub> createDataListener() {
        return (service, token, exceptionListener, detailListener, begin, limit, isPull) ->
                requestIndustryDetail(service, token, exceptionListener, detailListener, begin, limit, isPull);
    }

}
