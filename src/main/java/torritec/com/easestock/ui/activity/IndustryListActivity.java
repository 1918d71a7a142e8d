/*
 * Shows the industry ranking list screen by filling in the DataListActivity hooks: a title,
 * auto-refresh, an IndustryListAdapter, an AIDL result stub and a data listener. The data listener
 * asks the IDomain service to subscribe to the index rise ranking list for one page and hands over
 * a result stub. Each ranking list that a stub created by createRiseRankingListener receives is
 * passed through helper.postData into the adapter. createIndustryListAdapter and
 * createRiseRankingListener are protected, so a subclass can swap the adapter or the stub.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.IndexRiseRankingList;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IIndexRiseRankingListListener;
import torritec.com.easestock.ui.adapter.IndustryListAdapter;
import torritec.com.easestock.widget.ListAdapter;

public class IndustryListActivity extends DataListActivity {

    /**
     * Launches this screen from an existing Activity with an explicit intent that carries no
     * extras, then logs the launch.
     */
    public static void start(Activity activityContext) {
        Intent intent = new Intent(activityContext, IndustryListActivity.class);
        activityContext.startActivity(intent);
        Logger.debug("启动行业板块列表页面");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_title_and_list);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_industry;
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected Binder createBinder() {
        return createRiseRankingListener();
    }

    @Override
    protected ListAdapter createAdapter() {
        return createIndustryListAdapter();
    }

    protected IndustryListAdapter createIndustryListAdapter() {
        return new IndustryListAdapter(this, 4);
    }

    protected IIndexRiseRankingListListener.Stub createRiseRankingListener() {
        return new IIndexRiseRankingListListener.Stub() {
            @Override
            public void onIndexRiseRankingList(IndexRiseRankingList info) throws RemoteException {
                // The cast to IndustryListAdapter holds only while createAdapter returns the
                // result of createIndustryListAdapter; a subclass that overrides createAdapter
                // with another adapter type would hit a ClassCastException here when data arrives.
                helper.postData(info, (adapter, data) -> {
                    ((IndustryListAdapter) adapter).setRankingList((IndexRiseRankingList) data);
                });
            }
        };
    }

    /**
     * Passes the request serial number, the exception listener, the result stub and the paging
     * values unchanged to IDomain.subscribeIndexRiseRankingList; a RemoteException from the
     * service call goes back to the caller.
     */
    static void requestRiseRanking(IDomain domain,
                                   int requestSN,
                                   IDomainExceptionListener exceptionListener,
                                   IIndexRiseRankingListListener.Stub resultCallback,
                                   int pageNumber,
                                   int pageSize,
                                   boolean isClearData) throws RemoteException {
        domain.subscribeIndexRiseRankingList(requestSN, exceptionListener, resultCallback, pageNumber, pageSize);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IIndexRiseRankingListListener.Stub> createDataListener() {
        // The lambda's parameters line up one to one with requestRiseRanking, so the subscription
        // logic stays in a single static method.
        return (domain, requestSN, exceptionListener, resultCallback, pageNumber, pageSize, isClearData) -> {
            requestRiseRanking(domain, requestSN, exceptionListener, resultCallback, pageNumber, pageSize, isClearData);
        };
    }
}
