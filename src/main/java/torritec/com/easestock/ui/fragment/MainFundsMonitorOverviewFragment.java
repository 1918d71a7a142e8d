/*
 * Shows the market monitor overview list by filling in the hooks of DataListFragment: the adapter
 * to use, the Binder that receives results, the request to send, the page title and the first page
 * number. The base class's data listener calls requestData, which asks IDomain.marketMonitorHuge
 * for a page starting at an offset. The service replies through the IMarketMonitorHugeListener
 * stub from createMarketListener. That stub hands each MarketMonitorHugeDto to helper.postData,
 * which passes it to the overview adapter's loadMarketMonitor.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListFragment;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.model.dto.MarketMonitorHugeDto;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMarketMonitorHugeListener;
import torritec.com.easestock.ui.adapter.MainFundsMonitorOverviewAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.ListAdapter;

public class MainFundsMonitorOverviewFragment extends DataListFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_main_funds_monitor_overview, container, false);

        // Binding must happen after inflation, since the bound views are looked up inside
        // rootView.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    public static MainFundsMonitorOverviewFragment newInstance() {
        Bundle args = new Bundle();

        MainFundsMonitorOverviewFragment fragment = new MainFundsMonitorOverviewFragment();
        // An empty bundle is attached so that getArguments() returns a non-null Bundle.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected ListAdapter createAdapter() {
        return createOverviewAdapter();
    }

    @Override
    protected Binder createBinder() {
        return createMarketListener();
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IMarketMonitorHugeListener.Stub> createDataListener() {

        // This lambda adapts the base class's callback to the static requestData. The same
        // listener stub built by createBinder is passed through, so replies reach this fragment.
        return (domain, page, domainExceptionListener, listener, from, count, initial) ->
                requestData(domain, page, domainExceptionListener, listener, from, count, initial);
    }

    @Override
    protected String getPageName() {

        return ResourceUtils.getString(R.string.title_main_funds_monitor_overview);
    }

    @Override
    protected int getStartPage() {
        // Paging starts at page 0, and that value reaches requestData as page.
        return 0;
    }

    // //////////////////////////////////////////////////////////////////////////
    //
    // Adapter functions
    //
    // //////////////////////////////////////////////////////////////////////////
    protected MainFundsMonitorOverviewAdapter createOverviewAdapter() {

        return new MainFundsMonitorOverviewAdapter(getActivity());
    }

    // //////////////////////////////////////////////////////////////////////////
    //
    // Load data
    //
    // //////////////////////////////////////////////////////////////////////////
    static void requestData(IDomain domain, int page, IDomainExceptionListener domainExceptionListener, IMarketMonitorHugeListener.Stub listener, int from, int count, boolean isInitial) throws RemoteException {

        // Nothing is returned here; the result arrives later through listener.onMarketMonitorHuge.
        domain.marketMonitorHuge(page, domainExceptionListener, listener, from);

    }

    protected IMarketMonitorHugeListener.Stub createMarketListener() {

        // A Stub is a Binder, so createBinder can return this object directly.
        return new IMarketMonitorHugeListener.Stub() {
            @Override
            public void onMarketMonitorHuge(MarketMonitorHugeDto result) throws RemoteException {

                // The casts hold only while createAdapter returns the overview adapter and the
                // data posted is the result given here.
                helper.postData(result, (adapter, data) -> ((MainFundsMonitorOverviewAdapter)adapter).loadMarketMonitor((MarketMonitorHugeDto) data));
            }
        };
    }
}
