/*
 * Drives a live keyword search: every edit of the text field either shows the guide (blank text)
 * or starts a search, and Enter does the same after hiding the keyboard. Each search cancels the
 * earlier request under one tag before subscribing, so only the latest answer fills the adapter.
 * showResult hands the adapter the three lists together with a header and a footer view per list;
 * footers open the full list of their type for the keyword last searched.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.SearchGlobalListAPPVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.ui.adapter.GlobalResearchAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

/**
 * 全局搜索: stocks, experts and topics matching the keyword, each section with a link to its full
 * list (GlobalSearchAllActivity). A blank keyword shows the guide, a search without results the
 * empty view.
 */
public class GlobalSearchActivity extends BaseActivity2 {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, GlobalSearchActivity.class));
    }


    /**
     * Tag under which search requests are subscribed and cancelled.
     */
    public static final String SEARCH_GLOBAL_TAG = "key_search_global";

    EditText mSearchEt;
    TextView mSearchCancel;
    LinearLayout noSearchContent;
    RecyclerView mRecyclerView;
    LinearLayout guide_ll;

    private GlobalResearchAdapter adapter;
    /**
     * Keyword of the latest search; it is given to the adapter and read by the section links when
     * they are clicked.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mSearchCancel = (TextView) findViewById(R.id.search_cancel);
        noSearchContent = (LinearLayout) findViewById(R.id.no_search_content);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        guide_ll = (LinearLayout) findViewById(R.id.guide);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GlobalResearchAdapter(MyAppContext.instance, this);
        mRecyclerView.setAdapter(adapter);
        mSearchCancel.setOnClickListener(v -> finish());
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text goes back to the guide instead of searching for nothing.
                if (StringUtil.isBlank(s.toString())) {
                    showGuide();
                } else {
                    search();
                }
            }
        });
        mSearchEt.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up event counts, so one press of Enter searches once; returning true
            // consumes the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                ActivityUtil.hideKeyboard(this);
                search();
                return true;
            }
            return false;
        });
        showGuide();
    }

    private void showGuide() {
        // Cancelling first keeps a late answer from reaching showResult and hiding the guide again
        // after the text was cleared.
        cancelRequest(SEARCH_GLOBAL_TAG);
        guide_ll.setVisibility(View.VISIBLE);
        noSearchContent.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * A blank keyword is passed on too, so the domain's own message is shown for it.
     */
    final void search() {
        keyword = mSearchEt.getText().toString().trim();
        cancelRequest(SEARCH_GLOBAL_TAG);
        subscribe(domain.searchGlobal(keyword), SEARCH_GLOBAL_TAG, this::showResult);
    }

    private void showResult(SearchGlobalListAPPVO result) {
        guide_ll.setVisibility(View.GONE);
        // The empty view appears only when all three lists are null or empty; one non-empty list
        // is enough to show the results.
        boolean empty = isEmpty(result.getStockList()) && isEmpty(result.getExpertList()) && isEmpty(result.getTopicList());
        noSearchContent.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.setKeyword(keyword);
        adapter.setStockList(result.getStockList());
        // searchType 0 makes a plain title; the footers pass 1 stocks, 2 experts, 3 topics. With 3
        // stocks and no experts, the stock header and footer are built and both expert views are
        // null.
        adapter.setStockHeaderView(sectionView(result.getStockList(), R.string.name_stock, 0));
        adapter.setStockFooterView(sectionView(result.getStockList(), R.string.search_more_stock, 1));
        adapter.setExpertList(result.getExpertList());
        adapter.setExpertHeaderView(sectionView(result.getExpertList(), R.string.search_expert, 0));
        adapter.setExpertFooterView(sectionView(result.getExpertList(), R.string.search_more_expert, 2));
        adapter.setTopics(result.getTopicList(), result.expertInfoMap);
        adapter.setTopicHeaderView(sectionView(result.getTopicList(), R.string.search_topic, 0));
        adapter.setTopicFooterView(sectionView(result.getTopicList(), R.string.search_more_topic, 3));
        adapter.notifyDataSetChanged();
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * A section title, or with searchType 1 to 3 a link to that type's full list; null for an
     * empty section.
     */
    private View sectionView(List<?> list, int textResId, final int searchType) {
        if (isEmpty(list)) {
            return null;
        }
        // Inflated against the RecyclerView without attaching it, so it gets the list's layout
        // params and the adapter decides where to add it.
        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_global_search_section, mRecyclerView, false);
        view.setText(textResId);
        if (searchType > 0) {
            // The lambda reads the keyword field at click time, so the link follows the latest
            // search, not the one that built the view.
            view.setOnClickListener(v -> GlobalSearchAllActivity.start(this, keyword, searchType));
        }
        return view;
    }
}
