/*
 * Presents the user's basic profile: loadUserInfo subscribes to the domain's user-info fetch and
 * hands each result to the view's showUserInfo, while the base class supplies the session, domain
 * and scheduler dependencies.
 */
package torritec.com.easestock.ui.fragment.presenter;

import javax.inject.Inject;

import torritec.com.easestock.base.BasePresenter;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.view.MeView;

public class MePresenter extends BasePresenter<MeView> {
    /**
     * Key under which the user-info subscription is registered with the base presenter.
     */
    private static final String userBasicInfoKey = "get_user_basic_info";

    @Inject
    public MePresenter(UserSessionDao userSessionDao, AuthDomain authDomain,
                       Domain domain, AppSchedulers appSchedulers){
        super(userSessionDao, authDomain, domain, appSchedulers);
    }

    public void loadUserInfo() {
        // Failures go to ignoreError and are dropped, so the view is updated only on success.
        subscribe(domain.fetchUserInfo(), userBasicInfoKey,
                view::showUserInfo,
                MePresenter::ignoreError);

    }

    private static void ignoreError(Throwable e) {
        // errors are ignored
    }
}
