/*
 * Backs the stock price reminder screen for one stock code. loadSettings starts two requests: one
 * shows the stock's current reminder state and rules on the view, and the other stores the push
 * switch table in settingsMap for later checkPushSwitches calls. saveSettings checks the input
 * with validateReminder, sends the rules through the domain layer and, on success, shows a message
 * and goes back. checkPushSwitches reads settingsMap and hands the view a flag and a message for a
 * dialog.
 */
package torritec.com.easestock.ui.activity.presenter;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import torritec.com.easestock.VO.MyStockAlarmRulesVO;
import torritec.com.easestock.VO.PushSwitchVO;
import torritec.com.easestock.VO.UserFavoriteStockListWrapper;
import torritec.com.easestock.base.BasePresenter;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.activity.view.StockPriceReminderView;
import torritec.com.easestock.util.StringUtil;

/**
 * 股价提醒设置
 */
public class StockPriceReminderPresenter extends BasePresenter<StockPriceReminderView>{

    private static final String LOAD_SETTINGS_KEY = "load_settings";
    private static final String STORE_SETTINGS_KEY = "store_settings";
    private static final String LOAD_CHECKING_KEY = "load_checking";

    // 推送开关设置表
    Map<String, List<PushSwitchVO>> settingsMap;

    @Inject
    public StockPriceReminderPresenter(UserSessionDao dao, AuthDomain authDomain,
                                       Domain domain, AppSchedulers schedulers) {
        super(dao, authDomain, domain, schedulers);
    }

    /**
     * data and its getRules() result must be non-null. The three rule values go to the view as
     * they arrive, unparsed.
     */
    private void onReminderLoaded(UserFavoriteStockListWrapper.Reminder data){
        view.showReminderStatus(data.isEnabled(),
                data.getRules().priceUpTo,
                data.getRules().priceDownTo,
                data.getRules().percentageTo);

    }

    /**
     * The two requests are independent. settingsMap stays null until the push switch request
     * succeeds, and checkPushSwitches does nothing before then.
     */
    public void loadSettings(String code){
        //加载该股票的提醒信息
        subscribeWithDefaultError(domain.fetchStockReminder(code),
                LOAD_SETTINGS_KEY, this::onReminderLoaded);
        //加载推送开关设置
        subscribe(domain.fetchPushSwitches(), LOAD_CHECKING_KEY, this::setSettingsMap);
    }

    /**
     * The raw Map is stored without a type check, so its values must really be List<PushSwitchVO>,
     * or reading them in checkPushSwitches throws ClassCastException.
     */
    private void setSettingsMap(Map data){
        settingsMap = data;
    }

    /**
     * Returns true when the input may be saved; otherwise it shows one message and returns false.
     * With alarmOn false, all-empty input passes. Ceiling and floor prices are only tested for
     * emptiness here.
     */
    public boolean validateReminder(boolean alarmOn, String ceilingPrice, String floorPrice, String risingAndFallingRate){
        if (alarmOn && TextUtils.isEmpty(ceilingPrice) && TextUtils.isEmpty(floorPrice) && TextUtils.isEmpty(risingAndFallingRate)){
            view.showMessage("请输入至少一项提醒数据");
            return false;
        }
        if(!TextUtils.isEmpty(risingAndFallingRate)){
            // The rate must parse as a decimal in 0..10 inclusive: "10" passes, while "10.5" and
            // "-1" fail. A non-numeric string is rejected with a message.
            BigDecimal rate;
            try {
                rate = new BigDecimal(risingAndFallingRate);
            } catch (NumberFormatException e) {
                view.showMessage("请输入正确的涨跌幅");
                return false;
            }
            if (rate.compareTo(BigDecimal.TEN) > 0 || rate.compareTo(BigDecimal.ZERO) < 0) {
                view.showMessage("涨跌幅不能超过10%");
                return false;
            }
        }
        return true;
    }

    /**
     * 保存提醒设置
     * @param code 股票代码
     * @param alarmOn 是否开启
     * @param ceilingPrice 价格上限
     * @param floorPrice 价格下限
     * @param risingAndFallingRate 涨跌幅
     */
    public void saveSettings(String code, boolean alarmOn, String ceilingPrice,
                             String floorPrice, String risingAndFallingRate){
        if (validateReminder(alarmOn, ceilingPrice, floorPrice, risingAndFallingRate)){
            // The alarm state is sent as "1" or "0", and the three strings go on unchanged, empty
            // ones included.
            String on = alarmOn?"1":"0";
            MyStockAlarmRulesVO myStockAlarmRulesVO = new MyStockAlarmRulesVO(on,
                    ceilingPrice, floorPrice, risingAndFallingRate);
            subscribeWithDefaultError(domain.saveStockAlarmRules(code, myStockAlarmRulesVO),
                    STORE_SETTINGS_KEY, this::onSettingsSaved);
        }
    }

    private void onSettingsSaved(Void v){
        view.showMessage("设置股价提醒成功");
        view.navigateBack();
    }

    /**
     * Picks the first parentList entry with needCheck 1 and value 0. For example, entries
     * {needCheck 0, value 0} then {needCheck 1, value 0, name "N", reverse 0} give switchName "N",
     * flag 1 and the message asking to turn N on. If no entry matches, the flag is 0 and the
     * message holds an empty name.
     */
    public void checkPushSwitches() {
        if (settingsMap==null){
            return;
        }
        String switchName = "";
        int reverse = 0;
        List<PushSwitchVO> parentList = settingsMap.get("parentList");
        if (parentList!=null && parentList.size()>0){
            for (int i = 0; i < parentList.size(); i++) {
                if (parentList.get(i).getNeedCheck() == 1) {
                    if (parentList.get(i).getValue() == 0) {
                        switchName = parentList.get(i).getName();
                        reverse = parentList.get(i).getReverse();
                        break;
                    }
                }
            }
        }
        boolean passed = !StringUtil.isBlank(switchName);
        String msg = "";
        // With reverse 1 the message says the switch is on and must be turned off in Settings. Any
        // other value says it is off and must be turned on.
        if (reverse ==1){
            msg = "您已开启"+ switchName + "，请在“我的” - “设置” - “"+switchName+"” 关闭该功能。";
        }else{
            msg = "您已关闭"+switchName+"，请在“我的” - “设置” - “"+switchName+"” 开启该功能。";
        }
        view.showPushSwitchDialog(passed?1:0, msg);
    }
}
