/*
 * Runs an Android bound service that makes sure the application singleton is initialized when the
 * service is created, and hands each bind a new IDomainImpl binder. Callers pair the static bind
 * and unbind helpers with the same ServiceConnection. Because of BIND_AUTO_CREATE, the first bind
 * creates the service, so the initialization in onCreate finishes before onBind returns the
 * binder. On destroy, any held subscriber is unsubscribed and cleared.
 */
package torritec.com.easestock.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;

import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.localevent.InitializeFinishedEvent;

import rx.Subscriber;

/**
 * 推送服务
 */
public class PushService extends Service {
    private Subscriber<InitializeFinishedEvent> subscriber;

    public static void bindPushService(Context context, ServiceConnection serviceConnection) {
        Intent intent = new Intent(context, PushService.class);
        context.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    public static void unbindPushService(Context context, ServiceConnection serviceConnection) {
        // Must be given the same ServiceConnection object that was passed to bindPushService,
        // because the system identifies the binding by that object.
        context.unbindService(serviceConnection);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("后台服务已创建");
        // 尚未初始化时在此完成初始化
        if (!EStockApp.getInstance().isInitialized()) {
            EStockApp.getInstance().initialize();
            Logger.debug("后台服务确认初始化完成");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        subscriber = null;
        Logger.debug("后台服务已销毁");
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // A new binder instance is built on each call; the system normally calls onBind once per
        // intent and reuses the binder it gets back.
        return new IDomainImpl();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
