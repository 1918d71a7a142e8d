/*
 * Click listener that acts only while the activity's unusedFlagS is nonzero, clearing it first so
 * further taps do nothing until something sets it again.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.widget.LoginAlertDialog;

class TopicDetailActivity$7 implements View.OnClickListener
{
	final TopicDetailActivity activity;

	TopicDetailActivity$7(TopicDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.unusedFlagS != 0)
		{
			activity.unusedFlagS = 0;
			if (activity.userState.isLoggedIn())
			{
				activity.loadUserScore();
			} else
			{
				// Restores the flag when the user is not logged in, so a later tap can retry after
				// the login alert.
				activity.unusedFlagS = 1;
				MyAppContext.instance.getAppComponent().getTracker().onLoginAlertShown();
				LoginAlertDialog.showLoginAlertForFeature(activity.activity,
						activity.getString(R.string.do_buy));
			}
		}
	}
}
