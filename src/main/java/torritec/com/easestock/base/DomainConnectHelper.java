/*
 * Binds to the background push service and hands its IDomain to callers, whose work waits until
 * the binding completes. connect() starts the bind on a dedicated handler thread. When the service
 * connects, the domain is set and every waiting OnDomainConnectedListener runs once and is
 * removed. Each id handed out by newTaskId is kept so that cancelAll can cancel outstanding
 * requests on the domain. disconnect cancels those requests, unbinds and drops the domain.
 */
package torritec.com.easestock.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.service.PushService;
import torritec.com.easestock.service.aidl.IDomain;

public class DomainConnectHelper {
    protected ServiceConnection serviceConnection;
    /**
     * volatile, so a write from the connection callback is visible to other threads that read it.
     */
    protected volatile IDomain domain;
    protected Context context;
    private boolean connected = false;
    private HandlerThread handlerThread;
    private Handler handler;
    private CopyOnWriteArrayList<OnDomainConnectedListener> listeners;
    protected ArrayList<Integer> taskIds;

    public DomainConnectHelper(Context context) {
        this.context = context;
        taskIds = new ArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * If the domain is already bound, the new listener and any others still waiting run at once,
     * and the list is emptied.
     */
    public void addListener(OnDomainConnectedListener listener) {
        listeners.add(listener);
        if (domain != null)
            notifyListeners();
    }

    protected void notifyListeners() {
        for (OnDomainConnectedListener l : listeners) {
            l.onConnected(this);
        }
        // Clearing after the loop makes each listener one-shot; the copy-on-write list lets
        // listeners be added while it is being iterated.
        listeners.clear();
    }

    public IDomain getDomain() {
        return domain;
    }

    public int newTaskId() {
        int id = EStockApp.getInstance().getIndexGenerator().nextInt();
        taskIds.add(id);
        return id;
    }

    /**
     * Repeated calls only set connected; a bind starts only while serviceConnection is null, so
     * after clearConnection a new call binds again.
     */
    public void connect() {
        connected = true;
        if (serviceConnection == null) {
            Logger.verbose("尝试连接后台服务");
            serviceConnection = new DomainConnection();
            handlerThread = new HandlerThread("service_connect_thread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            handler.post(() -> startPushService());
        }
    }

    final void startPushService() {
        PushService.bindPushService(context, serviceConnection);
    }

    /**
     * Does nothing unless both the connection and the domain exist; the ids are cleared even when
     * the remote call throws.
     */
    public void cancelAll() {
        if (serviceConnection != null && domain != null) {
            try {
                domain.cancelRequests(getTaskIds());
            } catch (RemoteException e) {
                Logger.error(e);
            }
            taskIds.clear();
            Logger.verbose("取消所有任务");
        }
    }

    /**
     * The handler thread is quit whatever the value of connected. Unbinding and clearing happen
     * only after connect was called or the service reported a connection.
     */
    public void disconnect() {
        if(handlerThread != null) {
            handlerThread.quit();
        }
        if (connected) {
            cancelAll();
            if (serviceConnection != null) {
                PushService.unbindPushService(context, serviceConnection);
                clearConnection();
                Logger.verbose("断开后台服务");
            }
            Logger.debug("disconnect");
        }
    }

    /**
     * Copies the boxed ids into the int array that the remote cancelRequests call takes.
     */
    protected int[] getTaskIds() {
        int count = taskIds.size();
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = taskIds.get(i);
        }
        return ids;
    }

    protected void clearConnection() {
        serviceConnection = null;
        domain = null;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface OnDomainConnectedListener {
        void onConnected(DomainConnectHelper connectHelper);
    }

    protected class DomainConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            domain = IDomain.Stub.asInterface(service);

            notifyListeners();

            connected = true;
            Logger.verbose("连接后台服务成功");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // When the service is lost unexpectedly, the domain and the connection are dropped, so
            // a later connect() binds again.
            Logger.error("异常断开后台服务");
            connected = false;
            clearConnection();
        }
    }
}
