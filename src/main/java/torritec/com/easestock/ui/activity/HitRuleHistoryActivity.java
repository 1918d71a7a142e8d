/*
 * Lists the history of one technical-indicator rule, opened from HitRuleDetailActivity with the
 * rule id and name. The base DataListActivity calls the data listener, which asks the IDomain
 * service for a page of history through requestHitRules. The service replies to the binder, and
 * helper.postData passes the result to the adapter's setHistoryList.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import torritec.com.easestock.R;
import torritec.com.easestock.base.DataListActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HitRulesHistory;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHitRulesHistoryListener;
import torritec.com.easestock.ui.adapter.HitRuleHistoryAdapter;
import torritec.com.easestock.utils.ResourceUtils;

/**
 * [该页面] 技术指标历史
 */
public class HitRuleHistoryActivity extends DataListActivity<IHitRulesHistoryListener.Stub, HitRuleHistoryAdapter> {

    private static final String EXTRA_RULE_ID = "extra_rule_id";
    private static final String EXTRA_RULE_NAME = "extra_rule_name";
    private int ruleId;
    private String ruleName;

    /**
     * The extra keys must match those read in onCreate, because any other launch path fails there.
     */
    public static void start(Activity context, int ruleId, String ruleName) {
        Intent intent = new Intent(context, HitRuleHistoryActivity.class);
        intent.putExtra(EXTRA_RULE_ID, ruleId);
        intent.putExtra(EXTRA_RULE_NAME, ruleName);
        context.startActivity(intent);
        Logger.debug("启动技术指标历史页面, ruleId=%d, ruleName=%s", ruleId, ruleName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_title_and_list);
        ruleId = getIntent().getIntExtra(EXTRA_RULE_ID, -1);
        ruleName = getIntent().getStringExtra(EXTRA_RULE_NAME);
        // -1 is the default from getIntExtra, so a missing rule id is rejected along with a
        // missing name, and a real id of -1 would be rejected too.
        if (ruleId == -1 || ruleName == null) {
            throw new IllegalArgumentException("请用HitRuleHistoryActivity.start()启动");
        }
    }

    @Override
    protected String getTitleText() {
        // Builds the title by formatting the title_common_history string resource with the rule
        // name.
        return ResourceUtils.formatString(R.string.title_common_history, ruleName);
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected HitRuleHistoryAdapter createAdapter() {
        // The adapter is given the rule id as well as the context.
        return new HitRuleHistoryAdapter(this, ruleId);
    }

    @Override
    protected IHitRulesHistoryListener.Stub createBinder() {
        return new IHitRulesHistoryListener.Stub() {
            @Override
            public void onHitRulesHistory(final HitRulesHistory history) throws RemoteException {
                // Hands each history reply to helper.postData, whose callback gives the adapter
                // the whole HitRulesHistory object.
                helper.postData(history, (adapter, dataObject)
                        -> adapter.setHistoryList(dataObject));
            }
        };
    }

    final void requestHitRules(IDomain service, int token, IDomainExceptionListener exceptionListener, IHitRulesHistoryListener.Stub listListener, int begin, int limit, boolean isPull) throws RemoteException {
        // Requests one page of history, where begin is the offset, limit is the page size and
        // ruleId selects the rule.
        service.hitRulesHistory(token, exceptionListener, listListener, begin, ruleId, limit);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHitRulesHistoryListener.Stub> createDataListener() {
        return (service, token, exceptionListener, dataListener, begin, limit, isPull)
                -> requestHitRules(service, token, exceptionListener, dataListener, begin, limit, isPull);
    }


}
