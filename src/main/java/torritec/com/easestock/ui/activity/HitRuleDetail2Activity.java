/*
 * Lists the stocks that hit one technical rule on one day, as a paged, auto-refreshing list titled
 * with that day. start packs the rule id and day into the launch Intent, and onCreate reads them
 * back into fields, rejecting a launch that lacks either. requestRules later sends both, with the
 * requested page and size, to IDomain.hitRulesStockList. Replies reach the Binder stub from
 * newListener, which posts them through the inherited helper to HitRuleDetailAdapter.setStockList.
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
import torritec.com.easestock.model.dto.HitRulesStockList;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHitRulesStockListListener;
import torritec.com.easestock.ui.adapter.HitRuleDetailAdapter;
import torritec.com.easestock.widget.ListAdapter;

public class HitRuleDetail2Activity extends DataListActivity {
    /**
     * Intent extra keys shared by start and onCreate; both sides must use the same keys for the
     * values to be found.
     */
    private static final String EXTRA_RULE_ID = "extra_rule_id";
    private static final String EXTRA_DAY = "extra_day";

    @Override
    protected Binder createBinder() {
        return newListener();
    }

    @Override
    protected ListAdapter createAdapter() {
        return newAdapter();
    }

    /**
     * Sets both extras that onCreate checks for; an Intent without them makes onCreate throw.
     */
    public static void start(Activity activity, int ruleId, String day) {
        Intent intent = new Intent(activity, HitRuleDetail2Activity.class);
        intent.putExtra(EXTRA_RULE_ID, ruleId);
        intent.putExtra(EXTRA_DAY, day);
        activity.startActivity(intent);
        Logger.debug("启动技术指标详情页面2, ruleId=%d, day=%s", ruleId, day);
    }

    private int ruleId;
    private String day;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hit_rule_detail2);
        Intent intent = getIntent();
        // -1 is the default when the extra is absent, so a caller passing ruleId -1 is rejected
        // the same as a missing one.
        ruleId = intent.getIntExtra(EXTRA_RULE_ID, -1);
        day = intent.getStringExtra(EXTRA_DAY);
        // Missing either value throws IllegalArgumentException, so the screen never runs with an
        // unset rule or day.
        if (ruleId == -1 || day == null) {
            throw new IllegalArgumentException("请用HitRuleDetail2Activity.start()启动");
        }
    }

    @Override
    protected String getTitleText() {
        // The title is the raw day string passed to start.
        return day;
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    protected HitRuleDetailAdapter newAdapter() {
        return new HitRuleDetailAdapter(this);
    }

    protected IHitRulesStockListListener.Stub newListener() {
        return new IHitRulesStockListListener.Stub() {
            @Override
            public void onHitRulesStockList(HitRulesStockList hitRulesStockList) throws RemoteException {
                helper.postData(hitRulesStockList, (adapter, data) -> ((HitRuleDetailAdapter) adapter).setStockList((HitRulesStockList) data));
            }
        };
    }

    /**
     * An instance method, unlike the static request helpers of the sell screens, because it reads
     * ruleId and day, which are only set once onCreate has run.
     */
    final void requestRules(IDomain domain, int requestId, IDomainExceptionListener exceptionListener, IHitRulesStockListListener.Stub listener, int startPage, int pageSize, boolean isUpDirection) throws RemoteException {
        domain.hitRulesStockList(requestId, exceptionListener, listener, startPage, ruleId, day, pageSize);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHitRulesStockListListener.Stub> createDataListener() {
        // Forwards every argument unchanged to requestRules, which adds the rule id and day from
        // this instance.
        return (domain, requestId, exceptionListener, listener, startPage, pageSize, isUpDirection) ->
                requestRules(domain, requestId, exceptionListener, listener, startPage, pageSize, isUpDirection);
    }
}
