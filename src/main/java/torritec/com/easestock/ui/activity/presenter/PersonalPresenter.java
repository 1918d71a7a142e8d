/*
 * Drives the personal profile screen by sending nickname and introduction edits and avatar uploads
 * through the domain layer, then reacting to each result on the view. Text edits go through the
 * shared inputText field, so the screen stores the typed value with setInputText before it calls
 * an update method. Each request kind is subscribed through the base class with its own key and a
 * callback that either navigates back or shows the returned user info.
 */
package torritec.com.easestock.ui.activity.presenter;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.base.BasePresenter;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.activity.view.PersonalView;

public class PersonalPresenter extends BasePresenter<PersonalView>{
    /**
     * Null until setInputText is called. The nickname and introduction updates both read it, so
     * whichever value was stored last is what either one sends.
     */
    private String inputText;
    private static final String UPDATE_NICKNAME_KEY = "update_user_nickname";
    private static final String UPDATE_INTRODUCTION_KEY = "update_user_introduction";
    private static final String UPDATE_AVATAR_KEY = "update_user_avatar";

    @Inject
    public PersonalPresenter(UserSessionDao dao, AuthDomain authDomain,
                             Domain domain, AppSchedulers schedulers) {
        super(dao, authDomain, domain, schedulers);
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String text) {
        this.inputText = text;
    }

    /**
     * Sends inputText as it stands at call time, so setInputText must be called first. On success
     * the view only goes back.
     */
    public void updateUserNickname(){
        subscribeWithDefaultError(domain.updateNickname(inputText),
                UPDATE_NICKNAME_KEY, this::onNicknameUpdated);
    }


    final void onNicknameUpdated(UserBasicInfo data) {
        view.navigateBack();
    }

    /**
     * Reads inputText at call time in the same way as updateUserNickname, and on success it also
     * only navigates back.
     */
    public void updateIntroduction(){
        subscribeWithDefaultError(domain.updateIntroduction(inputText),
                UPDATE_INTRODUCTION_KEY, this::onIntroductionUpdated);
    }

    private void onIntroductionUpdated(UserBasicInfo data){
        view.navigateBack();
    }

    public void uploadAvatar(File file){
        //先清空缓存
        BitmapHelp.getBitmapUtils((Context) view).clearCache();
        //上传头像
        subscribeWithDefaultError(domain.uploadAvatar(file),
                UPDATE_AVATAR_KEY, this::onAvatarUploaded);
    }

    private void onAvatarUploaded(UserBasicInfo data){
        // Shows the upload_avatar_ok string first, then redraws the user info from the data the
        // upload returned.
        view.showErrorView(R.string.upload_avatar_ok);
        view.showUserInfo(data);
    }


}
