/*
 * Favorite-button handler that uses favoriteState as a gate: clicks are ignored while it is 0. A
 * handled click sets it to 0. When shouldUseAppNotifications is true, it makes favoriteLl
 * unclickable and adds or removes a favorite according to getIsMyFavorites, using topicId for
 * topic type 1 and investId for type 2. Otherwise it sets the state back to 1, clears the session
 * and shows the login alert.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.widget.LoginAlertDialog;

class TopicDetailActivity$6 implements View.OnClickListener {
   final TopicDetailActivity activity;

   TopicDetailActivity$6(TopicDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if(this.activity.favoriteState != 0) {
         this.activity.favoriteState = 0;
         if(this.activity.appContext.shouldUseAppNotifications()) {
            this.activity.favoriteLl.setClickable(false);
            // A value of 0 means the topic is not yet a favorite, so the tap adds it; any other
            // value removes it.
            if(this.activity.topicDetail.getIsMyFavorites() == 0) {
               if(this.activity.topicType == 1) {
                  this.activity.addFavorite(this.activity.topicId, String.valueOf(this.activity.topicType));
               } else if(this.activity.topicType == 2) {
                  this.activity.addFavorite(String.valueOf(this.activity.investId), String.valueOf(this.activity.topicType));
               }
            } else if(this.activity.topicType == 1) {
               this.activity.removeFavorite(this.activity.topicId, String.valueOf(this.activity.topicType));
            } else if(this.activity.topicType == 2) {
               this.activity.removeFavorite(String.valueOf(this.activity.investId), String.valueOf(this.activity.topicType));
            }
         } else {
            // Set back to 1 because this path sends no request, so the next tap is handled again.
            this.activity.favoriteState = 1;
            MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
            LoginAlertDialog.showLoginAlertForFeature(this.activity.activity, this.activity.getString(R.string.do_favoriate));
         }
      }

   }
}
