/*
 * Delivers a StockRules object to a listener through Binder, with onRules as the only callback.
 * asInterface gives the caller either the in-process Stub itself or a Proxy wrapping a remote
 * binder. The Proxy serialises the call into a Parcel and blocks on transact. On the receiving
 * side, Stub.onTransact verifies the token, reads back the optional rules and invokes the
 * subclass's onRules.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.StockRules;

public interface IStockRulesListener extends IInterface {
    /**
     * rules may arrive as null, since a null argument is sent as flag 0 and read back as null.
     */
    void onRules(StockRules rules) throws RemoteException;

    public abstract static class Stub extends Binder implements IStockRulesListener {
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IStockRulesListener";
        static final int TRANSACTION_onRules = 1;

        public Stub() {
            attachInterface(this, "torritec.com.easestock.service.aidl.IStockRulesListener");
        }

        public static IStockRulesListener asInterface(IBinder binder) {
            if (binder == null) {
                // With no binder there is nothing to wrap, so null comes back.
                return null;
            }
            // A hit means the binder is a local object registered under this descriptor, which is
            // cast and used without parcelling.
            IInterface iin = binder.queryLocalInterface("torritec.com.easestock.service.aidl.IStockRulesListener");
            if ((iin != null) && ((iin instanceof IStockRulesListener))) {
                return (IStockRulesListener) iin;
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
            StockRules rules;
            switch (code) {
                default:
                    // Unknown codes fall through to Binder's default handling, which decides the
                    // result.
                    return super.onTransact(code, data, reply, flags);
                // Returns the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString("torritec.com.easestock.service.aidl.IStockRulesListener");
                    return true;
                case TRANSACTION_onRules:
                    data.enforceInterface("torritec.com.easestock.service.aidl.IStockRulesListener");
                    // The flag must be read before the object, matching the order in which Proxy
                    // writes them.
                    if (data.readInt() != 0) {
                        rules = StockRules.CREATOR.createFromParcel(data);
                    } else {
                        rules = null;
                    }
                    onRules(rules);
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements IStockRulesListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Hands back the wrapped remote binder rather than the Proxy.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "torritec.com.easestock.service.aidl.IStockRulesListener";
            }

            @Override
            public void onRules(StockRules rules)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IStockRulesListener");
                    if (rules != null) {
                        data.writeInt(1);
                        rules.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // With flags 0 the call waits for completion.
                    this.remote.transact(TRANSACTION_onRules, data, reply, 0);
                    // Raises on this side any exception the Stub recorded in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    // Both parcels are released in finally, on success and failure alike.
                    data.recycle();
                }
            }
        }
    }
}
