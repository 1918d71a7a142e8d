package torritec.com.easestock.ui.mvp.view;

import java.util.List;

import torritec.com.easestock.ui.mvp.IView;

/**
 * 收藏夹排序页视图接口
 */
public interface UserFavoritesOrderView extends IView {
    /** 顺序改变回调 */
    void onOrderChanged(int fromPosition, int toPosition);
    /** 删除后的列表移除回调 */
    void onItemRemoved(int position);
    /** 删除结果回调 */
    void onDeleteResult(boolean success, String message);
    /** 显示刷新状态 */
    void setRefreshing(boolean refreshing);
    /** 显示加载更多状态 */
    void setLoadingMore(boolean loading);
    /** 显示收藏夹列表 */
    void showFavorites(List<Object> data);

    /** 提交保存结果回调 */
    void onOrderResult(boolean success, String message);

    /** 显示错误信息 */
    void showError(String message);

    /**
     * Called with no arguments, unlike onOrderResult, which also carries the success flag and a
     * message.
     */
    void hideLoading();
}
