/*
 * Fills in the hooks of DataListFragment for a funds monitor list: the layout, the page title,
 * start page 0, the adapter, a Binder listener and a static request function. The request function
 * asks the domain for funds data and passes the stub as the callback. When the stub receives a
 * MarketMonitorFundsDto, it hands the dto to helper.postData with a lambda that gives it to the
 * adapter's setMonitorData.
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
import torritec.com.easestock.model.dto.MarketMonitorFundsDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMarketMonitorFundsListener;
import torritec.com.easestock.ui.adapter.FundsMonitorOverviewAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.ListAdapter;

/**
 * Funds monitor overview fragment.
 */
public class FundsMonitorOverviewFragment extends DataListFragment {

    /**
     * New instance funds monitor overview fragment.
     *
     * @return the funds monitor overview fragment
     */
    public static FundsMonitorOverviewFragment newInstance() {
        Bundle args = new Bundle();
        FundsMonitorOverviewFragment fragment = new FundsMonitorOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the framework
        // attaches it.
        return inflater.inflate(R.layout.fragment_funds_monitor_overview, container, false);
    }

    @Override
    protected int getStartPage() {
        // The list starts at page 0.
        return 0;
    }

    @Override
    protected String getPageName() {
        return ResourceUtils.getString(R.string.title_funds_monitor_overview);
    }

    @Override
    protected ListAdapter createAdapter() {
        // createAdapter goes through createFundsAdapter, so a subclass can override the typed
        // factory while the base class still gets a ListAdapter.
        return createFundsAdapter();
    }

    /**
     * Creates the funds monitor overview adapter.
     *
     * @return the funds monitor overview adapter
     */
    protected FundsMonitorOverviewAdapter createFundsAdapter() {
        // Needs an attached fragment, since getActivity supplies the adapter's context.
        return new FundsMonitorOverviewAdapter(getActivity());
    }

    @Override
    protected Binder createBinder() {
        // The AIDL stub is itself a Binder, so the funds listener is returned here as the
        // fragment's binder.
        return createFundsListener();
    }

    /**
     * Creates the listener that receives the funds monitor data.
     *
     * @return the funds monitor listener stub
     */
    protected IMarketMonitorFundsListener.Stub createFundsListener() {
        return new IMarketMonitorFundsListener.Stub() {
            @Override
            public void onMarketMonitorFunds(MarketMonitorFundsDto marketMonitorFunds) throws RemoteException {
                // Incoming AIDL calls run on a binder thread, so the dto goes through the helper
                // rather than straight to the adapter. The casts hold because createAdapter
                // returns a FundsMonitorOverviewAdapter and this listener only posts
                // MarketMonitorFundsDto.
                helper.postData(marketMonitorFunds, (adapter, data) ->
                        ((FundsMonitorOverviewAdapter) adapter).setMonitorData((MarketMonitorFundsDto) data));
            }
        };
    }

    /**
     * Its parameter list matches OnStartGetDataListener, so it can serve as a method reference. It
     * forwards requestId, exceptionListener, stub and type to domain.marketMonitorFunds, and any
     * RemoteException passes straight to the caller.
     */
    static void requestFundsData(IDomain domain, int requestId, IDomainExceptionListener exceptionListener,
                                         IMarketMonitorFundsListener.Stub stub, int type, int scope,
                                         boolean newRequest) throws RemoteException {
        domain.marketMonitorFunds(requestId, exceptionListener, stub, type);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IMarketMonitorFundsListener.Stub> createDataListener() {
        // Being a static method reference, the listener keeps no reference to this fragment
        // instance.
        return FundsMonitorOverviewFragment::requestFundsData;
    }
}
