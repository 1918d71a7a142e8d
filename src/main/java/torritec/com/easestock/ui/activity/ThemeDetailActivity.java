/*
 * Shows one theme's detail screen with two tabs, brief and baike, that each swap a fragment into
 * the same content container. onCreate reads the theme id from the launch extras and, when the
 * launch carried push task and message ids, reports the click to the push SDK. It then wires the
 * back button and both tabs and opens the brief tab at once. selectTab highlights and disables the
 * clicked tab and restores the previous one. When another screen returns result code 14, the brief
 * fragment, found by its tag, builds a JSON payload that is shared to the chosen chat room.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.fragment.ThemeDetailBriefFragment;
import torritec.com.easestock.ui.fragment.URLDetailFragment;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.ViewUtils;

public class ThemeDetailActivity extends BaseActivity
{

    /** Opens a theme (sector) page: the screen reads "themeId" from its extras; the name is shown by the page itself. */
    public static void start(Activity activity, long themeId, String themeName) {
        // themeName is not put in the Intent; only the id travels, converted to a string because
        // onCreate reads it back with getString.
        activity.startActivity(new Intent(activity, ThemeDetailActivity.class).putExtra("themeId", String.valueOf(themeId)));
    }

	/**
	 * Stays empty only when the launch has no extras; with extras but no "themeId" key, getString
	 * makes it null.
	 */
	String themeId = "";
	/**
	 * Read when the baike tab is clicked and copied into that fragment's arguments, so it must be
	 * set before the click to reach the fragment.
	 */
	public String url = "";
	/**
	 * Set only when both push ids are present, and handed to the brief fragment as an argument.
	 */
	boolean fromPush = false;
	
	private static final String activityTag = "ThemeDetailActivity";
	/**
	 * briefTag is also how onActivityResult finds the brief fragment again.
	 */
	private static final String briefTag = "ThemeDetailActivity_brief";
	private static final String baikeTag = "ThemeDetailActivity_baike"; 
	
	private MyAppContext appContext40;
	private ImageView backgroundImage;
	private LinearLayout backButton;
	private TextView briefTab, baikeTab;
	private View selectedTab;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        
        appContext40 = (MyAppContext)this.getApplicationContext();
        
    	Bundle bundle = this.getIntent().getExtras();
    	// Without extras no listeners are set and no fragment is added, so the content area stays
    	// empty.
    	if (bundle != null)
    	{
    		themeId = bundle.getString("themeId");
    		String taskId = bundle.getString("taskid", "");
			String messageId = bundle.getString("messageid", "");
			// Both ids must be non-blank; one alone is treated as an ordinary launch.
			if (!StringUtil.isBlank(taskId) && !StringUtil.isBlank(messageId)) // clicked push message
			{
				fromPush = true;
				
				PushManager.getInstance().sendFeedbackMessage(appContext40, taskId, messageId, 90002);				
			}
			
            this.backgroundImage = (ImageView) findViewById(R.id.bg);
            backgroundImage.setImageBitmap(ViewUtils.createBlurredDefaultBitmap(this));
        	
            this.backButton = (LinearLayout) findViewById(R.id.back);
            this.backButton.setOnClickListener(new View.OnClickListener() {
            	@Override
            	public void onClick(View v) {
            		onBackPressed();
            	}
            });
            
    		findViews();
    		// findViews must run first because both bind methods use the tab fields.
    		// bindTabClicks also clicks the brief tab, so the brief fragment loads here.
    		bindTabClicks();
            
    		bindBaikeTab();
    	}
	}
	
	@Override
	public void onBackPressed()
	{
		Intent intentData = new Intent();
		// setResult must come before super, because super finishes the activity and the caller
		// only receives a result that is set before finishing.
		setResult(4, intentData);
		super.onBackPressed();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	private void findViews()
	{
		briefTab = (TextView)findViewById(R.id.tab_brief);
		baikeTab = (TextView)findViewById(R.id.tab_baike);
	}

	private void bindTabClicks()
	{
		briefTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				
				FragmentTransaction ft = getFragmentManager().beginTransaction();

				ThemeDetailBriefFragment fragment = new ThemeDetailBriefFragment();
				Bundle bundle = new Bundle();
				bundle.putString("themeId", themeId);
				bundle.putBoolean("fromPush", fromPush);
				fragment.setArguments(bundle);
				// replace removes whatever fragment sits in theme_detail_content, so each tab
				// click builds a fresh fragment rather than reusing the old one.
				ft.replace(R.id.theme_detail_content, fragment, briefTag);
				
				// commitAllowingStateLoss lets the switch happen even after state has been saved,
				// at the cost of the change not being restored if the activity is recreated.
				ft.commitAllowingStateLoss();
				
				selectTab(v);
			}
		});

		// If the activity is already finishing, the brief tab is wired but never clicked, so no
		// fragment loads.
		if (this == null || isFinishing())
			return;							
		briefTab.performClick();
	}

	private void bindBaikeTab()
	{
		baikeTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				FragmentTransaction ft = getFragmentManager().beginTransaction();

				URLDetailFragment fragment = new URLDetailFragment();
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				fragment.setArguments(bundle);
				ft.replace(R.id.theme_detail_content, fragment, baikeTag);
				
				ft.commitAllowingStateLoss();
				
				selectTab(v);
			}
		});
	}

	private void selectTab(View tab)
	{
		// The previous tab is reset only when it differs from the clicked one; both are cast to
		// TextView, so every view passed here must be one.
		if (selectedTab != null && selectedTab.getId() != tab.getId())
		{
			selectedTab.setEnabled(true);
			selectedTab.setBackgroundResource(0);
			((TextView)selectedTab).getPaint().setFakeBoldText(false);
		}

		// A disabled tab no longer passes touch taps to its listener, so the shown tab cannot
		// rebuild its own fragment until another tab is chosen.
		tab.setEnabled(false);
		
		selectedTab = tab;
		
		selectedTab.setBackgroundResource(R.drawable.tab_bg);
		((TextView)selectedTab).getPaint().setFakeBoldText(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only result code 14 is handled; the request code is not looked at.
		switch (resultCode)
		{
		case 14:
			Bundle res = data.getExtras();
			if (res != null)
			{
				// chooseGroupOwner reads as 0 when absent; the four extras are passed to
				// sendChatroomShare in a different order from how they are read.
				int chooseToChatRoomOwner = res.getInt("chooseGroupOwner");
				String chatRoomName = res.getString("chatroomName");
				String groupId = res.getString("combinationId");
				String chatRoomId = res.getString("chatRoomId");
				
				// Any exception from the lookup, the cast, the JSON build or the share is caught
				// and dropped, so nothing is sent and nothing is shown.
				try
				{
					ThemeDetailBriefFragment themeFragment = (ThemeDetailBriefFragment)getFragmentManager().findFragmentByTag(briefTag);
					// The share is skipped when the brief fragment is not attached, for example
					// while the baike tab is showing, because replace removed it.
					if (themeFragment != null && themeFragment.isAdded())
					{
						String pollingJson = themeFragment.buildPollingJson();
						ShareUtil.sendChatroomShare(
								groupId, chatRoomName, pollingJson, chatRoomId, 
								chooseToChatRoomOwner, 1, appContext40, this);
					}
				}
				catch (Exception ex)
				{
					
				}
			}
			break;
		}
	}
}
