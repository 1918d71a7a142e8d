/*
 * Keeps per-stock alarm rules as a JSON list of MyStockVO entries under my_stock_list_json in the
 * myStockList preferences, mirrored into a map keyed by stock id. Each stock's rules sit in its
 * entry as a nested JSON string. Both public methods reload the map from preferences first, so
 * every call replaces whatever an earlier call left in it. saveAlarmRules posts the rules to the
 * server and writes the whole map back only when the server returns code 0.
 */
package torritec.com.easestock.dao.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.VO.MyStockAlarmRulesVO;
import torritec.com.easestock.VO.MyStockVO;
import torritec.com.easestock.dao.UserStockDao;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.HttpUtil;

public class DefaultUserStockDao implements UserStockDao {

    private static final Logger LOG = LoggerFactory.f();

    private static final String PREFS_NAME = "myStockList";

    private Context context;
    private SharedPreferences prefs;
    private Map<String, MyStockAlarmRulesVO> alarmRulesByStock;
    private HttpUtils httpUtils;

    public DefaultUserStockDao(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void ensureHttpUtils() {
        if (null == httpUtils) {
            httpUtils = ApiHelper.getHttpUtils();
        }
    }

    /**
     * Rebuilds the map from scratch. A missing or empty alarmRules string becomes "{}", so each
     * stored stock maps to a rules object. Any parse error leaves an empty map rather than a
     * partly filled one.
     */
    private void loadFromPrefs() {
        try {
            String jsonStr = prefs.getString("my_stock_list_json", "[]");
            List<MyStockVO> stocks = JSON.parseArray(jsonStr, MyStockVO.class);
            alarmRulesByStock = new HashMap<String, MyStockAlarmRulesVO>();
            if (null != stocks && !stocks.isEmpty()) {
                for (MyStockVO stock : stocks) {
                    String stockId = stock.getStockId();
                    String alarmRulesStr = stock.getAlarmRules();
                    if (TextUtils.isEmpty(alarmRulesStr)) {
                        alarmRulesStr = "{}";
                    }
                    MyStockAlarmRulesVO alarmRules = JSON.parseObject(alarmRulesStr, MyStockAlarmRulesVO.class);
                    alarmRulesByStock.put(stockId, alarmRules);
                }
            }
        } catch (Exception e) {
            alarmRulesByStock = new HashMap<String, MyStockAlarmRulesVO>();
        }
    }

    /**
     * Rewrites the full list from the map, so entries are stored in HashMap iteration order, not
     * the order they were read in.
     */
    private void saveToPrefs() {
        List<MyStockVO> stocks = new ArrayList<MyStockVO>(alarmRulesByStock.size());
        for (String stockId : alarmRulesByStock.keySet()) {
            MyStockAlarmRulesVO alarmRules = alarmRulesByStock.get(stockId);
            MyStockVO _stockVO = new MyStockVO();
            _stockVO.setStockId(stockId);
            _stockVO.setAlarmRules(JSON.toJSONString(alarmRules));
            stocks.add(_stockVO);
        }
        prefs.edit().putString("my_stock_list_json", JSON.toJSONString(stocks)).apply();
    }

    @Override
    public MyStockAlarmRulesVO getAlarmRules(String stockId) {
        synchronized (this) {
            // Reloading on every read means a save made through another instance of this class is
            // seen at once, at the cost of parsing the whole list each call.
            loadFromPrefs();
            return alarmRulesByStock.get(stockId);
        }
    }

    @Override
    public boolean saveAlarmRules(String stockId, MyStockAlarmRulesVO alarmRules) {
        synchronized (this) {
            // Reloading before the put keeps every other stock's stored rules, because saveToPrefs
            // rewrites the entire list.
            loadFromPrefs();
            alarmRulesByStock.put(stockId, alarmRules);

            String jsonStr = JSON.toJSONString(alarmRules);

            ensureHttpUtils();

            RequestParams params = ApiHelper.baseParams();
            params.addBodyParameter("stockId", stockId);
            params.addBodyParameter("alarmRules", jsonStr);

            try {
                ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST,
                        "https://data.quotes.example/member/updateMyStockAlarm", params);
                String responseBody =
                        responseStream.readString();

                if (!TextUtils.isEmpty(responseBody)) {
                    int errCode = HttpUtil.getRetCode(responseBody);
                    if (0 == errCode) {
                        // Preferences are written only after the server accepts. On failure the
                        // stored rules stay as they were, and the in-memory put is discarded by
                        // the next call's reload.
                        saveToPrefs();

                        return true;
                    }
                }
            } catch (Exception e) {
                LOG.d(e);
            }

            LOG.e("storeUserStockReminderSettings failed");
            return false;
        }
    }

}
