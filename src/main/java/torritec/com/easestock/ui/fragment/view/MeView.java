package torritec.com.easestock.ui.fragment.view;

import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.base.BaseView;

/**
 * View contract for the Me screen: the settings and profile pages, the logged-out page and basic
 * user info.
 */
public interface MeView extends BaseView{
    void openSettings();
    void openProfileEditor();
    void showLoggedOutPage();
    void showUserInfo(UserBasicInfo userBasicInfo);

}
