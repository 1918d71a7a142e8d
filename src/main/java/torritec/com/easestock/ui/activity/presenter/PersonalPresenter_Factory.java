/*
 * Builds PersonalPresenter instances for dependency injection from four providers and a members
 * injector. Each get() call constructs a fresh presenter and passes one value from every provider
 * into the constructor. It then lets the members injector fill the injected fields and methods on
 * the new object before returning it. Nothing is cached, so two calls give two separate
 * presenters. The static create method is only a shortcut for the constructor.
 */
package torritec.com.easestock.ui.activity.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
    private final MembersInjector<PersonalPresenter> membersInjector;

    private final Provider<UserSessionDao> userSessionDaoProvider;

    private final Provider<AuthDomain> authDomainProvider;

    private final Provider<Domain> domainProvider;

    private final Provider<AppSchedulers> appSchedulersProvider;

    public PersonalPresenter_Factory(
            MembersInjector<PersonalPresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider,
            Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider,
            Provider<AppSchedulers> appSchedulersProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null argument is
        // stored and fails with NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userSessionDaoProvider != null;
        this.userSessionDaoProvider = userSessionDaoProvider;
        assert authDomainProvider != null;
        this.authDomainProvider = authDomainProvider;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert appSchedulersProvider != null;
        this.appSchedulersProvider = appSchedulersProvider;
    }

    @Override
    public PersonalPresenter get() {
        return createPresenter();
    }

    public PersonalPresenter createPresenter() {
        // Provider values must stay in the order of the PersonalPresenter constructor parameters:
        // dao, auth domain, domain, schedulers.
        PersonalPresenter instance = new PersonalPresenter(
                userSessionDaoProvider.get(),
                authDomainProvider.get(),
                domainProvider.get(),
                appSchedulersProvider.get());
        // Runs after construction, so nothing it injects is set yet while the PersonalPresenter
        // constructor and its super constructor run.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PersonalPresenter> create(
            MembersInjector<PersonalPresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider,
            Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider,
            Provider<AppSchedulers> appSchedulersProvider) {
        return new PersonalPresenter_Factory(
                membersInjector,
                userSessionDaoProvider,
                authDomainProvider,
                domainProvider,
                appSchedulersProvider);
    }
}
