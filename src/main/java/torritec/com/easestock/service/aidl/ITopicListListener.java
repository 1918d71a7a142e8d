/*
 * Defines a Binder callback, onTopicList, for handing a TopicListInfo to a listener in this or
 * another process. asInterface picks the route: the registered local Stub when queryLocalInterface
 * finds it, otherwise a new Proxy around the remote binder. Proxy and Stub.onTransact agree on one
 * layout under code 1: the interface token, an int flag of 1 or 0, and then, only for 1, the
 * parcelled TopicListInfo.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.TopicListInfo;

public interface ITopicListListener extends IInterface {
    void onTopicList(TopicListInfo info) throws RemoteException;

    public abstract static class Stub extends Binder implements ITopicListListener {
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.ITopicListListener";
        /**
         * Shared by Proxy and onTransact, so the two must use the same value.
         */
        static final int TRANSACTION_onTopicList = 1;

        public Stub() {
            attachInterface(this, "torritec.com.easestock.service.aidl.ITopicListListener");
        }

        public static ITopicListListener asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder returns null instead of a Proxy.
                return null;
            }
            IInterface iin = binder.queryLocalInterface("torritec.com.easestock.service.aidl.ITopicListListener");
            if ((iin != null) && ((iin instanceof ITopicListListener))) {
                return (ITopicListListener) iin;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            TopicListInfo info;
            switch (code) {
                default:
                    // Anything other than the two handled codes is left to Binder's own
                    // onTransact.
                    return super.onTransact(code, data, reply, flags);
                // The reply is this interface's descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString("torritec.com.easestock.service.aidl.ITopicListListener");
                    return true;
                case TRANSACTION_onTopicList:
                    data.enforceInterface("torritec.com.easestock.service.aidl.ITopicListListener");
                    // Null arrives as flag 0 and is passed on as null without touching the
                    // CREATOR.
                    if (data.readInt() != 0) {
                        info = TopicListInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    onTopicList(info);
                    // Sent only after onTopicList returns, so the blocked Proxy resumes once the
                    // callback is done.
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements ITopicListListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "torritec.com.easestock.service.aidl.ITopicListListener";
            }

            @Override
            public void onTopicList(TopicListInfo info)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.ITopicListListener");
                    // The flag must precede the data, since onTransact reads it first to decide
                    // whether an object follows.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Synchronous call.
                    this.remote.transact(TRANSACTION_onTopicList, data, reply, 0);
                    // Converts an exception recorded in the reply into one thrown to this caller.
                    reply.readException();
                } finally {
                    // Runs whether or not the call threw, returning both parcels to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
