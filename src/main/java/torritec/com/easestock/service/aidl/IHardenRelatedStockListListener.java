/*
 * Delivers a HardenRelatedStockList over Binder to an IHardenRelatedStockListListener. Whoever
 * receives the list extends Stub and implements onHardenRelatedStockListReceived. Whoever sends it
 * calls Stub.asInterface on the listener's IBinder and invokes the method. Across processes, Proxy
 * and Stub.onTransact share one layout: the DESCRIPTOR token, a 1/0 presence int, then the
 * parcelled list. Changing the order on one side only would break decoding.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.HardenRelatedStockList;

public interface IHardenRelatedStockListListener extends IInterface {
    void onHardenRelatedStockListReceived(HardenRelatedStockList hardenRelatedStockList) throws RemoteException;

    /**
     * As a member of an interface, this class is implicitly public and static, so remote-side code
     * can subclass it.
     */
    static abstract class Stub extends Binder implements IHardenRelatedStockListListener {

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IHardenRelatedStockListListener";
        public Stub() {
            // Makes queryLocalInterface(DESCRIPTOR) return this object for callers in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHardenRelatedStockListListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // Picks the direct object when one is registered locally, and otherwise builds a
                // Proxy that forwards every call through transact.
                return iInterface != null && iInterface instanceof IHardenRelatedStockListListener?
                        (IHardenRelatedStockListListener)iInterface:new IHardenRelatedStockListListener.Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final int TRANSACTION_onHardenRelatedStockListReceived = FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_onHardenRelatedStockListReceived:
                    data.enforceInterface(DESCRIPTOR);

                    // Reads the presence flag and then, only if it is non-zero, the list itself. A
                    // null argument sent by Proxy therefore arrives as null.
                    this.onHardenRelatedStockListReceived(data.readInt() != 0 ? HardenRelatedStockList.CREATOR.createFromParcel(data):null);

                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        private static class Proxy implements IHardenRelatedStockListListener {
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
            public void onHardenRelatedStockListReceived(HardenRelatedStockList hardenRelatedStockList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // Goes first so that enforceInterface on the receiving side can validate the
                    // caller before reading data.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (hardenRelatedStockList != null) {
                        data.writeInt(1);
                        hardenRelatedStockList.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // With flags 0, this waits until the receiver has run and written its status
                    // into reply.
                    this.remote.transact(TRANSACTION_onHardenRelatedStockListReceived, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
