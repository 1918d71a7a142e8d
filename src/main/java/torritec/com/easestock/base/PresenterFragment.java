/*
 * Base fragment counterpart of PresenterActivity. It injects and attaches its presenter once the
 * view exists, cancels presenter subscriptions when the fragment is hidden, and shows loading,
 * errors and messages against the host activity.
 */
package torritec.com.easestock.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.ioc.component.PresenterInjectionComponent;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.util.ReflectionUtils;
import torritec.com.easestock.widget.ProgressDialog;

public class PresenterFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    @Inject
    protected T presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs in onViewCreated, so it repeats each time the fragment's view is
        // recreated; this class does not set the presenter before the first view exists.
        PresenterInjectionComponent injectionComponent = getPresenterInjectionComponent();
        Class cls = injectionComponent.getClass();
        ReflectionUtils.invokeMethod(cls, injectionComponent,
                "inject", null, new Object[] { this });
        presenter.attachView(this);
        if (savedInstanceState != null)
            presenter.restoreState(savedInstanceState);
    }

    @Override
    @CallSuper
    protected void onFragmentHide() {
        presenter.unsubscribeAll();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    protected PresenterInjectionComponent getPresenterInjectionComponent() {
        return ((MyAppContext) getActivity().getApplication()).getAppComponent().getPresenterInjectionComponent();
    }

    /**
     * Does nothing, unlike PresenterActivity, which finishes; a presenter asking to go back from a
     * fragment has no effect unless a subclass overrides this.
     */
    @Override
    public void navigateBack() {

    }


    @Override
    public void setLoading(boolean isLoading) {
        if(isLoading){
            // All feedback here goes through the host activity from getActivity, so these calls
            // need the fragment to be attached.
            ProgressDialog.show(getActivity(), null, true);
        }
        else {
            ProgressDialog.dismiss(getActivity());
        }

    }

    @Override
    public void showErrorView(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable cause) {
        Toast.makeText(getActivity(), cause.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSessionExpired() {
        startActivity(new Intent(getActivity(), QuickLoginActivity.class));
    }
}
