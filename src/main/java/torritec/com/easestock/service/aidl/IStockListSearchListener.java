/*
 * Passes search results, as a SearchStockListAPPInfo, to a listener that may be in another
 * process. A holder of the raw IBinder calls asInterface to get either the local Stub or a Proxy.
 * Proxy.onSearchResult marshals the token, a null flag and the object into a Parcel and sends
 * transaction 1. Stub.onTransact unmarshals them in the same order and calls the subclass's
 * onSearchResult. A null result travels as flag 0 and arrives as null.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.SearchStockListAPPInfo;

public interface IStockListSearchListener extends IInterface {
    void onSearchResult(SearchStockListAPPInfo info) throws RemoteException;

    public abstract static class Stub extends Binder implements IStockListSearchListener {
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IStockListSearchListener";
        static final int TRANSACTION_onSearchResult = 1;

        public Stub() {
            attachInterface(this, "torritec.com.easestock.service.aidl.IStockListSearchListener");
        }

        public static IStockListSearchListener asInterface(IBinder binder) {
            // A null binder yields a null listener rather than a Proxy.
            if (binder == null) {
                return null;
            }
            // Returns this process's own object when the binder was made by a Stub here, avoiding
            // a Parcel round trip.
            IInterface iin = binder.queryLocalInterface("torritec.com.easestock.service.aidl.IStockListSearchListener");
            if ((iin != null) && ((iin instanceof IStockListSearchListener))) {
                return (IStockListSearchListener) iin;
            }
            return new Proxy(binder);
        }

        /**
         * The stub is itself the binder handed to other processes.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            SearchStockListAPPInfo info;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Answered with this interface's descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString("torritec.com.easestock.service.aidl.IStockListSearchListener");
                    return true;
                case TRANSACTION_onSearchResult:
                    data.enforceInterface("torritec.com.easestock.service.aidl.IStockListSearchListener");
                    // Any nonzero flag is treated as present, though Proxy only ever writes 1.
                    if (data.readInt() != 0) {
                        info = SearchStockListAPPInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    onSearchResult(info);
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements IStockListSearchListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this Proxy on hands over the same
                // underlying connection.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "torritec.com.easestock.service.aidl.IStockListSearchListener";
            }

            @Override
            public void onSearchResult(SearchStockListAPPInfo info)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The receiving onTransact checks this token with enforceInterface before
                    // reading anything else.
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IStockListSearchListener");
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 means the caller waits for the reply.
                    this.remote.transact(TRANSACTION_onSearchResult, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels come from a shared pool, so both are recycled in finally whether or
                    // not transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
