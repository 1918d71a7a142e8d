/*
 * Sends a MyFavoritesListInfo through Binder to an IGetMyFavoritesListListener. Stub.asInterface
 * turns an IBinder into that interface: the local Stub if the binder belongs to this process, and
 * a Proxy if not. On the remote path, Proxy marshals the argument and calls transact.
 * Stub.onTransact then checks the interface token, rebuilds the argument and dispatches to
 * onMyFavoritesListReceived, which the concrete subclass supplies.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.MyFavoritesListInfo;

public interface IGetMyFavoritesListListener extends IInterface {
    void onMyFavoritesListReceived(MyFavoritesListInfo myFavoritesListInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IGetMyFavoritesListListener {

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IGetMyFavoritesListListener";

        public Stub() {
            // Without this registration, queryLocalInterface would return null, and even a
            // same-process caller would go through Proxy and Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGetMyFavoritesListListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // Returns null for a null binder. A binder from another process becomes a Proxy,
                // so callers never deal with Parcels themselves.
                return iInterface != null && iInterface instanceof IGetMyFavoritesListListener?
                        (IGetMyFavoritesListListener) iInterface : new Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final int TRANSACTION_onMyFavoritesListReceived = FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_onMyFavoritesListReceived:
                    data.enforceInterface(DESCRIPTOR);

                    // The int read here is the flag Proxy wrote after the token. A value of 1 is
                    // followed by the parcelled list, and a value of 0 stands for null.
                    this.onMyFavoritesListReceived(data.readInt() != 0 ?
                            MyFavoritesListInfo.CREATOR.createFromParcel(data):null);

                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        private static class Proxy implements IGetMyFavoritesListListener {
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
            public void onMyFavoritesListReceived(MyFavoritesListInfo myFavoritesListInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                // reply is needed even with no return value, because the receiver reports success
                // or an exception through it.
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (myFavoritesListInfo != null) {
                        data.writeInt(1);
                        myFavoritesListInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(TRANSACTION_onMyFavoritesListReceived, data, reply, 0);
                    // Surfaces on the caller side any exception that the receiver wrote into
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
