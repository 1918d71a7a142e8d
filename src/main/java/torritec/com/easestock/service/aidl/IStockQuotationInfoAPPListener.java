/*
 * Lets one process push a StockQuotationInfo to a listener object over Binder through the single
 * method onQuotationInfo. Implementers subclass Stub. Callers convert an IBinder with asInterface,
 * which short-circuits to the Stub for same-process use and otherwise builds a Proxy. Proxy and
 * Stub.onTransact share one wire layout under code 1: the interface token, then an int that is 1
 * for an object or 0 for null, then the object's own parcel data.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.StockQuotationInfo;

public interface IStockQuotationInfoAPPListener extends IInterface {
    void onQuotationInfo(StockQuotationInfo info) throws RemoteException;

    public abstract static class Stub extends Binder implements IStockQuotationInfoAPPListener {
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IStockQuotationInfoAPPListener";
        /**
         * Fixed at 1 and referenced by both Proxy.onQuotationInfo and onTransact; changing it on
         * one side alone breaks dispatch.
         */
        static final int TRANSACTION_onQuotationInfo = 1;

        public Stub() {
            // Binds this object to the descriptor so same-process asInterface calls return it
            // directly.
            attachInterface(this, "torritec.com.easestock.service.aidl.IStockQuotationInfoAPPListener");
        }

        public static IStockQuotationInfoAPPListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("torritec.com.easestock.service.aidl.IStockQuotationInfoAPPListener");
            if ((iin != null) && ((iin instanceof IStockQuotationInfoAPPListener))) {
                return (IStockQuotationInfoAPPListener) iin;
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
            StockQuotationInfo info;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Writes back the descriptor so a client can check which interface it holds.
                case INTERFACE_TRANSACTION:
                    reply.writeString("torritec.com.easestock.service.aidl.IStockQuotationInfoAPPListener");
                    return true;
                case TRANSACTION_onQuotationInfo:
                    // Rejects a transaction whose token does not match this descriptor.
                    data.enforceInterface("torritec.com.easestock.service.aidl.IStockQuotationInfoAPPListener");
                    if (data.readInt() != 0) {
                        // Rebuilds the quotation from the bytes that writeToParcel added after the
                        // flag.
                        info = StockQuotationInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    onQuotationInfo(info);
                    // Signals success to the blocked Proxy, whose readException then returns
                    // normally.
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements IStockQuotationInfoAPPListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "torritec.com.easestock.service.aidl.IStockQuotationInfoAPPListener";
            }

            @Override
            public void onQuotationInfo(StockQuotationInfo info)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IStockQuotationInfoAPPListener");
                    if (info != null) {
                        data.writeInt(1);
                        // Written with flags 0, since this is an argument rather than a return
                        // value.
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Blocking transaction.
                    this.remote.transact(TRANSACTION_onQuotationInfo, data, reply, 0);
                    // Turns an exception recorded by the receiving side into one thrown here.
                    reply.readException();
                } finally {
                    // Recycled in finally so the parcels go back to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
