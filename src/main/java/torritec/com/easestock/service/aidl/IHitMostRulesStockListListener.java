/*
 * Implements a Binder callback for passing a HitMostRulesStockList to an
 * IHitMostRulesStockListListener. Calls to a listener in the same process go straight to the Stub
 * subclass. Calls to a listener elsewhere go through Proxy, which writes the DESCRIPTOR token, a
 * presence flag and the list, then transacts. On the receiving side, Stub.onTransact checks the
 * token, reads the flag and the optional list in the same order, and invokes
 * onHitMostRulesStockListReceived.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.HitMostRulesStockList;

public interface IHitMostRulesStockListListener extends IInterface {
    void onHitMostRulesStockListReceived(HitMostRulesStockList hitMostRulesStockList) throws RemoteException;

    static abstract class Stub extends Binder implements IHitMostRulesStockListListener {

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IHitMostRulesStockListListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHitMostRulesStockListListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // queryLocalInterface finds the Stub only within its own process. Other binders
                // are wrapped so that calls are marshalled through transact.
                return iInterface != null && iInterface instanceof IHitMostRulesStockListListener?
                        (IHitMostRulesStockListListener) iInterface : new Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The single call code both sides dispatch on. Codes other than this and
         * INTERFACE_TRANSACTION are handed to super.onTransact.
         */
        static final int TRANSACTION_onHitMostRulesStockListReceived = FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_onHitMostRulesStockListReceived:
                    data.enforceInterface(DESCRIPTOR);

                    // A flag of 0 yields null, and any other value means CREATOR rebuilds the list
                    // from the bytes that follow.
                    this.onHitMostRulesStockListReceived(data.readInt() != 0 ?
                            HitMostRulesStockList.CREATOR.createFromParcel(data):null);

                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    // Lets Binder handle framework codes. It returns false for unknown ones, which
                    // signals to the sender that the call was not handled.
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        private static class Proxy implements IHitMostRulesStockListListener {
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
            public void onHitMostRulesStockListReceived(HitMostRulesStockList hitMostRulesStockList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // enforceInterface on the receiver reads this token before anything else.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (hitMostRulesStockList != null) {
                        data.writeInt(1);
                        hitMostRulesStockList.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(TRANSACTION_onHitMostRulesStockListReceived, data, reply, 0);
                    // Rethrows locally any exception that the receiver wrote into reply.
                    reply.readException();
                } finally {
                    // Releasing the Parcels in finally keeps them from leaking when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
