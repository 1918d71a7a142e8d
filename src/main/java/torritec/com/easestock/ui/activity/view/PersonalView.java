/*
 * Screen contract whose single callback displays a user's basic info.
 */
package torritec.com.easestock.ui.activity.view;

import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.base.BaseView;

public interface PersonalView extends BaseView {
    public void showUserInfo(UserBasicInfo userInfo);
}
