/*
 * Turns an ITopicListSearchListener into an IDomainImpl.RemoteAction. onResult casts the untyped
 * result to TopicListInfo and hands it to onTopicListSearch.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.TopicListInfo;
import torritec.com.easestock.service.aidl.ITopicListSearchListener;

final class IDomainImpl$$Lambda$109 implements IDomainImpl.RemoteAction {
    private final ITopicListSearchListener listener;

    private IDomainImpl$$Lambda$109(ITopicListSearchListener iTopicListSearchListener) {
        this.listener = iTopicListSearchListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(ITopicListSearchListener iTopicListSearchListener) {
        return new IDomainImpl$$Lambda$109(iTopicListSearchListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ITopicListSearchListener iTopicListSearchListener) {
        return new IDomainImpl$$Lambda$109(iTopicListSearchListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A mismatched result type raises ClassCastException here. Any RemoteException from the
        // listener is left to the caller of onResult.
        this.listener.onTopicListSearch((TopicListInfo) obj);
    }
}
