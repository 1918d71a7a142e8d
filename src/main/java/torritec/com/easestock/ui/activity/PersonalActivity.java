/*
 * Shows one of three fragments in layout_content: the user profile, a nickname editor or an
 * introduction editor. Each switch also sets the title and shows or hides the right-hand finish
 * button. The starting fragment and any pending input text come from the saved state, or else from
 * the launching intent, under the same two keys that onSaveInstanceState writes. The finish and
 * back actions choose what to do from the current fragment's tag. Image pick and capture results
 * are chained into the system crop activity, and the cropped file is passed to the presenter for
 * upload.
 */
package torritec.com.easestock.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.io.File;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.base.PresenterActivity;
import torritec.com.easestock.ui.activity.presenter.PersonalPresenter;
import torritec.com.easestock.ui.activity.view.PersonalView;
import torritec.com.easestock.ui.fragment.EditUserIntroductionFragment;
import torritec.com.easestock.ui.fragment.EditUserNicknameFragment;
import torritec.com.easestock.ui.fragment.UserProfileFragment;
import torritec.com.easestock.util.ActivityUtil;

public class PersonalActivity extends PresenterActivity<PersonalPresenter> implements PersonalView {

	@InjectView(R.id.text_title) TextView mTextTitle;
	@InjectView(R.id.button_back) ImageView mButtonBack;
	@InjectView(R.id.button_title_bar_right_text) TextView mButtonTitleBarRightText;

	public final static int REQUEST_CAPTURE_IMAGE = 1;
	public final static int REQUEST_PICK_IMAGE = 2;
	public final static int REQUEST_CROP_IMAGE = 3;
	/**
	 * tempImageFile is read as the captured photo when a REQUEST_CAPTURE_IMAGE result arrives.
	 * cropImageFile receives the crop output that is uploaded on REQUEST_CROP_IMAGE.
	 */
	public File tempImageFile;
    public File cropImageFile;

    public final static String USER_PROFILE_TAG = "user_profile";
	public final static String EDIT_NICKNAME_TAG = "edit_user_nickname";
	public final static String EDIT_INTRODUCTION_TAG = "edit_user_introduction";

