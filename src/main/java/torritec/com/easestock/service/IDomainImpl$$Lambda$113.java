/*
 * Adapts an ITopicDetailListener to IDomainImpl.RemoteAction. onResult casts the result to
 * TopicDetailInfo and hands it to onTopicDetail.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.TopicDetailInfo;
import torritec.com.easestock.service.aidl.ITopicDetailListener;

final class IDomainImpl$$Lambda$113 implements IDomainImpl.RemoteAction {
    private final ITopicDetailListener listener;

    private IDomainImpl$$Lambda$113(ITopicDetailListener iTopicDetailListener) {
        this.listener = iTopicDetailListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(ITopicDetailListener iTopicDetailListener) {
        return new IDomainImpl$$Lambda$113(iTopicDetailListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ITopicDetailListener iTopicDetailListener) {
        return new IDomainImpl$$Lambda$113(iTopicDetailListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A non-TopicDetailInfo result throws ClassCastException before the listener is called. A
        // RemoteException from the listener propagates out of onResult.
        this.listener.onTopicDetail((TopicDetailInfo) obj);
    }
}
