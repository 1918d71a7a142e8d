package torritec.com.easestock.base;

/**
 * Callbacks BasePresenter drives; showError and onSessionExpired back its default error
 * action.
 */
public interface BaseView {
    void showMessage(String message);

    void showError(Throwable e);

    void setLoading(boolean show);

    void showErrorView(int resId);

    void navigateBack();

    void onSessionExpired();
}
