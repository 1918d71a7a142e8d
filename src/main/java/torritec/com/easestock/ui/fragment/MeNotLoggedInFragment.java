/*
 * Shows the "Me" tab for a logged-out user: it inflates its layout, binds the avatar and settings
 * button, and unbinds them when the view is destroyed. The settings button opens SettingActivity
 * marked as logged out. openMineActivity asks the hosting MineActivity to switch to the logged-in
 * page. No presenter is involved; the only state is the two bound views.
 */
package torritec.com.easestock.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.ui.activity.MineActivity;
import torritec.com.easestock.ui.activity.SettingActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.CircleImageView;

/**
 * Fragment class for the 'Me' tab page when the user has not logged in.
 */
public class MeNotLoggedInFragment extends BaseFragment {

    @InjectView(R.id.image_avatar)
    CircleImageView mImageAvatar;
    @InjectView(R.id.button_settings)
    ImageView mButtonSettings;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_me_not_logged_in, container, false);
        // Bound fields are usable only between this call and ButterKnife.reset in onDestroyView.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mImageAvatar and mButtonSettings, so they are not used after the view is gone.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.button_settings)
    void onSettingsButtonClicked(){ openSettings(); }

    public void showToast(String message) {
        ActivityUtil.showToastText(getActivity(), message);
    }

    /**
     * Casts the host to MineActivity, so calling this from any other activity throws
     * ClassCastException.
     */
    public void openMineActivity() {
        ((MineActivity)getActivity()).showLoggedInPage();
    }

    public void openSettings() {
        Intent mIntent = new Intent(getActivity(), SettingActivity.class);
        // isLogined 0 marks the logged-out state; MeFragment sends 1 for the same screen.
        mIntent.putExtra("isLogined", 0);
        getActivity().startActivity(mIntent);
    }
}
