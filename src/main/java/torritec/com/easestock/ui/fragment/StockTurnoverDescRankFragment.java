/*
 * Shows a ranked stock list through DataListFragment, with the shared list layout, a
 * StockTurnoverRankAdapter, the turnover page title and an AIDL listener stub. The base class's
 * helper asks for pages through the data listener, which casts the given Binder to the stub from
 * createBinder and calls IDomain.subscribeRiseRankingList with a true flag. Listings that arrive
 * in onRiseRankingList go to helper.postData and reach the adapter only in the
 * OnDataArrivedListener callback. The code differs from StockTurnoverAscRankFragment only in that
 * flag.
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
import torritec.com.easestock.ui.adapter.StockTurnoverRankAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.ListAdapter;

public class StockTurnoverDescRankFragment extends DataListFragment {

    /**
     * Sets an empty Bundle so getArguments() does not return null; no value is stored in it.
     */
    public static StockTurnoverDescRankFragment newInstance() {
        Bundle args = new Bundle();
        StockTurnoverDescRankFragment fragment = new StockTurnoverDescRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, as Fragment.onCreateView requires a view that is not yet
        // attached; the container is used for layout params.
        return inflater.inflate(R.layout.layout_data_list, container, false);
    }

    @Override
    protected ListAdapter createAdapter() {
        return createRankAdapter();
    }

    @Override
    protected String getPageName() {
        return ResourceUtils.getString(R.string.title_stock_turnover_rank);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IRiseRankingListListener.Stub> createDataListener() {
        // Because the listener is raw, dataListener is typed Binder and must be cast; any binder
        // other than the createBinder stub fails with ClassCastException.
        return new DataListHelper.OnStartGetDataListener() {
            @Override
            public void requestData(IDomain domain, int requestId, IDomainExceptionListener exceptionListener, Binder dataListener, int index, int pageSize, boolean loadMore) throws RemoteException {
                requestRankList(domain, requestId, exceptionListener, (IRiseRankingListListener.Stub) dataListener, index, pageSize, loadMore);
            }
        };
    }

    @Override
    protected boolean isAutoRefresh() {
        // Returns true for the base class's auto-refresh hook, whose effect is defined in
        // DataListFragment.
        return true;
    }

    /**
     * The returned adapter must be a StockTurnoverRankAdapter or subclass, because onDataArrived
     * casts to that type.
     */
    protected StockTurnoverRankAdapter createRankAdapter() {
        return new StockTurnoverRankAdapter(getActivity());
    }

    protected IRiseRankingListListener.Stub createRankListener() {
        return new IRiseRankingListListener.Stub() {
            @Override
            public void onRiseRankingList(final RiseRankingList rankingList) throws RemoteException {
                // The listing goes to postData rather than straight to the adapter; the callback
                // then receives the adapter and this object as data.
                helper.postData(rankingList, new DataListHelper.OnDataArrivedListener() {
                    @Override
                    public void onDataArrived(ListAdapter adapter, Object data) {
                        ((StockTurnoverRankAdapter) adapter).setRankingList((RiseRankingList) data);
                    }
                });
            }
        };
    }

    static void requestRankList(IDomain domain, int requestId, IDomainExceptionListener exceptionListener, IRiseRankingListListener.Stub riseRankingListListener, int index, int pageSize, boolean loadMore) throws RemoteException {
        // Static, using only its arguments; the flag is true where the Asc variant passes false,
        // e.g. index 40, pageSize 20 gives subscribeRiseRankingList(requestId, exceptionListener,
        // listener, 40, true, 20).
        domain.subscribeRiseRankingList(requestId, exceptionListener, riseRankingListListener, index, true, pageSize);
    }

    @Override
    protected Binder createBinder() {
        return createRankListener();
    }
}
