/*
 * Shows the market overview as a DataListFragment page. It supplies a StockMarketAdapter, a binder
 * listener that receives MarketDto objects and hands them to that adapter through the helper's
 * postData, and a data listener that starts the request on the domain service. The start page is
 * fixed at 0, and the page name comes from the market overview title string.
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
import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMarketListener;
import torritec.com.easestock.ui.adapter.StockMarketAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.ListAdapter;

public class StockMarketFragment extends DataListFragment {

    /**
     * createAdapter returns this adapter, which is what lets the listener below cast the helper's
     * adapter to StockMarketAdapter.
     */
    protected StockMarketAdapter createMarketAdapter() {
        return new StockMarketAdapter(getActivity());
    }

    /**
     * Creates the market listener that posts arriving market data to the adapter.
     */
    protected IMarketListener.Stub createMarketListener() {
        // Each onMarket call passes the data with a setter to postData instead of touching the
        // adapter itself; the setter casts both back to their concrete types.
        return new IMarketListener.Stub() {
            @Override
            public void onMarket(final MarketDto marketDto) throws RemoteException {
                StockMarketFragment.this.helper.postData(marketDto, (adapter, data) -> ((StockMarketAdapter) adapter).setMarketDto((MarketDto) data));
            }
        };
    }

    /**
     * Creates a new instance with empty arguments.
     *
     * @return an instance of StockMarketFragment
     */
    public static StockMarketFragment newInstance() {
        Bundle args = new Bundle();

        StockMarketFragment fragment = new StockMarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_market, container, false);
    }

    @Override
    protected int getStartPage() {
        return 0;
    }

    @Override
    protected String getPageName() {
        return ResourceUtils.getString(R.string.title_stock_market_overview);
    }

    /**
     * Static and in the parameter order of OnStartGetDataListener, so createDataListener can
     * forward its arguments unchanged to domainService.market.
     */
    static void requestMarketData(IDomain domainService, int transactionId, IDomainExceptionListener listener, IMarketListener.Stub marketListener, int startPage, int pageSize, boolean unregisterBinderFlag) throws RemoteException
    {
        domainService.market(transactionId, listener, marketListener, startPage, unregisterBinderFlag);
    }

    @Override
    protected ListAdapter createAdapter() {
        return this.createMarketAdapter();
    }

    @Override
    protected Binder createBinder() {
        return this.createMarketListener();
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IMarketListener.Stub> createDataListener() {
        // A lambda over the seven listener parameters that only forwards them to
        // requestMarketData.
        return (domainService,transactionId,listener,dataListener,startPage,pageSize,unregisterBinderFlag) ->
                requestMarketData(domainService,transactionId,listener,dataListener,startPage,pageSize,unregisterBinderFlag);
    }
}
