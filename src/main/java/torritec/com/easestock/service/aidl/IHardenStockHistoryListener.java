/*
 * Lets a sender pass a HardenStockHistory to an IHardenStockHistoryListener that may run in
 * another process. Stub.asInterface hides where the listener lives: it returns the local Stub when
 * the binder is in this process, and a Proxy otherwise. Proxy encodes the call into a Parcel and
 * transacts. Stub.onTransact verifies the token, decodes the history or null, and calls the
 * abstract onHardenStockHistoryReceived.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.HardenStockHistory;

public interface IHardenStockHistoryListener extends IInterface {
    void onHardenStockHistoryReceived(HardenStockHistory history) throws RemoteException;

    static abstract class Stub extends Binder implements IHardenStockHistoryListener {

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IHardenStockHistoryListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHardenStockHistoryListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A non-null local interface that is the right type is returned as is; any other
                // binder gets a Proxy.
                return iInterface != null && iInterface instanceof IHardenStockHistoryListener? (IHardenStockHistoryListener) iInterface :
                        new IHardenStockHistoryListener.Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Shared by Proxy and onTransact to identify this single method on the wire.
         */
        static final int TRANSACTION_onHardenStockHistoryReceived = FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_onHardenStockHistoryReceived:
                    data.enforceInterface(DESCRIPTOR);

                    // For example, a Proxy call with history null writes flag 0, so this branch
                    // delivers null and reads no further data.
                    this.onHardenStockHistoryReceived(data.readInt() != 0 ?
                            HardenStockHistory.CREATOR.createFromParcel(data):null);

                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        private static class Proxy implements IHardenStockHistoryListener {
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
            public void onHardenStockHistoryReceived(HardenStockHistory history) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // Token first, because the receiver validates it before reading the flag and
                    // payload.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (history != null) {
                        data.writeInt(1);
                        history.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(TRANSACTION_onHardenStockHistoryReceived, data, reply, 0);
                    // Turns an exception reported by the receiver into one thrown here. If the
                    // receiver succeeded, nothing happens.
                    reply.readException();
                } finally {
                    // The finally block returns both Parcels to the pool whether the call
                    // succeeded or threw.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
