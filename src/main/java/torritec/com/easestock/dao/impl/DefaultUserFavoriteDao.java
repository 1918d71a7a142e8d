/*
 * Talks synchronously to the quote server for a user's favorite stocks, combinations and themes.
 * Three getters fetch lists, and six add/remove methods post the given id wrappers as one JSON
 * string. Each call starts from ApiHelper.baseParams and blocks on httpUtils.sendSync. A non-empty
 * body with return code 0 counts as success; anything else, including an exception, yields null or
 * false after logging. Only removeFavoriteStocks also changes local state, pruning the removed ids
 * from the comma-separated list in the myStockList preferences.
 */
package torritec.com.easestock.dao.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.CombinationListAPPAPI;
import torritec.com.easestock.API.MyThemeListAPI;
import torritec.com.easestock.API.StockListAPI;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.StockListAPPVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.UserPortfolioIdWrapper;
import torritec.com.easestock.VO.UserStockIdWrapper;
import torritec.com.easestock.VO.UserThemeIdWrapper;
import torritec.com.easestock.dao.UserFavoriteDao;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.HttpUtil;

public class DefaultUserFavoriteDao implements UserFavoriteDao {

    private static final Logger LOG = LoggerFactory.f();

    private Context context;
    private HttpUtils httpUtils;

    public DefaultUserFavoriteDao(Context context) {
        this.context = context;
    }

    /**
     * The HttpUtils instance is fetched from ApiHelper on first use rather than in the
     * constructor, and every public method calls this before sending.
     */
    private void ensureHttpUtils() {
        if (null == httpUtils) {
            httpUtils = ApiHelper.getHttpUtils();
        }
    }

    @Override
    public List<StockListVO> getFavoriteStocks() {
        ensureHttpUtils();

        RequestParams params = ApiHelper.baseParams();
        // A page size of 1000 asks for the whole list in one request; there is no loop over
        // further pages.
        params.addBodyParameter("pageSize", "1000");

        try {
            // sendSync blocks the calling thread until the server answers or fails, so this
            // belongs off the UI thread.
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST,
                    "https://data.quotes.example/stockQuote/memberStockList", params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                // Only return code 0 reaches the parser. Any other code falls through to null, the
                // same result as a network error or empty body, so callers cannot tell these cases
                // apart.
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    StockListAPPVO api = StockListAPI.getAPIResult(responseBody);

                    return api.getStockList();
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return null;
    }

    @Override
    public boolean addFavoriteStocks(List<UserStockIdWrapper> wrappers) {
        ensureHttpUtils();

        String myStockList =
                com.alibaba.fastjson.JSON.toJSONString(wrappers);
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("myStockList", myStockList);
        LOG.b("myStockList:%s", myStockList);

        String url = "https://data.quotes.example/member/setMyStockOrder";
        LOG.b("url:%s", url);
        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    return true;
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return false;
    }

    /**
     * Rewrites the comma-separated id string stored under myStockList, keeping only ids absent
     * from wrappers. Ids are compared as text via String.valueOf, so stored "1,2,3" with a wrapper
     * for stock 2 becomes "1,3".
     */
    private void removeSyncedStocks(List<UserStockIdWrapper> wrappers) {
        SharedPreferences myStockListPrefs = context.getSharedPreferences("myStockList", Context.MODE_PRIVATE);
        String idsStr = myStockListPrefs.getString("myStockList", "");
        // An empty stored string splits into one empty element, which is appended as ",". The
        // trailing-comma trim below then turns it back into "".
        String[] ids = idsStr.split(",");

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i];
            boolean exists = false;
            for (UserStockIdWrapper wrapper : wrappers) {
                String stockId = String.valueOf(wrapper.stockId);
                if (stockId.equals(id)) {
                    exists = true;

                    break;
                }
            }

            if (!exists) {
                sb.append(id).append(',');
            }
        }

        // Removes the separator left after the last kept id. The index check covers the case where
        // every id was removed and the builder is empty.
        int index = sb.length() - 1;
        if (index >= 0 && sb.charAt(index) == ',') {
            sb.deleteCharAt(index);
        }
        myStockListPrefs.edit().putString("myStockList", sb.toString()).apply();
    }

    @Override
    public boolean removeFavoriteStocks(List<UserStockIdWrapper> wrappers) {
        ensureHttpUtils();

        String myStockList =
                com.alibaba.fastjson.JSON.toJSONString(wrappers);
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("myStockList", myStockList);
        LOG.b("myStockList:%s", myStockList);

        String url = "https://data.quotes.example/member/deleteMyStockBatch";
        LOG.b("url:%s", url);
        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    // The local list is pruned only after the server confirms, so a failed request
                    // leaves the stored ids unchanged.
                    removeSyncedStocks(wrappers);

                    return true;
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return false;
    }

    @Override
    public List<CombinationListVO> getFavoriteCombinations() {
        ensureHttpUtils();

        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("pageSize", "1000");

        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST,
                    "https://data.quotes.example/combination/memberCombinationList", params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    CombinationListAPPVO api = CombinationListAPPAPI.getAPIResult(responseBody);

                    return api.getCombinationList();
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return null;
    }

    @Override
    public boolean addFavoritePortfolios(List<UserPortfolioIdWrapper> wrappers) {
        ensureHttpUtils();

        String myCombinationList =
                com.alibaba.fastjson.JSON.toJSONString(wrappers);
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("myCombinationList", myCombinationList);
        LOG.b("myCombinationList:%s", myCombinationList);

        String url = "https://data.quotes.example/member/setFollowCombinationOrder";
        LOG.b("url:%s", url);
        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    return true;
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return false;
    }

    @Override
    public boolean removeFavoritePortfolios(List<UserPortfolioIdWrapper> wrappers) {
        ensureHttpUtils();

        String myCombinationList =
                com.alibaba.fastjson.JSON.toJSONString(wrappers);
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("myCombinationList", myCombinationList);
        LOG.b("myCombinationList:%s", myCombinationList);

        String url = "https://data.quotes.example/member/deleteFollowCombinationBatch";
        LOG.b("url:%s", url);
        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    return true;
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return false;
    }

    @Override
    public List<ThemeListVO> getFavoriteThemes() {
        ensureHttpUtils();

        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("pageSize", "1000");

        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST,
                    "https://data.quotes.example/theme/getThemeListByUserId", params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    // A 0 code returns whatever the parser yields; any exception it throws is
                    // caught below and turned into null.
                    List<ThemeListVO> themes = MyThemeListAPI.getAPIResult(responseBody);

                    return themes;
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return null;
    }

    @Override
    public boolean addFavoriteThemes(List<UserThemeIdWrapper> wrappers) {
        ensureHttpUtils();

        String myThemeList =
                com.alibaba.fastjson.JSON.toJSONString(wrappers);
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("myThemeList", myThemeList);
        LOG.b("myThemeList:%s", myThemeList);

        String url = "https://data.quotes.example/member/setFollowThemeOrder";
        LOG.b("url:%s", url);
        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    return true;
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return false;
    }

    @Override
    public boolean removeFavoriteThemes(List<UserThemeIdWrapper> wrappers) {
        ensureHttpUtils();

        String myThemeList =
                com.alibaba.fastjson.JSON.toJSONString(wrappers);
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("myThemeList", myThemeList);
        LOG.b("myThemeList:%s", myThemeList);

        String url = "https://data.quotes.example/member/deleteFollowThemeBatch";
        LOG.b("url:%s", url);
        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
            String responseBody =
                    responseStream.readString();

            LOG.b("responseBody:%s", responseBody);

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    return true;
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return false;

    }

}
