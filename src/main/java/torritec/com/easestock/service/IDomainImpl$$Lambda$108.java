/*
 * Lets an IExpertListSearchListener serve as an IDomainImpl.RemoteAction. onResult casts the
 * generic result to ExpertListInfo and delivers it to onExpertListSearch.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.ExpertListInfo;
import torritec.com.easestock.service.aidl.IExpertListSearchListener;

final class IDomainImpl$$Lambda$108 implements IDomainImpl.RemoteAction {
    private final IExpertListSearchListener listener;

    private IDomainImpl$$Lambda$108(IExpertListSearchListener iExpertListSearchListener) {
        this.listener = iExpertListSearchListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IExpertListSearchListener iExpertListSearchListener) {
        return new IDomainImpl$$Lambda$108(iExpertListSearchListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IExpertListSearchListener iExpertListSearchListener) {
        return new IDomainImpl$$Lambda$108(iExpertListSearchListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A result that is not an ExpertListInfo throws ClassCastException before delivery. A null
        // reaches the listener as null, and listener RemoteExceptions propagate.
        this.listener.onExpertListSearch((ExpertListInfo) obj);
    }
}
