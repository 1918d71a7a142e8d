/*
 * Shows a ranking list page on DataListFragment with auto refresh turned on. It supplies a
 * StockPriceChangeRankAdapter, a binder listener that receives RiseRankingList objects and posts
 * them to that adapter's setRankingList through the helper, and a request that calls
 * riseRankingList on the domain service. Its page name is the down rank title string, and it
 * inflates the shared data list layout.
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
import torritec.com.easestock.ui.adapter.StockPriceChangeRankAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.ListAdapter;

public class StockPriceDownRankFragment extends DataListFragment {

    /**
     * Delegates to createRankAdapter; the listener's cast of the helper's adapter to
     * StockPriceChangeRankAdapter relies on this pairing.
     */
    @Override
    protected ListAdapter createAdapter() {
        return this.createRankAdapter();
    }

    @Override
    protected Binder createBinder() {
        return this.createRankListener();
    }

    public static StockPriceDownRankFragment newInstance() {
        Bundle args = new Bundle();
        StockPriceDownRankFragment fragment = new StockPriceDownRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_data_list, container, false);
    }

    @Override
    protected String getPageName() {
        return ResourceUtils.getString(R.string.title_stock_down_rank);
    }

    /**
     * Returns true so the base class treats this page as auto refreshing.
     */
    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    /**
     * Creates the adapter.
     *
     * @return the adapter
     */
    protected StockPriceChangeRankAdapter createRankAdapter() {
        return new StockPriceChangeRankAdapter(getActivity());
    }

    /**
     * Creates the listener that posts arriving ranking lists to the adapter.
     *
     * @return instance of IRiseRankingListListener.Stub
     */
    protected IRiseRankingListListener.Stub createRankListener() {
        // Each ranking list that arrives goes to postData together with a setter, rather than
        // being applied to the adapter here.
        return new IRiseRankingListListener.Stub() {
            @Override
            public void onRiseRankingList(final RiseRankingList rankList) throws RemoteException {
                StockPriceDownRankFragment.this.helper.postData(rankList, (adapter, data) -> ((StockPriceChangeRankAdapter) adapter).setRankingList((RiseRankingList) data));
            }
        };
    }

    /**
     * Its parameters follow OnStartGetDataListener so createDataListener can use a method
     * reference; it passes startPage, a fixed false and pageSize on to riseRankingList.
     */
    static void requestRankData(IDomain domainService, int transactionId, IDomainExceptionListener listener, IRiseRankingListListener.Stub riseListener, int startPage, int pageSize, boolean unregisterListenerFlag) throws RemoteException {
        domainService.riseRankingList(transactionId, listener, riseListener, startPage, false, pageSize);
    }

    /**
     * Return an instance of OnStartGetDataListener.
     *
     * @return the data listener
     */
    @Override
    protected DataListHelper.OnStartGetDataListener<IRiseRankingListListener.Stub> createDataListener() {
        return StockPriceDownRankFragment::requestRankData;
    }

}
