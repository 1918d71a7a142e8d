/*
 * Dagger factory whose get builds a new MyStockPresenter on every call: createPresenter reads one
 * value from each of the four providers in constructor order, calls the constructor, then hands
 * the object to the members injector before returning it. Since the constructor opens two
 * preference files through the app context, each get call repeats that work.
 */
package torritec.com.easestock.ui.fragment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;

public final class MyStockPresenter_Factory implements Factory<MyStockPresenter> {
    private final MembersInjector<MyStockPresenter> membersInjector;
    private final Provider<UserSessionDao> userSessionDaoProvider;
    private final Provider<AuthDomain> authDomainProvider;
    private final Provider<Domain> domainProvider;
    private final Provider<AppSchedulers> schedulersProvider;

    @Override
    public MyStockPresenter get() {
        return createPresenter();
    }

    /**
     * Arguments are stored unchanged; the assert lines reject a null one only when Java assertions
     * are enabled.
     */
    public MyStockPresenter_Factory(MembersInjector<MyStockPresenter> membersInjector,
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

    public MyStockPresenter createPresenter() {
        MyStockPresenter presenter = new MyStockPresenter(userSessionDaoProvider.get(),
                authDomainProvider.get(), domainProvider.get(), schedulersProvider.get());
        // Injected members are filled after construction, so the constructor cannot rely on them.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Builds the factory without touching the providers; each is first queried when get or
     * createPresenter runs.
     */
    public static Factory<MyStockPresenter> create(
            MembersInjector<MyStockPresenter> membersInjector,
            Provider<UserSessionDao> userSessionDaoProvider,
            Provider<AuthDomain> authDomainProvider,
            Provider<Domain> domainProvider,
            Provider<AppSchedulers> schedulersProvider) {
        return new MyStockPresenter_Factory(membersInjector, userSessionDaoProvider,
                authDomainProvider, domainProvider, schedulersProvider);
    }
}
