package torritec.com.easestock.ui.mvp.view;

import torritec.com.easestock.VO.LoginMobileVO;

/**
 * 注册视图接口
 */
public interface RegisterView {
    /** 验证失败 */
    int INVALID_VALUE = -1;

    /** 显示加载进度 */
    void showLoading();
    /** 隐藏加载进度 */
    void hideLoading();
    /** 显示消息 */
    void showMessage(String message);
    /** 显示错误 */
    void showError(String error);
    /** 注册成功 */
    void onRegisterSuccess();
    /** 登录成功 */
    void onLoginSuccess(LoginMobileVO loginVO);
    /** 设置验证码按钮状态 */
    void setButtonEnabled(boolean enabled);
    /** 显示倒计时 */
    void showCountdown(long seconds, boolean autoHide);
}
