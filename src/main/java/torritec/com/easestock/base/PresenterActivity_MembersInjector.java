/*
 * Dagger members injector for PresenterActivity. It first runs the injector for the BaseActivity2
 * fields, then sets the presenter field from the provider, so base-class injection always happens
 * before the presenter is assigned.
 */
package torritec.com.easestock.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import torritec.com.easestock.base.base2.BaseActivity2;

public final class PresenterActivity_MembersInjector<T extends BasePresenter>
        implements MembersInjector<PresenterActivity<T>> {
    private final MembersInjector<BaseActivity2> baseInjector;
    private final Provider<T> presenterProvider;

    public PresenterActivity_MembersInjector(MembersInjector<BaseActivity2> baseInjector,
                                            Provider<T> presenterProvider) {
                    // These null checks are Java assertions and run only when assertions are
                    // enabled; otherwise a null argument surfaces later, in injectMembers.
                    assert baseInjector != null;
                    this.baseInjector = baseInjector;
                    assert presenterProvider != null;
                    this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PresenterActivity<T> instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // Each call asks the provider again, so whether activities share a presenter depends on
        // the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static <T extends BasePresenter> MembersInjector<PresenterActivity<T>> create(
            MembersInjector<BaseActivity2> baseInjector, Provider<T> presenterProvider) {
        return new PresenterActivity_MembersInjector<T>(baseInjector, presenterProvider);
    }
}
