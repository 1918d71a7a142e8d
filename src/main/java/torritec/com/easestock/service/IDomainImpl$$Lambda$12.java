/*
 * Adapts an IRegisterMobileVerifySetPasswordListener to IDomainImpl.RemoteAction. onResult casts
 * the untyped result to LoginDto, the same type IDomainImpl$$Lambda$10 delivers for fast login,
 * and passes it to onRegisterMobileVerifySetPassword.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.service.aidl.IRegisterMobileVerifySetPasswordListener;

final class IDomainImpl$$Lambda$12 implements IDomainImpl.RemoteAction {
    private final IRegisterMobileVerifySetPasswordListener listener;

    private IDomainImpl$$Lambda$12(IRegisterMobileVerifySetPasswordListener iRegisterMobileVerifySetPasswordListener) {
        this.listener = iRegisterMobileVerifySetPasswordListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IRegisterMobileVerifySetPasswordListener iRegisterMobileVerifySetPasswordListener) {
        return new IDomainImpl$$Lambda$12(iRegisterMobileVerifySetPasswordListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IRegisterMobileVerifySetPasswordListener iRegisterMobileVerifySetPasswordListener) {
        return new IDomainImpl$$Lambda$12(iRegisterMobileVerifySetPasswordListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A result that is not null or a LoginDto throws ClassCastException before the listener
        // runs. A RemoteException from the listener propagates out of onResult.
        this.listener.onRegisterMobileVerifySetPassword((LoginDto) obj);
    }
}
