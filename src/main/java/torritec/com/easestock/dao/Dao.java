/*
 * Keeps the user's stock code list in private SharedPreferences as one comma-joined string under a
 * single key. Every change reads the whole set, edits it in memory and writes it back. Codes
 * therefore stay unique and sorted in TreeSet's natural string order.
 */
package torritec.com.easestock.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import torritec.com.easestock.util.StringUtil;

/**
 * 核心层Dao 用以提供对各种底层数据操作
 */
public class Dao {

    public static final String PREF_NAME = "myStockList";

    public static final String KEY_STOCK_LIST = "myStockList";

    private Context context;

    public Dao(Context context) {
        this.context = context;
    }

    public Set<String> getStockCodes() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(KEY_STOCK_LIST, null);
        Set<String> codes;
        // A null or empty stored value gives an empty set rather than null, so callers can add to
        // the result directly.
        if (StringUtil.isNullOrEmpty(data)) {
            codes = new TreeSet<>();
        } else {
            String[] codeArray = data.split(",");
            codes = new TreeSet<>();
            Collections.addAll(codes, codeArray);
        }
        return codes;
    }

    public void saveStocks(Set<String> codes) {
        // A set from getStockCodes such as {"000001","600000"} is stored as "000001,600000"; an
        // empty set stores "", which reads back as an empty set.
        String data = TextUtils.join(",", codes);
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_STOCK_LIST, data).apply();
    }

    public void addStock(String code) {
        Set<String> codes = getStockCodes();
        codes.add(code);
        saveStocks(codes);
    }

    /**
     * Codes not in the list are ignored, and the list is written back even when nothing was
     * removed.
     */
    public void removeStocks(String... codes) {
        Set<String> codeList = getStockCodes();
        for (String code : codes) {
            codeList.remove(code);
        }
        saveStocks(codeList);
    }

    /**
     * Removes every key in the file, not just the list key.
     */
    public void clearStocks() {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

}
