/*
 * Builds UserProfilePresenter instances for Dagger. get delegates to createInstance, which takes
 * one value from each of the four providers for the constructor and then runs the members injector
 * on the new object. create is a static shortcut for the constructor. Nothing is cached, so every
 * get call returns a fresh presenter.
 */
package torritec.com.easestock.ui.fragment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
    private final MembersInjector<UserProfilePresenter> membersInjector;
    private final Provider<UserSessionDao> userSessionDaoProvider;
    private final Provider<AuthDomain> authDomainProvider;
    private final Provider<Domain> domainProvider;
    private final Provider<AppSchedulers> schedulersProvider;

    public UserProfilePresenter_Factory(
            MembersInjector<UserProfilePresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider,
            Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider,
            Provider<AppSchedulers> schedulersProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails later, when get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userSessionDaoProvider != null;
        this.userSessionDaoProvider = userSessionDaoProvider;
        assert authDomainProvider != null;
        this.authDomainProvider = authDomainProvider;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public UserProfilePresenter get() {
        return createInstance();
    }

    /**
     * The provider order matches UserProfilePresenter's constructor: dao, auth domain, domain,
     * schedulers.
     */
    public UserProfilePresenter createInstance() {
        UserProfilePresenter instance =
                new UserProfilePresenter(
                        userSessionDaoProvider.get(),
                        authDomainProvider.get(),
                        domainProvider.get(),
                        schedulersProvider.get());
        // Members injection runs only after construction, so injected fields and methods are set
        // on an object whose constructor dependencies are already in place.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Same as calling the constructor, but the result is typed as the Factory interface.
     */
    public static Factory<UserProfilePresenter> create(
            MembersInjector<UserProfilePresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider,
            Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider,
            Provider<AppSchedulers> schedulersProvider) {
        return new UserProfilePresenter_Factory(
                membersInjector,
                userSessionDaoProvider,
                authDomainProvider,
                domainProvider,
                schedulersProvider);
    }
}
