/*
 * Presenter lifecycle over an IView type; nothing here enforces a call order.
 */
package torritec.com.easestock.ui.mvp;

public interface Presenter<T extends IView>{

    void start();

    void attachView(T view);

    void detachView();

    void destroy();
}
