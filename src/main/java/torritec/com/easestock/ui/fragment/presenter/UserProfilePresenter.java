/*
 * Loads the user's basic info for the profile screen: loadUserInfo passes the domain's fetch to
 * the inherited subscribe helper under a fixed key, and results and errors go to the attached
 * view.
 */
package torritec.com.easestock.ui.fragment.presenter;

import javax.inject.Inject;

import torritec.com.easestock.base.BasePresenter;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.view.UserProfileView;

public class UserProfilePresenter extends BasePresenter<UserProfileView> {

    private static final String USER_BASIC_INFO_KEY = "user_basic_info";

    @Inject
    public UserProfilePresenter(UserSessionDao dao, AuthDomain authDomain, Domain domain, AppSchedulers schedulers) {
        super(dao, authDomain, domain, schedulers);
    }

    public void loadUserInfo() {
        // The view::showUserInfo and view::showError references read the view field right here, so
        // a null view throws at this call; attach the view first.
        subscribe(domain.fetchUserInfo(), USER_BASIC_INFO_KEY,
                view::showUserInfo,
                view::showError);
    }
}
