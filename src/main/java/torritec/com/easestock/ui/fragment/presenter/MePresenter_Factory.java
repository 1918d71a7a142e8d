/*
 * Dagger factory that builds a new MePresenter on every get call. It takes one value from each of
 * the four providers for the constructor, then runs the members injector on the finished object.
 * Nothing is cached, so two get calls yield two separate presenters, each with fresh provider
 * lookups.
 */
package torritec.com.easestock.ui.fragment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;

public final class MePresenter_Factory implements Factory<MePresenter> {
    private final MembersInjector<MePresenter> membersInjector;
    private final Provider<UserSessionDao> userSessionDaoProvider;
    private final Provider<AuthDomain> authDomainProvider;
    private final Provider<Domain> domainProvider;
    private final Provider<AppSchedulers> schedulersProvider;

    @Override
    public MePresenter get() {
        return createPresenter();
    }

    /**
     * The assert lines reject a null argument only when Java assertions are enabled; the
     * references are kept for createPresenter.
     */
    public MePresenter_Factory(MembersInjector<MePresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider, Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider, Provider<AppSchedulers> schedulersProvider) {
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

    public MePresenter createPresenter() {
        MePresenter presenter = new MePresenter(userSessionDaoProvider.get(),
                authDomainProvider.get(), domainProvider.get(), schedulersProvider.get());
        // Member injection runs after the constructor, so injected fields or methods are not yet
        // set while the constructor runs.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static entry point that wraps the given providers in a new factory without querying any of
     * them; they are first used at get.
     */
    public static Factory<MePresenter> create(MembersInjector<MePresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider, Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider, Provider<AppSchedulers> schedulersProvider) {
        return new MePresenter_Factory(membersInjector, userSessionDaoProvider, authDomainProvider,
                domainProvider, schedulersProvider);
    }
}
