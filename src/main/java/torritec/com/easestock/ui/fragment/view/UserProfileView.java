/*
 * Screen contract that the profile presenter fills with user info; it also declares a photo-source
 * popup.
 */
package torritec.com.easestock.ui.fragment.view;

import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.base.BaseView;

public interface UserProfileView extends BaseView {
    void showUserInfo(UserBasicInfo userBasicInfo);
    void showPhotoSourcePopup();
}
