/*
 * Shows the stock rules hit on the sell side as a list, built on DataListFragment, which it
 * supplies with an adapter, a binder and a data-request listener through overrides. When data is
 * requested, requestHitRules subscribes to stock rules for the current tab and passes the
 * IStockRulesListener stub as the reply channel. Each StockRules object that arrives in onRules
 * goes to helper.postData. postData's callback then casts the adapter back to
 * HitRulesOverviewAdapter and sets the rules on it.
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
import torritec.com.easestock.model.dto.StockRules;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IStockRulesListener;
import torritec.com.easestock.ui.adapter.HitRulesOverviewAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.ListAdapter;

public class HitRulesSellFragment extends DataListFragment{

    @Override
    protected ListAdapter createAdapter() {
        return createOverviewAdapter();
    }

    @Override
    protected Binder createBinder() {
        return createListenerStub();
    }

    public static HitRulesSellFragment newInstance(){
        // The arguments bundle is empty; nothing is configured per instance.
        Bundle args = new Bundle();
        HitRulesSellFragment fragment = new HitRulesSellFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches a fragment's returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_hit_rules_sell, container, false);
    }

    @Override
    protected String getPageName() {
        return ResourceUtils.getString(R.string.title_hit_rules_sell);
    }

    @Override
    protected int getStartPage() {
        return 0;
    }

    protected HitRulesOverviewAdapter createOverviewAdapter() {
        return new HitRulesOverviewAdapter(getActivity(), false);
    }

    protected IStockRulesListener.Stub createListenerStub() {
        return new IStockRulesListener.Stub() {
            @Override
            public void onRules(StockRules rules) throws RemoteException {
                // Incoming AIDL calls normally run on a binder thread, so the rules are handed to
                // helper.postData instead of being applied to the adapter here.
                helper.postData(rules, new DataListHelper.OnDataArrivedListener() {
                    @Override
                    public void onDataArrived(ListAdapter adapter, Object data) {
                        // The cast holds because data is the rules object passed to postData just
                        // above.
                        StockRules stockRules = (StockRules) data;
                        ((HitRulesOverviewAdapter) adapter).setRules(stockRules);
                    }
                });
            }
        };
    }

    /**
     * Only domain, reqId, errorListener, listener and tabIndex reach subscribeStockRules; the stub
     * is passed so replies can come back through onRules.
     */
    static void requestHitRules(IDomain domain, int reqId, IDomainExceptionListener errorListener, IStockRulesListener.Stub listener, int tabIndex, int page, boolean isRefresh) throws RemoteException{
        domain.subscribeStockRules(reqId, errorListener, listener, tabIndex);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IStockRulesListener.Stub> createDataListener() {
        // Each data request from the helper is forwarded unchanged to the static requestHitRules.
        return new DataListHelper.OnStartGetDataListener<IStockRulesListener.Stub>(){
            @Override
            public void requestData(IDomain domain, int reqId, IDomainExceptionListener errorListener, IStockRulesListener.Stub listener, int tabIndex, int page, boolean isRefresh) throws RemoteException {
                requestHitRules(domain, reqId, errorListener, listener, tabIndex, page, isRefresh);
            }
        };
    }
}
