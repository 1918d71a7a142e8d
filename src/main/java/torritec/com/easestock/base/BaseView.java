package torritec.com.easestock.base;

/**
 * Callbacks BasePresenter drives; showError and onUserSessionExpired back its default error
 * action.
 */
public interface BaseView {
    void showMessage(String message);

    void showError(Throwable e);

    void showLoading(boolean show);

    void setShowMode(int showMode);

    void showContent();

    void onUserSessionExpired();
}
