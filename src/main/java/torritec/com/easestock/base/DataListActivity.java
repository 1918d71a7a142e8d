/*
 * Activity base that turns a few subclass hooks into a working paged list. After creation it shows
 * a loading dialog and builds a DataListHelper from the content view and dataSource, then passes
 * it the adapter, page size, start page, auto refresh flag, title and the binder and listener used
 * to fetch data. Each time the Activity resumes the helper reloads, so the list is refreshed after
 * returning to this screen.
 */
package torritec.com.easestock.base;

import android.os.Binder;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.widget.ListAdapter;
import torritec.com.easestock.widget.LoadingProgressDialog;

/**
 * 基于列表的Activity，继承该类只需要做很少的工作就可以显示列表
 */
public abstract class DataListActivity<B extends Binder, A extends ListAdapter> extends CommonTitleBarActivity {

    public static final int DEFAULT_PAGE_SIZE = 20;

    public DataListHelper<B, A> helper;

    @CallSuper
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LoadingProgressDialog.showProgress(this, null, true);
        // helper exists only from here on, so subclasses must not use it before calling
        // super.onPostCreate.
        helper = new DataListHelper<>(this, ActivityUtils.getContentView(this), dataSource);
        helper.setupList(createAdapter(),
                getPageSize(),
                getStartPage(),
                isAutoRefresh(),
                getTitleText(),
                createBinder(),
                createDataListener());
    }

    @CallSuper
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, including the first one right after onPostCreate.
        helper.reload();
    }

    /**
     * Number of items requested per page; 20 unless overridden.
     */
    protected int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    /**
     * Pages are numbered from 1 by default.
     */
    protected int getStartPage() {
        return 1;
    }

    /**
     * 控制是第一次到达此项目时，会不会自动刷新。默认为不自动刷新
     */
    protected boolean isAutoRefresh() {
        return false;
    }

    /**
     * 用于生成列表使用的Binder
     */
    protected abstract B createBinder();

    /**
     * 获得开始获取数据时的回调接口
     */
    protected abstract DataListHelper.OnStartGetDataListener<B> createDataListener();

    /**
     * 用于生成列表项的Adapter
     *
     * @return 列表项的Adapter
     */
    protected abstract A createAdapter();

}
