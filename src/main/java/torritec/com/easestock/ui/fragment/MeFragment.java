/*
 * Shows the logged-in "Me" tab: a header with avatar and nickname, four action rows and a score
 * row that open other screens, and unread dots on the message and expert-trend rows. On each show
 * the presenter loads the user and calls back showUserInfo, and the fragment subscribes to RxBus
 * notification and reset-badge events. It drops both subscriptions on hide. A NotificationEvent
 * only turns a dot on, while updateNotificationCircles sets both dots from counts in
 * UserNotificationDao. A tips popup appears on each showUserInfo call until a click on it stores a
 * flag in the "minetips" preferences.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;

import java.util.HashSet;
import java.util.Set;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.NotificationResult;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.VO.event.NotificationEvent;
import torritec.com.easestock.VO.event.ResetBadgeEvent;
import torritec.com.easestock.base.PresenterFragment;
import torritec.com.easestock.base.base3.RxBus;
import torritec.com.easestock.dao.impl.UserNotificationDao;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.CommonActivityWithTitle;
import torritec.com.easestock.ui.activity.MineActivity;
import torritec.com.easestock.ui.activity.MyExpertActivity;
import torritec.com.easestock.ui.activity.MyInvestListActivity;
import torritec.com.easestock.ui.activity.MyMessageActivity;
import torritec.com.easestock.ui.activity.MyScoreActivity;
import torritec.com.easestock.ui.activity.PersonalActivity;
import torritec.com.easestock.ui.activity.SettingActivity;
import torritec.com.easestock.ui.fragment.presenter.MePresenter;
import torritec.com.easestock.ui.fragment.view.MeView;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.TipsPopupWindow;

import rx.Subscriber;
import rx.observers.Subscribers;

/**
 * Fragment class for the 'Me' tab page.
 */
public class MeFragment extends PresenterFragment<MePresenter> implements MeView {

    /**
     * Set by ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.image_avatar) CircleImageView mImageAvatar;
    @InjectView(R.id.text_nickname) TextView mTextNickname;
    @InjectView(R.id.button_edit_nickname_notify) TextView mButtonEditNicknameNotify;
    TipsPopupWindow tipsPopupWindow;
    /**
     * Built in onViewCreated; the dot-updating methods dereference these holders, so those methods
     * need the view to exist.
     */
    private UserActionLayoutHolder myMessageHolder, expertTrendsHolder, favoriteHolder, investHolder;
    private UserScoreLayoutHolder scoreHolder;
    /**
     * Non-null only between onFragmentShow and onFragmentHide.
     */
    private Subscriber<NotificationResult> notificationSubscriber;
    private Subscriber<Void> resetBadgeSubscriber;

    MyAppContext appContext46 = MyAppContext.instance;
    SharedPreferences sharedPreferences;
    Set<Integer> pendingIds = new HashSet<>();

    /**
     * Used both as the preferences file name and as the key of the tips-shown flag inside it.
     */
    String preferencesName = "minetips";

    /**
     * Once the flag is saved as true, showUserInfo no longer opens the popup.
     */
    private View.OnClickListener tipsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tipsPopupWindow.dismiss();
            //Remember in preferences that the tips have been shown.
            appContext46.saveBoolean(sharedPreferences, preferencesName, true);
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.inject(this, view);
        // The preferences come from the application context, so the flag is kept across fragment
        // instances.
        sharedPreferences =  MyAppContext.instance.getSharedPreferences(preferencesName, Activity.MODE_PRIVATE);
        tipsPopupWindow = new TipsPopupWindow(appContext46, this.tipsClickListener, 2);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound header fields are null.
        ButterKnife.reset(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each row gets its own icon and label; the score row uses a different holder type so it
        // can show a score and be hidden as a whole.
        myMessageHolder = createActionHolder(view, R.id.layout_to_my_message, R.drawable.my_message, R.string.my_message);
        expertTrendsHolder = createActionHolder(view, R.id.layout_to_expert_trends, R.drawable.expert_trends, R.string.expert_trends);
        scoreHolder = createScoreHolder(view, R.id.layout_to_score, R.drawable.score_transparent, R.string.my_score);
        investHolder = createActionHolder(view, R.id.layout_to_invest, R.drawable.recommand, R.string.add_Invest);
        favoriteHolder = createActionHolder(view, R.id.layout_to_favorite, R.drawable.favorite, R.string.add_favorite);
    }

    @OnClick(R.id.button_edit_nickname_notify)
    void onEditUserNicknameNotifyClicked() {
        final Intent intent = new Intent(getActivity(), PersonalActivity.class);
        intent.putExtra("current_tag", "edit_user_nickname");
        // The current nickname goes along as commit_text, so the editor starts from the shown
        // value.
        intent.putExtra("commit_text", mTextNickname.getText());
        getActivity().startActivity(intent);
    }

