package torritec.com.easestock.ui.fragment.view;

import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.base.BaseView;

/**
 * View contract for the Me screen: progress, login state and basic user info.
 */
public interface MeView extends BaseView{
    void showProgress();
    void hideProgress();
    void showLoginState();
    void showUserInfo(UserBasicInfo userBasicInfo);

}
