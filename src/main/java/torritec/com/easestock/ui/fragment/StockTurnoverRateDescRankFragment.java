/*
 * Supplies a turnover-rate ranking list page to the DataListFragment base class, which gets its
 * adapter, Binder and data-request callback through the overrides here. When the service calls
 * onRiseRankingList on the Binder stub, the list goes to helper.postData with a callback that
 * stores it in the adapter. Each data request is forwarded to requestRiseRanking, which calls the
 * IDomain with the same request id, listeners and page number.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListFragment;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.model.dto.RiseRankingList;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IRiseRankingListListener;
import torritec.com.easestock.ui.adapter.StockTurnoverRateRankAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.ListAdapter;

public class StockTurnoverRateDescRankFragment extends DataListFragment {

    @Override
    protected ListAdapter createAdapter() {
        return createRankAdapter();
    }

    @Override
    protected Binder createBinder() {
        return createRankingListener();
    }

    /**
     * The Bundle is empty, but setting it means getArguments returns a Bundle, not null.
     */
    public static StockTurnoverRateDescRankFragment newInstance() {
        Bundle args = new Bundle();
        StockTurnoverRateDescRankFragment fragment = new StockTurnoverRateDescRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_data_list, container, false);
    }

    @Override
    protected String getPageName() {
        return ResourceUtils.getString(R.string.title_stock_turnover_rate_rank);
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    /**
     * createAdapter and createBinder delegate to these protected factories, which return narrower
     * types that subclasses can replace.
     */
    protected StockTurnoverRateRankAdapter createRankAdapter() {
        return new StockTurnoverRateRankAdapter(getActivity());
    }

    protected IRiseRankingListListener.Stub createRankingListener() {
        return new IRiseRankingListListener.Stub() {
            @Override
            public void onRiseRankingList(RiseRankingList list) throws RemoteException {
                // Both casts rely on createRankAdapter returning a StockTurnoverRateRankAdapter
                // and on t being the posted RiseRankingList; a subclass adapter of another type
                // would throw ClassCastException here.
                helper.postData(list, ((adapter, t) -> {
                    ((StockTurnoverRateRankAdapter) adapter).setRankingList(((RiseRankingList) t));
                }));
            }
        };
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IRiseRankingListListener.Stub> createDataListener() {
        // The lambda's parameter order must match OnStartGetDataListener; shouldClear is accepted
        // and forwarded but not used by requestRiseRanking.
        return ((domain, requestId, listener, subscriber,type, pageNum, shouldClear) -> {
            requestRiseRanking(domain, requestId, listener, (subscriber), type,pageNum, shouldClear);
        });
    }

    // The descending ranking is always requested with the flag set, regardless of shouldClear
    static void requestRiseRanking(IDomain domain, int requestId, IDomainExceptionListener listener, IRiseRankingListListener.Stub subcriber, int type,int pageNum, boolean shouldClear) throws RemoteException {
        // requestId, the exception listener and the subscriber stub are passed through unchanged,
        // with pageNum choosing the page.
        domain.unsubscribeRiseRankingList(requestId, listener, subcriber,type, true, pageNum);
    }

}
