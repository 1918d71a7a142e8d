/*
 * Dagger members injector for PresenterFragment that runs the BaseFragment injector before
 * assigning the presenter from its provider, in the same order as the activity injector.
 */
package torritec.com.easestock.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterFragment_MembersInjector<T extends BasePresenter>
        implements MembersInjector<PresenterFragment<T>> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<T> presenterProvider;

    public PresenterFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
                                            Provider<T> presenterProvider) {
                    // Assertions run only when enabled at runtime; otherwise a null argument is
                    // not rejected here.
                    assert baseInjector != null;
                    this.baseInjector = baseInjector;
                    assert presenterProvider != null;
                    this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PresenterFragment<T> instance) {

        // A null instance is rejected before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static <T extends BasePresenter> MembersInjector<PresenterFragment<T>> create(
            MembersInjector<BaseFragment> baseInjector, Provider<T> presenterProvider) {
        return new PresenterFragment_MembersInjector<T>(baseInjector, presenterProvider);
    }
}
