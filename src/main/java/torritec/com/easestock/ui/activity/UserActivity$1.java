/*
 * A callback handed to the profile fragment that closes the user page through the activity's
 * onBackPressed when the fragment reports true, and ignores false.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.ui.fragment.UserProfileFragment;

class UserActivity$1 implements UserProfileFragment.backListener {
    final UserActivity activity;

    UserActivity$1(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackResult(boolean shouldGoBack) {
        if(shouldGoBack){
            activity.onBackPressed();
        }
    }
}
