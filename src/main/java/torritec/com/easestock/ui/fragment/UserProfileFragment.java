/*
 * Shows and edits the user's profile inside PersonalActivity. onCreateView binds the views,
 * onFragmentShow asks the presenter to load the user, and the presenter sends the result back
 * through showUserInfo. Tapping the nickname or introduction region hands the displayed text to
 * the activity's edit methods. Tapping the avatar opens a popup, built on first use, whose buttons
 * start a camera or gallery activity with request codes 1 and 2. The host must be a
 * PersonalActivity, because several handlers cast getActivity() to it.
 */
package torritec.com.easestock.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.base.PresenterFragment;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.PersonalActivity;
import torritec.com.easestock.ui.fragment.presenter.UserProfilePresenter;
import torritec.com.easestock.ui.fragment.view.UserProfileView;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.FullWindowBackgroundPopup;

public class UserProfileFragment extends PresenterFragment<UserProfilePresenter> implements UserProfileView{
    /** The user page, UserActivity, listens for a logout and for a request to leave the page. */
    public interface OnLoggedOutListener {
        void onLoggedOut();
    }

    public interface backListener {
        void onBackResult(boolean shouldGoBack);
    }

    private OnLoggedOutListener onLoggedOutListener;
    private backListener backListener;

    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    public void setOnLoggedOutListener(OnLoggedOutListener listener) {
        this.onLoggedOutListener = listener;
    }

    public void setBackListener(backListener listener) {
        this.backListener = listener;
    }


    @InjectView(R.id.image_avatar) CircleImageView mImageAvatar;
    @InjectView(R.id.text_nickname) TextView mTextNickname;
    @InjectView(R.id.text_introduction) TextView mTextIntroduction;
    @InjectView(R.id.text_mobile) TextView mTextMobile;

    /**
     * Created lazily together with popupMenuHolder in showPhotoSourcePopup and cleared together in
     * onDestroyView, so both are either set or null.
     */
    private FullWindowBackgroundPopup popup;

    //菜单dialog
    class PopupMenuHolder {
        View rootView;
        PopupMenuHolder(View rootView) {
            this.rootView = rootView;
            // Binds the three buttons to the methods below; rootView is kept so
            // showPhotoSourcePopup can hand it to the popup.
            ButterKnife.inject(this, rootView);
        }

        @OnClick(R.id.button_photo_from_camera)
        void onPhotoFromCameraButtonClicked() {
            // popup is non-null here, because showPhotoSourcePopup creates it right after this
            // holder and clicks can only come once it is shown.
            popup.dismiss();
            //拍照
            Uri imageUri = Uri.fromFile(((PersonalActivity)getActivity()).tempImageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            getActivity().startActivityForResult(intent, 1);
        }

        @OnClick(R.id.button_photo_from_local)
        void onPhotoFromLocalButtonClicked() {
            popup.dismiss();
            //本地相册
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
            // Request code 2 marks a gallery pick, so the activity can tell it apart from the
            // camera's 1.
            getActivity().startActivityForResult(intent, 2);
        }

        @OnClick(R.id.button_cancel)
        void onCancelButtonClicked() {
            popup.dismiss();
        }
    }
    private PopupMenuHolder popupMenuHolder;

    /**
     * Lets the host refresh the displayed fields directly from a user object without going through
     * the presenter.
     */
    public void updateArguments(UserBasicInfo user) {
        showUserInfo(user);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // This must run before any click handler or showUserInfo touches the view fields.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; any showUserInfo call after this would reach null fields.
        ButterKnife.reset(this);
        // Dropping the holder makes showPhotoSourcePopup inflate a fresh popup for the next view.
        popupMenuHolder = null;
        popup = null;
    }

    @Override
    protected void onFragmentShow() {
        // The user is requested again on every onFragmentShow call, not only once at creation.
        presenter.loadUserInfo();
    }

    @OnClick(R.id.region_avatar) void onAvatarRegionClicked() {
        showPhotoSourcePopup();
    }

    @OnClick(R.id.region_nickname) void onNicknameRegionClicked() {
        // Passes whatever is currently shown, which is the default nickname when no user data was
        // available.
        String nickname = mTextNickname.getText().toString();
        ((PersonalActivity)getActivity()).showEditNickname(nickname);
    }

    @OnClick(R.id.region_introduction) void onIntroductionRegionClicked() {
        String introduction = mTextIntroduction.getText().toString();
        ((PersonalActivity)getActivity()).showEditIntroduction(introduction);
    }

    @SuppressLint("InflateParams")
    @Override
    public void showPhotoSourcePopup() {
        // Popup and holder are built on the first tap and reused after that; the null parent
        // passed to inflate is why InflateParams is suppressed.
        if (popupMenuHolder == null) {
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_pic, null);
            popupMenuHolder = new PopupMenuHolder(rootView);
            popup = new FullWindowBackgroundPopup(popupMenuHolder.rootView, R.id.region_popup, true);
        }
        popup.showFullScreen(getActivity());
    }

    @Override
    public void showUserInfo(UserBasicInfo userBasicInfo) {
        // Null means no user data: the avatar falls back to default_avatar, the nickname to a
        // fixed default name, and the introduction and mobile are blanked.
        if (userBasicInfo != null) {
            BitmapUtils bitmapUtils = BitmapHelp.getBitmapUtils(getActivity());
            // The failure image must be configured before display starts, so a failed avatar
            // download shows default_avatar.
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
            bitmapUtils.display(mImageAvatar, userBasicInfo.getAvatarThumbUrl());
            mTextNickname.setText(userBasicInfo.getNickname());
            mTextIntroduction.setText(userBasicInfo.getIntroduction());
            mTextMobile.setText(userBasicInfo.getMobile());
        } else {
            mImageAvatar.setImageResource(R.drawable.default_avatar);
            mTextNickname.setText("易选股用户");
            mTextIntroduction.setText("");
            mTextMobile.setText("");
        }
    }

}