    /**
     * Looks up the row, binds its holder, puts the icon left of the label and routes the row's
     * clicks to onActionItemClicked with the row's id.
     */
    private UserActionLayoutHolder createActionHolder(View view, int layoutResId,
                                                      int drawableResId, int stringResId) {
        View layout = view.findViewById(layoutResId);
        UserActionLayoutHolder holder = new UserActionLayoutHolder(layout);

        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(drawableResId);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size here; otherwise the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mTextName.setCompoundDrawables(drawable, null, null, null);
        holder.mTextName.setText(stringResId);

        // The lambda captures layoutResId, so one dispatcher serves every action row.
        layout.setOnClickListener(v -> onActionItemClicked(layoutResId, v));
        return holder;
    }

    /**
     * The layout ids differ, so at most one branch matches, and an unknown id does nothing; the
     * view argument is not used. Every row starts its screen with request code 1.
     */
    final void onActionItemClicked(int itemId, View view) {
        if (itemId == R.id.layout_to_my_message) {
            Analytics.trackMyMessages(getActivity());
            startActivityForResult(new Intent(getActivity(), MyMessageActivity.class), 1);
        }
        if(itemId == R.id.layout_to_expert_trends) {
            Analytics.trackMyExpertUpdates(getActivity());
            startActivityForResult(new Intent(getActivity(), MyExpertActivity.class), 1);
        }
        if(itemId == R.id.layout_to_invest) {
            Analytics.trackMyRecommendOpportunities(getActivity());
            Analytics.trackRecommendFromMine(getActivity());
            startActivityForResult(new Intent(getActivity(), MyInvestListActivity.class), 1);
        }
        if (itemId == R.id.layout_to_favorite) {
            Analytics.trackMyFavorites(getActivity());
            Intent mIntent = new Intent(getActivity(), CommonActivityWithTitle.class);
            Bundle mBundle = new Bundle();
            // Fixed title text passed under "title" for the shared titled activity.
            mBundle.putString("title", "我的收藏");
            mIntent.putExtras(mBundle);
            startActivityForResult(mIntent, 1);
        }
    }

    class UserActionLayoutHolder {
        @InjectView(R.id.text_name)
        TextView mTextName;
        @InjectView(R.id.image_new_notification)
        ImageView mImageNotificationCircle;

        UserActionLayoutHolder(View layout) {
            ButterKnife.inject(this, layout);
        }
    }

    /**
     * Same setup as createActionHolder, but for the score row, whose clicks go to
     * onScoreItemClicked.
     */
    private UserScoreLayoutHolder createScoreHolder(View view, int layoutResId,
                                                      int drawableResId, int stringResId) {
        View layout = view.findViewById(layoutResId);
        UserScoreLayoutHolder holder = new UserScoreLayoutHolder(layout);

        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(drawableResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mTextName.setCompoundDrawables(drawable, null, null, null);
        holder.mTextName.setText(stringResId);

        layout.setOnClickListener(v -> onScoreItemClicked(layoutResId, v));
        return holder;
    }

    final void onScoreItemClicked(int itemId, View view) {
        if (itemId == R.id.layout_to_score) {
            Analytics.trackMyCoins(getActivity());
            startActivityForResult(new Intent(getActivity(), MyScoreActivity.class), 1);
        }
    }

    /**
     * Keeps rootView so showUserInfo can hide or show the whole score row.
     */
    class UserScoreLayoutHolder {
        @InjectView(R.id.text_name)
        TextView mTextName;
        @InjectView(R.id.score)
        TextView mScore;

        /**
         * Set by the constructor to the row layout.
         */
        private View rootView;

        UserScoreLayoutHolder(View layout) {
            ButterKnife.inject(this, layout);
            this.rootView = layout;
        }
    }

    /**
     * Order matters: user info is requested, new subscribers are created and registered, then the
     * dots are recounted. No subscriber listens while the fragment is hidden, so the recount
     * catches anything stored in the meantime.
     */
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        presenter.loadUserInfo();
        notificationSubscriber = Subscribers.create((NotificationResult data) -> onNotificationReceived(data));
        resetBadgeSubscriber = Subscribers.create((Void data) -> onResetBadge(data));

        RxBus.getInstance().subscribe(NotificationEvent.class, notificationSubscriber);
        RxBus.getInstance().subscribe(ResetBadgeEvent.class, resetBadgeSubscriber);
        updateNotificationCircles();
    }

    private void onResetBadge(Void resetBadge) {
        refreshBadges();
    }

    /**
     * Assumes a matching onFragmentShow ran, since both subscribers are dereferenced; nulling them
     * marks the fragment as not listening.
     */
    @Override protected void onFragmentHide() {
        super.onFragmentHide();
        notificationSubscriber.unsubscribe();
        notificationSubscriber = null;
        resetBadgeSubscriber.unsubscribe();
        resetBadgeSubscriber = null;
    }

