/*
 * Marker interface with no methods; it bounds what a Presenter can attach.
 */
package torritec.com.easestock.ui.mvp;

public interface IView {
}
