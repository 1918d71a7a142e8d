/*
 * Casts a RemoteAction result to InvestListInfo and passes it to InvestListListener.onInvestList.
 * Each instance wraps one listener, set once through create.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.InvestListInfo;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.InvestListListener;

final class InvestListCallback implements RemoteAction{

    private final InvestListListener listener;

    private InvestListCallback(InvestListListener listener){
        this.listener = listener;
    }

    public static RemoteAction create(InvestListListener listener){
        return new InvestListCallback(listener);
    }
    @Override
    public void run(Object result) throws RemoteException {
        // Null reaches the listener unchanged, and any other value that is not an InvestListInfo
        // throws ClassCastException.
        listener.onInvestList((InvestListInfo)result);
    }
}
