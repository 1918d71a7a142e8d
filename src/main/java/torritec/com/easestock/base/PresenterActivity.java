/*
 * Base activity that gets its presenter from the application's dependency graph, attaches itself
 * as the presenter's view and forwards lifecycle events to it. It shows loading, errors and
 * messages with a progress dialog and toasts. The presenter is usable only after onCreate has run
 * the injection, since attachView, restoreState, unsubscribeAll and saveState all dereference it.
 */
package torritec.com.easestock.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import javax.inject.Inject;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.ioc.component.PresenterInjectionComponent;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.util.ReflectionUtils;
import torritec.com.easestock.widget.ProgressDialog;

public class PresenterActivity<T extends BasePresenter> extends BaseActivity2 implements BaseView {

    @Inject
    public T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PresenterInjectionComponent injectionComponent = getPresenterInjectionComponent();
        Class cls = injectionComponent.getClass();
        // Calls inject on the component by reflection, passing this activity and null for the
        // parameter-types argument; the next line reads the presenter field, so injection has to
        // fill it first.
        ReflectionUtils.invokeMethod(cls, injectionComponent,
                "inject", null, new Object[]{this});
        presenter.attachView(this);
        // Saved state is handed back only on recreation, and only after the view is attached.
        if (savedInstanceState != null)
            presenter.restoreState(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels every presenter subscription; nothing in this class subscribes again on
        // resume.
        presenter.unsubscribeAll();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    protected PresenterInjectionComponent getPresenterInjectionComponent() {
        return ((MyAppContext) getApplication()).getAppComponent().getPresenterInjectionComponent();
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity through navigateBack; super.onBackPressed is not
        // called.
        navigateBack();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if(isLoading){
            ProgressDialog.show(this, null, true);
        }
        else {
            ProgressDialog.dismiss(this);
        }
    }

    @Override
    public void showErrorView(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showError(Throwable cause) {
        Toast.makeText(this, cause.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSessionExpired() {
        // Opens the quick-login screen on top of this one without finishing this activity.
        startActivity(new Intent(this, QuickLoginActivity.class));
    }

    @Override
    public void navigateBack() {
        finish();
    }
}
