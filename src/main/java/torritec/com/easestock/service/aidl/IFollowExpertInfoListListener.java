/*
 * Defines a Binder callback that delivers an ExpertListInfo to a listener, which may live in
 * another process. A listener subclasses Stub and implements onFollowExpertInfoList. A caller
 * wraps the listener's IBinder with Stub.asInterface and calls the method on the result. In the
 * same process that result is the Stub itself, so the call is direct. Across processes it is a
 * Proxy, which writes the argument into a Parcel for transact; Stub.onTransact reads it back in
 * the same order and runs the implementation.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.ExpertListInfo;

public interface IFollowExpertInfoListListener extends IInterface {

    void onFollowExpertInfoList(ExpertListInfo expertListInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IFollowExpertInfoListListener {

        /**
         * Interface token that Proxy writes first and onTransact checks; both ends must use this
         * exact string, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl" +
                ".IFollowExpertInfoListListener";
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface can find it when
            // the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IFollowExpertInfoListListener asInterface(IBinder binder) {
            if (binder == null) return null;

            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return iInterface != null && iInterface instanceof IFollowExpertInfoListListener ?
                    (IFollowExpertInfoListListener) iInterface : new Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The value 1 equals IBinder.FIRST_CALL_TRANSACTION, the lowest code open to user-defined
         * calls; Proxy sends it and onTransact switches on it.
         */
        static final int TRANSACTION_onFollowExpertInfoList = 1;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
                RemoteException {
            boolean result;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_onFollowExpertInfoList:
                    data.enforceInterface(DESCRIPTOR);

                    // A leading int of 0 means the sender passed null, so nothing more is read;
                    // any other value means a parcelled ExpertListInfo follows.
                    this.onFollowExpertInfoList(data.readInt() != 0 ? ExpertListInfo.CREATOR
                            .createFromParcel(data) : null);
                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        private static class Proxy implements IFollowExpertInfoListListener {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onFollowExpertInfoList(ExpertListInfo expertListInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (expertListInfo != null) {
                        data.writeInt(1);
                        expertListInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 make this a two-way call, so it blocks until the remote onTransact
                    // has finished and filled reply.
                    this.remote.transact(TRANSACTION_onFollowExpertInfoList, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
