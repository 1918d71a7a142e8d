/*
 * Background service that logs in again with the saved username and password token. Each start
 * command spawns a new thread. The thread reads the stored session and stops if there is none or
 * the network is down; otherwise it blocks on the auth domain's loginByToken observable. A
 * successful login sets the app-wide score to the reward score. Server error code 10010 clears the
 * saved session, and every other failure is swallowed.
 */
package torritec.com.easestock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.LoginMobileVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.system.AppSchedulers;

/**
 * 自动登录Service
 */
public class AutoLoginService extends Service {
    public static final String SERVICE_CLASS_NAME = "torritec.com.easestock.service.AutoLoginService";
    private final Logger logger = LoggerFactory.f();

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so clients use the service only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.c("onStartCommand");
        //登录逻辑在后台线程中进行
        new PollingThread().start();

        // The login thread runs on its own; this return does not wait for it, and nothing here
        // stops the service when the thread ends.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        logger.c("onDestroy");
        super.onDestroy();
    }

    class PollingThread extends Thread {
        @Override
        public void run() {
            AppComponent appComponent = ((MyAppContext)getApplication()).getAppComponent();
            UserSession session = appComponent.getUserSessionDao().getSession();
            if (session == null) {
                logger.c("User session is expired or no user is login, can not login.");
                return;
            }
            if (! appComponent.getSystemState().isConnected()) {
                logger.c("Network is not connected, cancel login this time.");
                return;
            }
            AppSchedulers appSchedulers = appComponent.getSchedulers();
            UserSessionDao us = appComponent.getUserSessionDao();
            try {
                // toBlocking().single() makes this worker thread wait for the one login result and
                // rethrows an emitted error, so the catch below sees it.
                LoginMobileVO loginMobileVO = appComponent.getAuthDomain().loginByToken(session.getUsername(),
                            session.getPasswordToken())
                        .subscribeOn(appSchedulers.ioScheduler())
                        .observeOn(appSchedulers.mainThread())
                        .toBlocking()
                        .single();
                MyAppContext.instance.setScore(loginMobileVO.getRewardScore());
            } catch (Exception e) {
                // Only a ResponseFailureException with code 10010 clears the session, so the next
                // start finds no session and returns early; any other exception leaves the session
                // in place for a later attempt.
                if ((e instanceof ResponseFailureException)
                        && ((ResponseFailureException) e).getErrorCode() == 10010) {
                    us.clearSession();
                }
            }
        }
    }
}
