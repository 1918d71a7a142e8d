/*
 * Shows a settings screen of push-notification switches, loads their current on/off values from a
 * remote domain service and sends each change the user makes back to it. onCreate binds the views,
 * attaches a change listener to every switch and then asks the domain for the switch list; the
 * reply arrives through an AIDL callback and is applied on the UI thread. Each switch is tied to a
 * fixed numeric id, and its checked state is sent as 1 or 0. The suppressListeners flag keeps
 * values written from the server list from being sent back as updates.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.MyPushSwitchItem;
import torritec.com.easestock.model.MyPushSwitchListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IGeneralPushSwitchListListener;
import torritec.com.easestock.service.aidl.IUpdatePushSwitchListener;
import torritec.com.easestock.utils.ActivityUtils;

public class MyPusherSwitchSettingActivity extends BaseActivity {
    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.sw_main)
    Switch swMain;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.sw_stock)
    Switch swStock;
    @BindView(R.id.ll_stock)
    RelativeLayout llStock;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.sw_combination)
    Switch swCombination;
    @BindView(R.id.ll_combination)
    RelativeLayout llCombination;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.sw_chatroom)
    Switch swChatroom;
    @BindView(R.id.ll_chatroom)
    RelativeLayout llChatroom;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.sw_topic)
    Switch swTopic;
    @BindView(R.id.ll_topic)
    RelativeLayout llTopic;
    @BindView(R.id.sw_night)
    Switch swNight;
    @BindView(R.id.ll_night)
    RelativeLayout llNight;
    @BindView(R.id.ll_night_desc)
    RelativeLayout llNightDesc;

    /**
     * Last switch list received from the domain; it is null until the first reply and is replaced
     * wholesale by each reply.
     */
    List<MyPushSwitchItem> pushSwitchItems;

    Activity activity;

    /**
     * Set to 1 while updateSwitchesFromList writes server values into the switches and 0
     * otherwise; updatePushSwitch sends nothing while it is nonzero, so programmatic setChecked
     * calls do not turn into update requests.
     */
    public int suppressListeners = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_pusher_switch_setting);
        ButterKnife.bind(this);
        activity = this;

        // Order matters: views must be bound and listeners attached before loadPushSwitches,
        // because its reply drives setChecked and relies on the main switch listener to show the
        // sub-switch rows.
        initViews();
        setListeners();
        loadPushSwitches();
    }

    private void initViews() {
        textTitle.setText("新消息通知");
        textRight.setVisibility(View.GONE);
        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);
        // The topic row stays hidden, but its switch still has a listener and is still set from
        // the list.
        llTopic.setVisibility(View.GONE);
    }

    @Override
    protected boolean isSwipeBackEnabled(){
        return true;
    }

    /**
     * Hides every row under the main switch, including the night description row; llTopic is not
     * touched here, so it keeps the hidden state set in initViews.
     */
    final void hideSubSwitches(){
        llStock.setVisibility(View.GONE);
        llCombination.setVisibility(View.GONE);
        llChatroom.setVisibility(View.GONE);
        llNight.setVisibility(View.GONE);
        llNightDesc.setVisibility(View.GONE);
    }

    final void showSubSwitches(){
        llStock.setVisibility(View.VISIBLE);
        llCombination.setVisibility(View.VISIBLE);
        llChatroom.setVisibility(View.VISIBLE);
        llNight.setVisibility(View.VISIBLE);
        llNightDesc.setVisibility(View.VISIBLE);
    }

    private void setListeners(){
        buttonBack.setOnClickListener(view ->  onBackPressed());
        // Sends id 1 with the new state and toggles the sub-switch rows. The visibility change
        // runs even while suppressListeners is set, because only updatePushSwitch checks the flag,
        // so a server value of 1 that turns this switch on also reveals the rows.
        swMain.setOnCheckedChangeListener((compoundButton, checked) -> {
            long targetValue = checked?1:0;
            updatePushSwitch(1, targetValue);
            runOnUiThread(() -> {
                if(checked){
                    showSubSwitches();
                }else{
                    hideSubSwitches();
                }
            });
        });
        // Each sub-switch maps to its own id: stock 5, combination 3, chatroom 4, topic 6, night
        // 2. Checking stock, for example, calls updatePushSwitch(5, 1).
        swStock.setOnCheckedChangeListener((compoundButton, checked) -> {
            long targetValue = checked?1:0;
            updatePushSwitch(5, targetValue);
        });
        swCombination.setOnCheckedChangeListener((compoundButton, checked) -> {
            long targetValue = checked?1:0;
            updatePushSwitch(3, targetValue);
        });
        swChatroom.setOnCheckedChangeListener((compoundButton, checked) -> {
            long targetValue = checked?1:0;
            updatePushSwitch(4, targetValue);
        });
        swTopic.setOnCheckedChangeListener((compoundButton, checked) -> {
            long targetValue = checked?1:0;
            updatePushSwitch(6, targetValue);
        });
        swNight.setOnCheckedChangeListener((compoundButton, checked) -> {
            long targetValue = checked?1:0;
            updatePushSwitch(2, targetValue);
        });
    }

    /**
     * Copies each item's value into the switch with the matching pushSwitchId; a value of 1 checks
     * it, any other value unchecks it, and ids outside 1 to 6 are ignored. A null list leaves
     * every switch as it is. The flag is raised around the loop so any listener callbacks set off
     * by setChecked send nothing.
     */
    final void updateSwitchesFromList(){
        suppressListeners = 1;
        if(pushSwitchItems != null) {
            for (MyPushSwitchItem pushSwitchItem : pushSwitchItems) {
                if(pushSwitchItem.pushSwitchId == 1){
                    if(pushSwitchItem.value == 1){
                        swMain.setChecked(true);
                    } else {
                        swMain.setChecked(false);
                        // Hidden directly as well, since setChecked(false) fires no listener when
                        // the switch is already off.
                        hideSubSwitches();
                    }
                }else if(pushSwitchItem.pushSwitchId == 5){
                    if(pushSwitchItem.value == 1){
                        swStock.setChecked(true);
                    }else{
                        swStock.setChecked(false);
                    }
                }else if(pushSwitchItem.pushSwitchId == 4){
                    if(pushSwitchItem.value == 1){
                        swChatroom.setChecked(true);
                    }else{
                        swChatroom.setChecked(false);
                    }
                }else if(pushSwitchItem.pushSwitchId == 3){
                    if(pushSwitchItem.value == 1){
                        swCombination.setChecked(true);
                    }else{
                        swCombination.setChecked(false);
                    }
                }else if(pushSwitchItem.pushSwitchId == 6){
                    if(pushSwitchItem.value == 1){
                        swTopic.setChecked(true);
                    }else{
                        swTopic.setChecked(false);
                    }
                }else if(pushSwitchItem.pushSwitchId == 2){
                    if(pushSwitchItem.value == 1){
                        swNight.setChecked(true);
                    }else{
                        swNight.setChecked(false);
                    }
                }
            }
        }
        // Back to 0 so that user changes made after this point send updates again.
        suppressListeners = 0;
    }

    private IUpdatePushSwitchListener updateListener = new IUpdatePushSwitchListener.Stub() {
        @Override
        public void onUpdatePushSwitch() throws RemoteException {
            runOnUiThread(() -> {

            });
        }
    };

    /**
     * Called by the domain with the switch list; both the field write and the switch updates are
     * posted to the UI thread, so views are only touched there.
     */
    private IGeneralPushSwitchListListener switchListListener = new IGeneralPushSwitchListListener.Stub() {
        @Override
        public void onGeneralPushSwitchList(MyPushSwitchListInfo switchListInfo) throws RemoteException {
            runOnUiThread(() -> {
                pushSwitchItems = switchListInfo.myPushSwitchList;
                updateSwitchesFromList();
            });
        }
    };

    /**
     * Shared by the load and the update requests, so a failed load shows the same update-failure
     * toast. The log and toast are posted to the UI thread, while the base handling in
     * DomainErrorListener is called directly on the calling thread without waiting for them.
     */
    private IDomainExceptionListener exceptionListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(final int errorCode, final String errorMessage) throws RemoteException {
            runOnUiThread(() -> {
                //  显示错误信息
                Logger.debug("更新推送开关失败(%d)：%s", errorCode, errorMessage);
                ActivityUtils.showAppToast("更新推送开关失败");
            });

            super.onDomainException(errorCode, errorMessage);
        }
    };

    /**
     * Requests the full switch list; the answer comes back asynchronously through
     * switchListListener or, on failure, through exceptionListener.
     */
    private void loadPushSwitches() {
        // the request id is taken now, not when the domain connects
        final int callerId = getRequestId();
        connectDomain(helper -> loadPushSwitchList(callerId, helper));
    }

    /**
     * A RemoteException here is only printed: the switches are left unchanged and no toast is
     * shown.
     */
    private void loadPushSwitchList(int callerId, DomainConnectHelper helper) {
        try {
            helper.getDomain().getGeneralPushSwitchList(
                    callerId, exceptionListener, switchListListener);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing while suppressListeners is nonzero. Otherwise it takes a request id at once and
     * sends the update once the domain is connected; turning the night switch off, for example,
     * leads to sendPushSwitchUpdate(id, 2, 0, helper).
     */
    private void updatePushSwitch(long pushSwitchId, long value) {
        if(suppressListeners == 0) {
            final int callerId = getRequestId();
            connectDomain(helper -> sendPushSwitchUpdate(callerId, pushSwitchId, value, helper));
        }
    }

    /**
     * Passes the switch id and value, together with the fixed string "-1", to the domain's
     * updatePushSwitch; success reaches updateListener and failure reaches exceptionListener. On
     * RemoteException the trace is printed and the switch stays in the state the user set, with no
     * rollback.
     */
    final void sendPushSwitchUpdate(int callerId, long pushSwitchId, long value, DomainConnectHelper helper) {
        try {
            helper.getDomain().updatePushSwitch(
                    callerId, exceptionListener, updateListener, pushSwitchId, "-1", value
            );
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
