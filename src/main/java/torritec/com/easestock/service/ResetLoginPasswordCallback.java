/*
 * Adapts IResetLoginPasswordByMobileVerifyListener to RemoteAction: run casts the result to
 * LoginDto and calls onResetLoginPasswordByMobileVerify. The listener receives a LoginDto rather
 * than a plain flag.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IResetLoginPasswordByMobileVerifyListener;

final class ResetLoginPasswordCallback implements RemoteAction {
    private final IResetLoginPasswordByMobileVerifyListener listener;

    private ResetLoginPasswordCallback(IResetLoginPasswordByMobileVerifyListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IResetLoginPasswordByMobileVerifyListener listener) {
        return new ResetLoginPasswordCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // Neither a ClassCastException from a mismatched result nor a RemoteException from the
        // listener is caught inside run.
        listener.onResetLoginPasswordByMobileVerify((LoginDto) result);
    }
}
