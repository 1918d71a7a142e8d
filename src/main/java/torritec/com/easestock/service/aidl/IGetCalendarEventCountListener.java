/*
 * Provides a Binder channel for handing a CalendarEventCountInfo to a listener. The receiving
 * object extends Stub and implements onCalendarEventCountReceived. Senders obtain a handle with
 * Stub.asInterface. A same-process listener is called directly; a remote one is reached through
 * Proxy. Proxy serialises the argument as a presence flag followed by the object, and
 * Stub.onTransact reverses those steps before calling the implementation, so the write order and
 * read order must stay aligned.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.CalendarEventCountInfo;

public interface IGetCalendarEventCountListener extends IInterface {
    void onCalendarEventCountReceived(CalendarEventCountInfo calendarEventCountInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IGetCalendarEventCountListener{

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IGetCalendarEventCountListener";
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGetCalendarEventCountListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // queryLocalInterface returns the registered Stub only when the binder lives in
                // this process. Otherwise it returns null, and the binder is wrapped in a Proxy.
                return iInterface != null && iInterface instanceof IGetCalendarEventCountListener?(IGetCalendarEventCountListener)iInterface:new IGetCalendarEventCountListener.Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final int TRANSACTION_onCalendarEventCountReceived = IBinder.FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch(code) {
                // Answers the framework's descriptor query with DESCRIPTOR, which lets the other
                // side confirm which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                case TRANSACTION_onCalendarEventCountReceived:
                    data.enforceInterface(DESCRIPTOR);

                    // Reads a 1 or 0 flag first. For example, if the sender passed null, the flag
                    // is 0, and the listener receives null without touching CREATOR.
                    this.onCalendarEventCountReceived(data.readInt() != 0 ? CalendarEventCountInfo.CREATOR.createFromParcel(data):null);

                    reply.writeNoException();
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        private static class Proxy implements IGetCalendarEventCountListener {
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
            public void onCalendarEventCountReceived(CalendarEventCountInfo calendarEventCountInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // Written before the argument because the receiver's enforceInterface consumes
                    // it first.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (calendarEventCountInfo != null) {
                        data.writeInt(1);
                        calendarEventCountInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(TRANSACTION_onCalendarEventCountReceived, data, reply, 0);
                    // Rethrows on this side any exception the receiver recorded in reply. After a
                    // normal return, writeNoException makes this a no-op.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
