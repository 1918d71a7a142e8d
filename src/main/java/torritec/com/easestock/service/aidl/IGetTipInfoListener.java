/*
 * Passes a GetTipInfo from one component to an IGetTipInfoListener, possibly across processes
 * through Binder. Stub holds the receiving logic and leaves onTipInfoReceived abstract. Proxy
 * forwards calls to a remote binder, and asInterface chooses which one a caller gets. The wire
 * format is the interface token, then an int presence flag, then the GetTipInfo when the flag is
 * 1.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.GetTipInfo;

public interface IGetTipInfoListener extends IInterface {
    void onTipInfoReceived(GetTipInfo tipInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IGetTipInfoListener {

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IGetTipInfoListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGetTipInfoListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A same-process binder yields the Stub itself, so the call skips marshalling. Any
                // other binder is wrapped in a Proxy.
                return iInterface != null && iInterface instanceof IGetTipInfoListener ? (IGetTipInfoListener) iInterface : new Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final int TRANSACTION_onTipInfoReceived = FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            boolean result;
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_onTipInfoReceived:
                    data.enforceInterface(DESCRIPTOR);

                    // The flag distinguishes null from a real object. With 0 the listener gets
                    // null, and with any non-zero value CREATOR reads the object that follows.
                    this.onTipInfoReceived(data.readInt() != 0 ? GetTipInfo.CREATOR.createFromParcel(data) : null);

                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        private static class Proxy implements IGetTipInfoListener {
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
            public void onTipInfoReceived(GetTipInfo tipInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                // Both Parcels come from a shared pool and are handed back in the finally block
                // below.
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (tipInfo != null) {
                        data.writeInt(1);
                        tipInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 request a reply, so the caller waits for onTipInfoReceived to finish
                    // on the other side.
                    this.remote.transact(TRANSACTION_onTipInfoReceived, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally keeps the pool from leaking Parcels when transact
                    // throws a RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
