/*
 * Carries a single callback, onRelateInfo, across a Binder connection. The receiving side extends
 * Stub and implements onRelateInfo. The sending side wraps the IBinder it got with asInterface,
 * which returns the Stub itself when it lives in the same process and a Proxy otherwise. Proxy
 * writes the interface token, a presence flag and the parcelled info under transaction code 1, and
 * Stub.onTransact reads them back in that same order before calling onRelateInfo.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.StockDetailRelateInfo;

public interface IStockDetailRelateListener extends IInterface {
    /**
     * Receives the info object, which is null when the sender passed null.
     */
    void onRelateInfo(StockDetailRelateInfo info) throws RemoteException;

    public abstract static class Stub extends Binder implements IStockDetailRelateListener {
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IStockDetailRelateListener";
        /**
         * Proxy and onTransact must agree on this code, and it is the only one routed to
         * onRelateInfo.
         */
        static final int TRANSACTION_onRelateInfo = 1;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // in-process callers skip parcelling.
            attachInterface(this, "torritec.com.easestock.service.aidl.IStockDetailRelateListener");
        }

        public static IStockDetailRelateListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("torritec.com.easestock.service.aidl.IStockDetailRelateListener");
            if ((iin != null) && ((iin instanceof IStockDetailRelateListener))) {
                return (IStockDetailRelateListener) iin;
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
            StockDetailRelateInfo info;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Replies with the same descriptor the proxy writes as its token.
                case INTERFACE_TRANSACTION:
                    reply.writeString("torritec.com.easestock.service.aidl.IStockDetailRelateListener");
                    return true;
                case TRANSACTION_onRelateInfo:
                    data.enforceInterface("torritec.com.easestock.service.aidl.IStockDetailRelateListener");
                    // A 0 flag stands for a null argument; any other value means the parcelled
                    // object follows, matching the 1 that Proxy writes.
                    if (data.readInt() != 0) {
                        info = StockDetailRelateInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    onRelateInfo(info);
                    // Marks the reply as successful, so the Proxy's readException finds no
                    // exception to throw.
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements IStockDetailRelateListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "torritec.com.easestock.service.aidl.IStockDetailRelateListener";
            }

            @Override
            public void onRelateInfo(StockDetailRelateInfo info)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IStockDetailRelateListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 blocks until the reply arrives.
                    this.remote.transact(TRANSACTION_onRelateInfo, data, reply, 0);
                    // Rethrows on this side any exception the receiving side reported in the
                    // reply.
                    reply.readException();
                } finally {
                    // Runs even when transact throws, so both pooled parcels are handed back.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
