/*
 * Fragment counterpart of DataListActivity: once its view exists it shows a loading dialog and
 * creates a DataListHelper with the same set of hooks, using the page name as the list title.
 * Loading is split across page events: onPageInit connects the helper and onPageEnter loads the
 * first page, both of which need the helper built in onViewCreated. The host Activity must be a
 * BaseActivity because of the cast when the helper is built.
 */
package torritec.com.easestock.base;

import android.os.Binder;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import torritec.com.easestock.widget.ListAdapter;
import torritec.com.easestock.widget.LoadingProgressDialog;

public abstract class DataListFragment<B extends Binder, A extends ListAdapter> extends BaseFragment {

    public static final int DEFAULT_PAGE_SIZE = 20;

    public DataListHelper<B, A> helper;

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 显示加载的遮罩
        LoadingProgressDialog.showProgress(getActivity(), null, true);
        // The cast fails with a ClassCastException if the hosting Activity is not a BaseActivity.
        helper = new DataListHelper<>((BaseActivity) getActivity(), view, dataSource);
        helper.setupList(createAdapter(),
                getPageSize(),
                getStartPage(),
                isAutoRefresh(),
                getPageName(),
                createBinder(),
                createDataListener());
    }

    @CallSuper
    @Override
    protected void onPageInit() {
        Logger.debug("初始化%s页面", getPageName());
        // Needs helper from onViewCreated, so this page event must come after the view exists.
        helper.connect();
    }

    @CallSuper
    @Override
    protected void onPageEnter() {
        Logger.debug("跳转到%s页面", getPageName());
        // Each entry into the page reloads from the first page, not only the first entry.
        helper.loadFirstPage();
    }

    protected int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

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
     * 用于生成页面的名字
     */
    protected abstract String getPageName();

    /**
     * 用于生成列表项的Adapter
     *
     * @return 列表项的Adapter
     */
    protected abstract A createAdapter();

    /**
     * 用于生成列表使用的Binder
     */
    protected abstract B createBinder();

    /**
     * 获得开始获取数据时的回调接口
     */
    protected abstract DataListHelper.OnStartGetDataListener<B> createDataListener();
}
