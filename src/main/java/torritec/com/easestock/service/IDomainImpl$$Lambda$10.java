/*
 * Adapts an IFastLoginListener to IDomainImpl.RemoteAction, so an untyped result can be handed to
 * it as a LoginDto through onFastLogin.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.service.aidl.IFastLoginListener;

final class IDomainImpl$$Lambda$10 implements IDomainImpl.RemoteAction {
    private final IFastLoginListener listener;

    private IDomainImpl$$Lambda$10(IFastLoginListener iFastLoginListener) {
        this.listener = iFastLoginListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IFastLoginListener iFastLoginListener) {
        return new IDomainImpl$$Lambda$10(iFastLoginListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IFastLoginListener iFastLoginListener) {
        return new IDomainImpl$$Lambda$10(iFastLoginListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A result that is not a LoginDto throws ClassCastException before the listener is
        // reached. A null passes through unchanged. Any RemoteException the listener throws goes
        // to the caller of onResult.
        this.listener.onFastLogin((LoginDto) obj);
    }
}
