/*
 * Binds an IAddInvestChanceListener into a RemoteAction so that perform can later pass it,
 * together with the action's argument, to IDomainImpl.notifyInvestChanceAdded.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IAddInvestChanceListener;

final class IDomainImpl$$Lambda$39 implements IDomainImpl.RemoteAction {
    private final IAddInvestChanceListener listener;

    private IDomainImpl$$Lambda$39(IAddInvestChanceListener iAddInvestChanceListener) {
        this.listener = iAddInvestChanceListener;
    }

    public static IDomainImpl.RemoteAction create(IAddInvestChanceListener iAddInvestChanceListener) {
        return new IDomainImpl$$Lambda$39(iAddInvestChanceListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IAddInvestChanceListener iAddInvestChanceListener) {
        return new IDomainImpl$$Lambda$39(iAddInvestChanceListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // The argument carries no data. The cast to Void accepts only null and throws
        // ClassCastException for anything else.
        IDomainImpl.notifyInvestChanceAdded(this.listener, (Void) obj);
    }
}