    private void refreshBadges() {
        updateNotificationCircles();
    }

    /**
     * "dynamicId" lights the expert-trends dot and "id" lights the message dot; other names are
     * ignored. Dots are only turned on here; they go off through updateNotificationCircles.
     */
    private void onNotificationReceived(NotificationResult event) {
        String itemName = event.itemName;
        if(itemName.equals("dynamicId")) {
            expertTrendsHolder.mImageNotificationCircle.setVisibility(View.VISIBLE);
        } else if (itemName.equals("id")) {
            myMessageHolder.mImageNotificationCircle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When app notifications are off, the dots keep their current state. Otherwise each dot
     * follows its count: for example, 3 unclicked "dynamicId" items make the expert-trends dot
     * VISIBLE, and 0 makes it GONE.
     */
    private void updateNotificationCircles() {
        if (appContext46.shouldUseAppNotifications()) {
            long personId = appContext46.getAppComponent().getUserSessionDao().getMemberId();
            UserNotificationDao dao = appContext46.getAppComponent().getUserNotificationDao();

            int itemCount = dao.countUnclickedNotifications(personId, "dynamicId");
            expertTrendsHolder.mImageNotificationCircle.setVisibility(itemCount != 0 ?
                    View.VISIBLE : View.GONE);

            itemCount = dao.countUnclickedNotifications(personId, "id");
            myMessageHolder.mImageNotificationCircle.setVisibility(itemCount != 0 ?
                    View.VISIBLE : View.GONE);
        }
    }

    public void onDataRefresh() {}

    @OnClick(R.id.button_settings)
    void onSettingsButtonClicked(){
        Analytics.trackMySettings(getActivity());
        openSettings();
    }

    @OnClick(R.id.button_edit)
    void onEditProfileButtonClicked() {
        Analytics.trackMyEditProfile(getActivity());
        openProfileEditor();
    }

    /**
     * isLogined 1 tells SettingActivity the user is logged in; the logged-out fragment sends 0.
     */
    @Override
    public void openSettings() {
        Intent mIntent = new Intent(getActivity(), SettingActivity.class);
        mIntent.putExtra("isLogined", 1);
        startActivity(mIntent);
    }

    @Override
    public void showMessage(String message) {
        ActivityUtil.showToastText(getActivity(), message);
    }

    /**
     * The tips check runs before anything else, even for a null user. A null user gets the default
     * avatar and a fixed nickname, then the method returns early, so the nickname button and the
     * score row keep their previous state.
     */
    @Override
    public void showUserInfo(UserBasicInfo currentUser) {
        Boolean tipsShown = appContext46.getBoolean(sharedPreferences,preferencesName);
        if(!tipsShown) {
            View parent = ActivityUtil.getContentView(getActivity());
            tipsPopupWindow.showAtLocation(parent, Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        if(currentUser != null) {
            BitmapUtils bitmapUtils = BitmapHelp.getBitmapUtils(getActivity());
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
            // The avatar loads from the thumbnail URL through BitmapUtils, which shows
            // default_avatar if the load fails.
            bitmapUtils.display(mImageAvatar, currentUser.getAvatarThumbUrl());
            mTextNickname.setText(currentUser.getNickname());
        } else {
            mImageAvatar.setImageResource(R.drawable.default_avatar);
            mTextNickname.setText("易选股用户");
            return;
        }
        // The hint button shows only while the nickname has never been changed; INVISIBLE keeps
        // its space in the layout.
        if (!currentUser.isNicknameModified()) {
            mButtonEditNicknameNotify.setVisibility(View.VISIBLE);
        } else {
            mButtonEditNicknameNotify.setVisibility(View.INVISIBLE);
        }

        // A score flag of 1 shows the row. A score of 120 shows as "120" followed by the
        // R.string.score text, while a score of 0 or less hides only the score text.
        if(currentUser.getmScoreFlag() == 1) {
            scoreHolder.rootView.setVisibility(View.VISIBLE);
            if(currentUser.getScore() > 0) {
                scoreHolder.mScore.setVisibility(View.VISIBLE);
                scoreHolder.mScore.setText(String.valueOf(currentUser.getScore()) + getString(R.string.score));
            } else {
                scoreHolder.mScore.setVisibility(View.INVISIBLE);
            }
        } else {
            scoreHolder.rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void openProfileEditor() {
        startActivity(new Intent(getActivity(), PersonalActivity.class));
    }

    /**
     * Casts the host to MineActivity, so this works only inside that activity.
     */
    @Override
    public void showLoggedOutPage() {
        ((MineActivity)getActivity()).showNotLoggedInPage();
    }
}