	/**
	 * These keys are used both as intent extras and as saved-state entries, so a caller opens an
	 * editor the same way a restore does.
	 */
	public final static String CURRENT_TAG_KEY = "current_tag";
	public final static String COMMIT_TEXT_KEY = "commit_text";
    private final Logger logger = LoggerFactory.f();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		ButterKnife.inject(this);
		// The label is set once here; the show methods change only its visibility.
		mButtonTitleBarRightText.setText(R.string.finish);
		initContent(savedInstanceState);
	}

	private void initContent(Bundle savedInstanceState){
		// The file names are fixed, so each capture or crop overwrites the previous one in
		// Constants.downloadDir.
		tempImageFile = new File(Constants.downloadDir,
				"avatarTempImage.jpg");
        cropImageFile = new File(Constants.downloadDir,
                "avatarTempImage2.jpg");
		String currentTag;
		String commitText;
		// Saved state takes priority over the intent, so after recreation the user returns to the
		// fragment and text they had, not the one first requested.
		if(savedInstanceState != null) {
			currentTag = savedInstanceState.getString(CURRENT_TAG_KEY);
			commitText = savedInstanceState.getString(COMMIT_TEXT_KEY);
		} else {
			currentTag = getIntent().getStringExtra(CURRENT_TAG_KEY);
			commitText = getIntent().getStringExtra(COMMIT_TEXT_KEY);
		}
		// Any other tag, including null, falls back to the profile.
		if (EDIT_NICKNAME_TAG.equals(currentTag)) {
			showEditNickname(commitText);
		} else if (EDIT_INTRODUCTION_TAG.equals(currentTag)) {
			showEditIntroduction(commitText);
		} else {
			showUserProfile();
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the tag of the fragment now in layout_content and the presenter's current input,
		// which initContent reads back on recreation.
		outState.putString(CURRENT_TAG_KEY, getFragmentTag(R.id.layout_content));
		outState.putString(COMMIT_TEXT_KEY, presenter.getInputText());
	}
	@OnClick(R.id.button_back)
	void onBackButtonClicked()
	{
		navigateBack();
	}

	@OnClick(R.id.button_title_bar_right_text)
	void onFinishButtonClicked() {
		// On the profile the button is invisible, and a tag matching neither editor does nothing.
		String currentTag = getFragmentTag(R.id.layout_content);
		if(EDIT_NICKNAME_TAG.equals(currentTag)) {
			presenter.updateUserNickname();
		} else if (EDIT_INTRODUCTION_TAG.equals(currentTag)) {
			presenter.updateIntroduction();
		}
	}

	private void showUserProfile() {
		ActivityUtil.hideKeyboard(this);
        mTextTitle.setText(R.string.personal);
		mButtonTitleBarRightText.setVisibility(View.INVISIBLE);
		switchFragment(R.id.layout_content, UserProfileFragment.class,
				USER_PROFILE_TAG);
	}

	@Override
	public void showUserInfo(UserBasicInfo userInfo) {
		// The update is applied only while the profile is showing. If an editor is open, the info
		// is ignored.
		if (USER_PROFILE_TAG.equals(getFragmentTag(R.id.layout_content))) {
			switchFragment(R.id.layout_content, UserProfileFragment.class,
					USER_PROFILE_TAG, userInfo);
		}
	}

	public void showEditNickname(String text) {
		mTextTitle.setText(R.string.edit_nickname);
		mButtonTitleBarRightText.setVisibility(View.VISIBLE);
		switchFragment(R.id.layout_content, EditUserNicknameFragment.class,
				EDIT_NICKNAME_TAG, text);
	}

	public void showEditIntroduction(String text) {
		mTextTitle.setText(R.string.edit_introduction);
		mButtonTitleBarRightText.setVisibility(View.VISIBLE);
		switchFragment(R.id.layout_content, EditUserIntroductionFragment.class,
				EDIT_INTRODUCTION_TAG, text);
	}

	@Override
	public void navigateBack() {
		// Back from an editor returns to the profile instead of closing the activity.
		if (USER_PROFILE_TAG.equals(getFragmentTag(R.id.layout_content))) {
			finish();
		} else {
			showUserProfile();
		}
	}

	public void submitNickname(String nickname) {
		presenter.setInputText(nickname);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        logger.b("requestCode:%d, resultCode:%d", requestCode, resultCode);
		// A cancelled step never leads on to a crop or an upload.
		if(resultCode == RESULT_CANCELED)
		{
			//user pressed back
			return;
		}
		// Flow: a pick or capture result goes to cropImage, whose REQUEST_CROP_IMAGE result
		// uploads cropImageFile. Other request codes are ignored.
		switch (requestCode)
		{
			case REQUEST_PICK_IMAGE:
				Uri selectedImageUri = intent.getData();
				cropImage(selectedImageUri);
				break;
			case REQUEST_CAPTURE_IMAGE:
				// A capture result is read from the fixed temp file, not from the result intent.
				Uri fileUri = Uri.fromFile(tempImageFile);
				cropImage(fileUri);
				break;
			case REQUEST_CROP_IMAGE:
                logger.c("cropImageFinish");
                presenter.uploadAvatar(cropImageFile);
				break;
		}
	}

	public void cropImage(Uri uri) {
        logger.c("cropImage");
		try {
            // EXTRA_OUTPUT together with return-data false makes the crop write to cropImageFile,
            // which is why the crop result handler reads that file rather than the intent.
            Uri fileUri = Uri.fromFile(cropImageFile);
			//调用系统的裁剪功能
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			// A 1:1 aspect ratio and a 300x300 output give a square avatar.
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 300);
			intent.putExtra("outputY", 300);
			intent.putExtra("circleCrop", (String)null);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
			intent.putExtra("return-data", false);
			startActivityForResult(intent, REQUEST_CROP_IMAGE);
		} catch (ActivityNotFoundException anfe) {
			//如果遇到在系统中找不到能够处理裁剪intent的activity，做个提示
			ActivityUtil.showToastText((Context) MyAppContext.instance,"你的手机不支持图片的剪裁");
		}
	}
}
