/*
 * Loads six push-notification switches through UserSettingsDao and shows them, and saves one
 * switch at a time. attachView starts the load at once, and the DAO calls run on
 * MyAppContext.threadPool with view updates posted to MyAppContext.mainHandler. Each switch
 * arrives as a value and a reverse flag, which are combined into an on/off state. The loaded flag
 * keeps saveSwitch inactive until a load has succeeded.
 */
package torritec.com.easestock.ui.mvp.presenter;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.MyPushSwitchListVO;
import torritec.com.easestock.VO.PushSwitchVO;
import torritec.com.easestock.dao.UserSettingsDao;
import torritec.com.easestock.ui.mvp.Presenter;
import torritec.com.easestock.ui.mvp.view.UserPushSettingsView;

public class UserPushSettingsPresenter implements Presenter<UserPushSettingsView> {

    UserPushSettingsView view;

    /**
     * Set on the pool thread after a successful fetch and never cleared; saveSwitch returns early
     * while it is false.
     */
    boolean loaded;

    /**
     * Along with progressMessage, lets start re-show the progress display for a request still in
     * flight.
     */
    boolean loading;
    private String progressMessage;

    UserSettingsDao dao;

    public UserPushSettingsPresenter(UserSettingsDao dao) {
        this.dao = dao;
    }

    /**
     * The view must be stored before fetchSettings runs, because fetchSettings updates it straight
     * away.
     */
    @Override
    public void attachView(UserPushSettingsView view) {
        this.view = view;
        init();
    }

    @Override
    public void start() {
        if (loading)
            view.setProgressVisible(true, progressMessage);
    }

    /**
     * Only hides the progress display; loading is left set, so the next start shows it again.
     */
    @Override
    public void detachView() {
        if (loading)
            view.setProgressVisible(false, null);
    }

    @Override
    public void destroy() {

    }

    /**
     * The DAO call runs on the pool, and each outcome is posted to the main thread before the view
     * is updated or loading is cleared.
     */
    public void fetchSettings() {
        progressMessage = "正在载入设置...";
        view.setProgressVisible(true, progressMessage);
        loading = true;
        MyAppContext.threadPool.execute(new Runnable() {

            @Override
            public void run() {
                MyPushSwitchListVO switchList = dao.getPushSwitches();
                // On a null result loaded stays false, so saveSwitch keeps ignoring calls; the
                // progress display is hidden and loading is cleared.
                if (switchList == null) {
                    MyAppContext.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setProgressVisible(false, null);
                            loading = false;
                        }
                    });
                    return;
                }
                // Holds a value and a reverse flag for each switch ID from 1 to 6.
                int value1,
                        value2,
                        value3,
                        value4,
                        value5,
                        value6;
                int reverse1,
                        reverse2,
                        reverse3,
                        reverse4,
                        reverse5,
                        reverse6;

                // Every default is on under the value-differs-from-reverse rule: 1 against 0 for
                // IDs 1 and 3 to 6, and 0 against 1 for ID 2. These defaults apply when the list
                // is absent or an ID is missing from it.
                if (switchList.getMyPushSwitchList() != null) {
                    value1 = 1;
                    value2 = 0;
                    value3 = 1;
                    value4 = 1;
                    value5 = 1;
                    value6 = 1;

                    reverse1 = 0;
                    reverse2 = 1;
                    reverse3 = 0;
                    reverse4 = 0;
                    reverse5 = 0;
                    reverse6 = 0;
                    // Null entries are skipped and IDs outside 1 to 6 are ignored; if an ID
                    // appears twice, the later entry wins.
                    for (PushSwitchVO _switch : switchList.getMyPushSwitchList()) {
                        if (_switch == null)
                            continue;
                        if (_switch.getPushSwitchId() == 1) {
                            value1 = _switch.getValue();
                            reverse1 = _switch.getReverse();
                        }
                        if (_switch.getPushSwitchId() == 2) {
                            value2 = _switch.getValue();
                            reverse2 = _switch.getReverse();
                        }
                        if (_switch.getPushSwitchId() == 3) {
                            value3 = _switch.getValue();
                            reverse3 = _switch.getReverse();
                        }
                        if (_switch.getPushSwitchId() == 4) {
                            value4 = _switch.getValue();
                            reverse4 = _switch.getReverse();
                        }
                        if (_switch.getPushSwitchId() == 5) {
                            value5 = _switch.getValue();
                            reverse5 = _switch.getReverse();
                        }
                        if (_switch.getPushSwitchId() == 6) {
                            value6 = _switch.getValue();
                            reverse6 = _switch.getReverse();
                        }
                    }
                } else {
                    value1 = 1;
                    value2 = 0;
                    value3 = 1;
                    value4 = 1;
                    value5 = 1;
                    value6 = 1;

                    reverse1 = 0;
                    reverse2 = 1;
                    reverse3 = 0;
                    reverse4 = 0;
                    reverse5 = 0;
                    reverse6 = 0;
                }

                // a switch is shown as on when its value differs from its reverse flag
                final boolean isOn1 = value1 != reverse1;
                final boolean isOn2 = value2 != reverse2;
                final boolean isOn3 = value3 != reverse3;
                final boolean isOn4 = value4 != reverse4;
                final boolean isOn5 = value5 != reverse5;
                final boolean isOn6 = value6 != reverse6;

                // Set before the render is posted, so saveSwitch is enabled even if the posted
                // update has not yet run.
                loaded = true;

                MyAppContext.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.renderSettings(isOn1, isOn2, isOn3, isOn4, isOn5, isOn6);
                        view.setProgressVisible(false, null);
                        loading = false;
                    }
                });
            }
        });
    }

    /**
     * The ID and value are sent exactly as given. The progress display is hidden once the DAO call
     * returns, and the rendered switches are not refreshed afterward.
     */
    public void saveSwitch(final int id, final int value) {
        if (!loaded)
            return;
        progressMessage = "正在提交设置...";
        view.setProgressVisible(true, progressMessage);
        loading = true;
        MyAppContext.threadPool.execute(new Runnable() {

            @Override
            public void run() {
                dao.setPushSwitch(id, value);
                MyAppContext.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setProgressVisible(false, null);
                        loading = false;
                    }
                });
            }
        });
    }

    private void init() {
        fetchSettings();
    }

}
