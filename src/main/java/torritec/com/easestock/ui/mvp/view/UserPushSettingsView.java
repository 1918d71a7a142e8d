/*
 * View contract for the push-settings screen: the presenter renders six switch states in one call,
 * reports errors, toggles progress, and closes it.
 */
package torritec.com.easestock.ui.mvp.view;

import torritec.com.easestock.ui.mvp.IView;

/**
 * 推送设置页视图接口
 */
public interface UserPushSettingsView extends IView {
    /** 渲染所有开关状态 */
    void renderSettings(boolean push, boolean notDisturb, boolean combination, boolean chatroom, boolean stock, boolean expertTopic);

    /** 显示错误信息 */
    void showError(String message);

    /** 显示或隐藏进度框 */
    void setProgressVisible(boolean visible, String message);
    void close();
}
