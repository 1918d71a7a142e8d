/*
 * Keeps the recent stock searches as a JSON array in private SharedPreferences, plus an in-memory
 * copy loaded on first read. getHistory parses the stored string once and caches the list.
 * addHistory and deleteHistory edit that cached list and write it back through saveHistory, which
 * also makes the list it is given the new cache. Every method locks on the instance, so the cache
 * and the stored JSON change together.
 */
package torritec.com.easestock.dao.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import torritec.com.easestock.VO.HistoryStockVO;
import torritec.com.easestock.dao.StockSearchHistoryDao;

public class DefaultStockSearchHistoryDao implements StockSearchHistoryDao {

    private static final String PREFS_NAME = "stockSearchHistory";
    private static final String KEY_HISTORIES = "stock_search_histories";

    private SharedPreferences prefs;
    private List<HistoryStockVO> histories;

    public DefaultStockSearchHistoryDao(Context context) {
        super();

        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public List<HistoryStockVO> getHistory() {
        synchronized (this) {
            if (null == histories) {
                // The "[]" default makes a fresh install parse to an empty list. If parsing
                // throws, histories stays null and null is returned.
                String json = prefs.getString(KEY_HISTORIES, "[]");

                try {
                    histories = JSON.parseArray(json, HistoryStockVO.class);
                } catch (Exception e) {
                }
            }

            return histories;
        }
    }

    @Override
    public void addHistory(String id, String name) {
        synchronized (this) {
            if (null == histories) {
                getHistory();
            }

            HistoryStockVO vo = new HistoryStockVO(id, name);
            // contains relies on HistoryStockVO equality, and a duplicate leaves both the list and
            // storage untouched. A new entry at size 10 first drops index 0, so adding an eleventh
            // search to ten stored ones keeps entries two to eleven.
            if (!histories.contains(vo)) {
                if (histories.size() >= 10) {
                    histories.remove(0);
                }

                histories.add(vo);
                saveHistory(histories);
            }
        }
    }

    @Override
    public void deleteHistory(String id) {
        synchronized (this) {
            if (null == histories) {
                getHistory();
            }

            // Only the first entry with a matching id is removed. The list is saved even when
            // nothing matched.
            Iterator<HistoryStockVO> it = histories.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(it.next().id, id)) {
                    it.remove();

                    break;
                }
            }

            saveHistory(histories);
        }
    }

    @Override
    public void saveHistory(List<HistoryStockVO> histories) {
        synchronized (this) {
            String json = JSON.toJSONString(histories);
            prefs.edit().putString(KEY_HISTORIES, json).apply();

            this.histories = histories;
        }
    }

    @Override
    public void clearHistory() {
        synchronized (this) {
            // Stores an empty array, then drops the cache so the next read reloads a fresh list
            // instead of the immutable empty list, which add would reject.
            saveHistory(Collections.<HistoryStockVO>emptyList());
            histories = null;
        }
    }

}
