/*
 * Delivers a result typed as Object to IMainPagerOverviewListener.onOverview after casting it to
 * MainPagerOverview. Instances come only from create.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.MainPagerOverview;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IMainPagerOverviewListener;

final class MainPagerOverviewCallback implements RemoteAction {
    private final IMainPagerOverviewListener listener;

    private MainPagerOverviewCallback(IMainPagerOverviewListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IMainPagerOverviewListener listener) {
        return new MainPagerOverviewCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // Exceptions from the cast or from the listener, including RemoteException, are not caught
        // here and pass to the caller of run.
        listener.onOverview((MainPagerOverview) result);
    }
}
