/*
 * Sends a TopicDetailInfo to a listener across a Binder boundary through the one method
 * onTopicDetail. The listener implementation extends Stub. Anyone holding its IBinder calls
 * asInterface and gets the Stub directly when in the same process, or a Proxy when not. Each Proxy
 * call parcels the token, a presence flag and the info, sends code 1 and waits; Stub.onTransact
 * reverses those steps and calls onTopicDetail.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.TopicDetailInfo;

public interface ITopicDetailListener extends IInterface {
    void onTopicDetail(TopicDetailInfo info) throws RemoteException;

    public abstract static class Stub extends Binder implements ITopicDetailListener {
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.ITopicDetailListener";
        /**
         * Must match between Proxy's transact call and the case label in onTransact.
         */
        static final int TRANSACTION_onTopicDetail = 1;

        public Stub() {
            // Without this registration, queryLocalInterface would return null and even local
            // callers would go through a Proxy.
            attachInterface(this, "torritec.com.easestock.service.aidl.ITopicDetailListener");
        }

        public static ITopicDetailListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("torritec.com.easestock.service.aidl.ITopicDetailListener");
            if ((iin != null) && ((iin instanceof ITopicDetailListener))) {
                return (ITopicDetailListener) iin;
            }
            return new Proxy(binder);
        }

        /**
         * The Stub is its own binder, so this same object is what gets sent to other processes.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            TopicDetailInfo info;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // The descriptor is sent back as the reply.
                case INTERFACE_TRANSACTION:
                    reply.writeString("torritec.com.easestock.service.aidl.ITopicDetailListener");
                    return true;
                case TRANSACTION_onTopicDetail:
                    // Stops with an exception if the token does not name this interface, before
                    // the payload is read.
                    data.enforceInterface("torritec.com.easestock.service.aidl.ITopicDetailListener");
                    // 0 means the sender passed null; any other value means TopicDetailInfo data
                    // follows.
                    if (data.readInt() != 0) {
                        info = TopicDetailInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    onTopicDetail(info);
                    reply.writeNoException();
                    // true tells Binder the code was handled.
                    return true;
            }
        }

        private static class Proxy implements ITopicDetailListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "torritec.com.easestock.service.aidl.ITopicDetailListener";
            }

            @Override
            public void onTopicDetail(TopicDetailInfo info)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.ITopicDetailListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 block until the reply.
                    this.remote.transact(TRANSACTION_onTopicDetail, data, reply, 0);
                    // Throws here if the Stub side wrote an exception instead of success.
                    reply.readException();
                } finally {
                    // Recycling in finally keeps the pooled parcels from leaking when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
