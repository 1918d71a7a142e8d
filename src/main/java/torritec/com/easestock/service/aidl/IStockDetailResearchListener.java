/*
 * Defines a one-method callback, onResearchInfo, that can be delivered to another process over
 * Binder. asInterface turns an IBinder into a usable listener: the local Stub object itself when
 * it was registered in this process, or a Proxy that parcels each call. On the receiving end,
 * Stub.onTransact checks the token, rebuilds the optional StockDetailResearchInfo through its
 * CREATOR and hands it to the subclass's onResearchInfo.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.StockDetailResearchInfo;

public interface IStockDetailResearchListener extends IInterface {
    void onResearchInfo(StockDetailResearchInfo info) throws RemoteException;

    public abstract static class Stub extends Binder implements IStockDetailResearchListener {
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IStockDetailResearchListener";
        /**
         * Used both by Proxy when sending and by onTransact when dispatching, so the two uses must
         * stay equal.
         */
        static final int TRANSACTION_onResearchInfo = 1;

        public Stub() {
            attachInterface(this, "torritec.com.easestock.service.aidl.IStockDetailResearchListener");
        }

        public static IStockDetailResearchListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null when the binder is a local object registered under this descriptor; then
            // calls run directly without parcels.
            IInterface iin = binder.queryLocalInterface("torritec.com.easestock.service.aidl.IStockDetailResearchListener");
            if ((iin != null) && ((iin instanceof IStockDetailResearchListener))) {
                return (IStockDetailResearchListener) iin;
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
            StockDetailResearchInfo info;
            switch (code) {
                default:
                    // Codes other than the two cases below go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                // The reply is the same descriptor that is used as the interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString("torritec.com.easestock.service.aidl.IStockDetailResearchListener");
                    return true;
                case TRANSACTION_onResearchInfo:
                    // Throws if the caller's token names a different interface, before any payload
                    // is read.
                    data.enforceInterface("torritec.com.easestock.service.aidl.IStockDetailResearchListener");
                    if (data.readInt() != 0) {
                        info = StockDetailResearchInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    onResearchInfo(info);
                    // Written after the callback returns, so the waiting Proxy sees success only
                    // once onResearchInfo has finished.
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements IStockDetailResearchListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "torritec.com.easestock.service.aidl.IStockDetailResearchListener";
            }

            @Override
            public void onResearchInfo(StockDetailResearchInfo info)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IStockDetailResearchListener");
                    // The flag precedes the object so the reader knows whether to call the
                    // CREATOR; this order must mirror onTransact.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Synchronous call.
                    this.remote.transact(TRANSACTION_onResearchInfo, data, reply, 0);
                    // Reads the status the Stub wrote and throws here if it reported an exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
