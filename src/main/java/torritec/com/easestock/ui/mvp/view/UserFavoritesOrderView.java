package torritec.com.easestock.ui.mvp.view;

import java.util.List;

import torritec.com.easestock.ui.mvp.IView;

/**
 * 收藏夹排序页视图接口
 */
public interface UserFavoritesOrderView extends IView {
    /** 顺序改变回调 */
    void onOrderChanged(int fromPosition, int toPosition);
    /** 显示已选数量 */
    void showCheckedCount(int checkedCount);
    /** 显示或隐藏删除确认框 */
    void setDeleteDialogVisible(boolean visible, String message);
    /** 带结果关闭页面 */
    void finishWithResult(boolean success);
    /** 设置全选按钮文字 */
    void setSelectAllLabel(boolean selectAll);
    /** 显示收藏夹列表 */
    void showFavorites(List<Object> data);

    /** 显示或隐藏进度框 */
    void setProgressVisible(boolean visible, String message);

    /** 显示错误信息 */
    void showError(String message);

    /** 刷新列表 */
    void refreshList();
}
