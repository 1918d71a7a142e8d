/*
 * Defines the onTopicListSearch callback, which hands a TopicListInfo to a listener over Binder. A
 * subclass of Stub receives the calls. Senders get a listener from asInterface, which returns that
 * Stub unchanged in its own process and a Proxy elsewhere. The Proxy writes the token, a null flag
 * and the payload into a Parcel and sends code 1; Stub.onTransact checks the token, reads the flag
 * and payload in that order and invokes onTopicListSearch.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.TopicListInfo;

public interface ITopicListSearchListener extends IInterface {
    /**
     * The argument may be null; it is sent as flag 0 and rebuilt as null.
     */
    void onTopicListSearch(TopicListInfo info) throws RemoteException;

    public abstract static class Stub extends Binder implements ITopicListSearchListener {
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.ITopicListSearchListener";
        static final int TRANSACTION_onTopicListSearch = 1;

        public Stub() {
            // Lets queryLocalInterface on this object return it, so in-process callers skip the
            // Proxy.
            attachInterface(this, "torritec.com.easestock.service.aidl.ITopicListSearchListener");
        }

        public static ITopicListSearchListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null when the binder is a local object registered under this descriptor and
            // implementing this interface.
            IInterface iin = binder.queryLocalInterface("torritec.com.easestock.service.aidl.ITopicListSearchListener");
            if ((iin != null) && ((iin instanceof ITopicListSearchListener))) {
                return (ITopicListSearchListener) iin;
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
                    return super.onTransact(code, data, reply, flags);
                // The reply holds this interface's descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString("torritec.com.easestock.service.aidl.ITopicListSearchListener");
                    return true;
                case TRANSACTION_onTopicListSearch:
                    // Checks the caller's token against this descriptor and throws on a mismatch.
                    data.enforceInterface("torritec.com.easestock.service.aidl.ITopicListSearchListener");
                    if (data.readInt() != 0) {
                        info = TopicListInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    onTopicListSearch(info);
                    // Reports success to the waiting Proxy once the callback has returned.
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements ITopicListSearchListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // The Proxy's binder is the remote one it wraps, not the Proxy itself.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "torritec.com.easestock.service.aidl.ITopicListSearchListener";
            }

            @Override
            public void onTopicListSearch(TopicListInfo info)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.ITopicListSearchListener");
                    if (info != null) {
                        data.writeInt(1);
                        // The payload follows the flag, matching the read order in onTransact.
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make the caller wait for the reply.
                    this.remote.transact(TRANSACTION_onTopicListSearch, data, reply, 0);
                    // Any exception the Stub wrote into the reply is thrown here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
