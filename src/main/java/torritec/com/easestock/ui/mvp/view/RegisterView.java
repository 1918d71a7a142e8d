package torritec.com.easestock.ui.mvp.view;

import torritec.com.easestock.VO.LoginMobileVO;

/**
 * 注册视图接口
 */
public interface RegisterView {
    /** 验证失败 */
    int INVALID_VALUE = -1;

    /** 显示注册成功提示 */
    void showRegisterSuccess();
    /** 关闭页面 */
    void close();
    /** 打开注册完成页 */
    void openRegisterFinish(String nickname);
    /** 显示错误 */
    void showError(String error);
    /** 打开快速登录页 */
    void openQuickLogin();
    /** 显示奖励弹窗 */
    void showRewardPopup(LoginMobileVO loginVO);
    /** 显示或隐藏进度框 */
    void setProgressVisible(boolean visible);
    /** 显示倒计时 */
    void showCountdown(long seconds, boolean autoHide);
}
