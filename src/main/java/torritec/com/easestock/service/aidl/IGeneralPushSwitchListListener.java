/*
 * Carries a MyPushSwitchListInfo from a caller to an IGeneralPushSwitchListListener, in the same
 * process or across Binder. Stub is the receiving side: it registers itself under DESCRIPTOR and
 * unpacks incoming transactions into onGeneralPushSwitchList. Proxy is the sending side: it packs
 * the argument into a Parcel and calls transact on the remote binder. Stub.asInterface picks
 * between them, so callers use the same interface in both cases.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.MyPushSwitchListInfo;

public interface IGeneralPushSwitchListListener extends IInterface {
    void onGeneralPushSwitchList(MyPushSwitchListInfo pushSwitchListInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IGeneralPushSwitchListListener {

        /**
         * Must be identical in Proxy and Stub, because the token Proxy writes is compared against
         * it by enforceInterface.
         */
        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IGeneralPushSwitchListListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGeneralPushSwitchListListener asInterface(IBinder binder) {

            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return iInterface != null && iInterface instanceof IGeneralPushSwitchListListener ?
                    (IGeneralPushSwitchListListener) iInterface : new Stub.Proxy(binder);

        }


        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The only user-defined call code. The sender and receiver must agree on it, or the call
         * falls through to super.onTransact.
         */
        static final int TRANSACTION_onGeneralPushSwitchList = FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel date, Parcel reply, int flag) throws RemoteException {
            boolean res;

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    res = true;
                    break;
                case TRANSACTION_onGeneralPushSwitchList:
                    // Checks that the token written by Proxy matches DESCRIPTOR before any
                    // argument is read. The call is rejected on a mismatch.
                    date.enforceInterface(DESCRIPTOR);

                    this.onGeneralPushSwitchList(date.readInt() != 0 ? MyPushSwitchListInfo.CREATOR
                            .createFromParcel(date) : null);

                    reply.writeNoException();
                    res = true;
                    break;
                default:
                    // Any code not handled here, such as system codes, goes to Binder.onTransact.
                    // That method returns false for codes it does not recognise.
                    res = super.onTransact(code, date, reply, flag);
                    break;
            }

            return res;
        }


        private static class Proxy implements IGeneralPushSwitchListListener {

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
            public void onGeneralPushSwitchList(MyPushSwitchListInfo generalPushSwitchList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (generalPushSwitchList != null) {
                        data.writeInt(1);
                        generalPushSwitchList.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Blocks until the receiver has run, because flags 0 request a reply.
                    this.remote.transact(TRANSACTION_onGeneralPushSwitchList, data, reply, 0);
                    reply.readException();
                } finally {
                    // Runs in finally, so both pooled Parcels are returned even if transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
