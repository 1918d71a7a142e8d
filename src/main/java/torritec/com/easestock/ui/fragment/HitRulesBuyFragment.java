/*
 * Fills in the hooks of DataListFragment for a list of stock rules: the layout, the page title,
 * start page 0, the adapter, a Binder listener and a static request function. The request function
 * asks the domain for the rules and passes the stub as the callback. When the stub receives a
 * StockRules, it hands the rules to helper.postData with a lambda that gives them to the adapter's
 * setRules.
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

/**
 * 命中规则的买入列表
 */
public class HitRulesBuyFragment extends DataListFragment {

    /**
     * New instance rules buy fragment.
     *
     * @return the rules buy fragment
     */
    public static HitRulesBuyFragment newInstance() {
        Bundle args = new Bundle();
        HitRulesBuyFragment fragment = new HitRulesBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the framework
        // attaches it.
        return inflater.inflate(R.layout.fragment_hit_rules_buy, container, false);
    }

    @Override
    protected String getPageName() {
        return ResourceUtils.getString(R.string.title_hit_rules_buy);
    }

    @Override
    protected int getStartPage() {
        // The list starts at page 0.
        return 0;
    }

    @Override
    protected ListAdapter createAdapter() {
        // createAdapter goes through createRulesAdapter, so a subclass can override the typed
        // factory while the base class still gets a ListAdapter.
        return createRulesAdapter();
    }

    /**
     * Creates the hit rules overview adapter.
     *
     * @return the hit rules overview adapter
     */
    protected HitRulesOverviewAdapter createRulesAdapter() {
        // Needs an attached fragment, since getActivity supplies the adapter's context; the second
        // argument is passed as true.
        return new HitRulesOverviewAdapter(getActivity(), true);
    }

    @Override
    protected Binder createBinder() {
        // The AIDL stub is itself a Binder, so the rules listener is returned here as the
        // fragment's binder.
        return createRulesListener();
    }

    /**
     * Creates the listener that receives the stock rules.
     *
     * @return the stock rules listener stub
     */
    protected IStockRulesListener.Stub createRulesListener() {
        return new IStockRulesListener.Stub() {
            @Override
            public void onRules(StockRules rules) throws RemoteException {
                // Incoming AIDL calls run on a binder thread, so the rules go through the helper
                // rather than straight to the adapter. The casts hold because createAdapter
                // returns a HitRulesOverviewAdapter and this listener only posts StockRules.
                helper.postData(rules, (adapter, data) ->
                        ((HitRulesOverviewAdapter) adapter).setRules((StockRules) data));
            }
        };
    }

    /**
     * Its parameter list matches OnStartGetDataListener, so it can serve as a method reference. It
     * forwards requestId, exceptionListener, stub and type to domain.stockRules, and any
     * RemoteException passes straight to the caller.
     */
    static void requestRulesData(IDomain domain, int requestId, IDomainExceptionListener exceptionListener,
                                         IStockRulesListener.Stub stub, int type, int scope,
                                         boolean newRequest) throws RemoteException {
        domain.stockRules(requestId, exceptionListener, stub, type);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IStockRulesListener.Stub> createDataListener() {
        // Being a static method reference, the listener keeps no reference to this fragment
        // instance.
        return HitRulesBuyFragment::requestRulesData;
    }
}
