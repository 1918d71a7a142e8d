/*
 * Supplies StockPriceReminderPresenter objects to the injection graph. It keeps a members injector
 * and providers for the session DAO, auth domain, domain and schedulers. Every get() reads each
 * provider once, constructs a new presenter with those values and then applies the members
 * injector to it. Nothing is cached, so two get() calls give two separate presenters, each with
 * its own settingsMap state.
 */
package torritec.com.easestock.ui.activity.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;

public final class StockPriceReminderPresenter_Factory
        implements Factory<StockPriceReminderPresenter> {
    private final MembersInjector<StockPriceReminderPresenter> membersInjector;

    private final Provider<UserSessionDao> userSessionDaoProvider;

    private final Provider<AuthDomain> authDomainProvider;

    private final Provider<Domain> domainProvider;

    private final Provider<AppSchedulers> appSchedulersProvider;

    public StockPriceReminderPresenter_Factory(
            MembersInjector<StockPriceReminderPresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider,
            Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider,
            Provider<AppSchedulers> appSchedulersProvider) {
        // These null checks depend on assertions being enabled at run time. With them off, a null
        // argument is only noticed when get() first uses it.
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
    public StockPriceReminderPresenter get() {
        return createPresenter();
    }

    public StockPriceReminderPresenter createPresenter() {
        // The argument order matches the StockPriceReminderPresenter constructor: dao, authDomain,
        // domain, schedulers.
        StockPriceReminderPresenter instance =
                new StockPriceReminderPresenter(
                        userSessionDaoProvider.get(),
                        authDomainProvider.get(),
                        domainProvider.get(),
                        appSchedulersProvider.get());
        // Field and method injection happens only after the constructor returns, so the
        // presenter's constructor cannot see those members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Equivalent to calling the constructor directly with the same five arguments.
     */
    public static Factory<StockPriceReminderPresenter> create(
            MembersInjector<StockPriceReminderPresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider,
            Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider,
            Provider<AppSchedulers> appSchedulersProvider) {
        return new StockPriceReminderPresenter_Factory(
                membersInjector,
                userSessionDaoProvider,
                authDomainProvider,
                domainProvider,
                appSchedulersProvider);
    }
}
