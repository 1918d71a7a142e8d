/*
 * Forwards a CalendarEventListResultInfo to a listener through a Binder transaction that can cross
 * processes. Stub is the receiving implementation: its constructor registers it for local lookup,
 * and onTransact unpacks the argument and calls onCalendarEventListResult. Stub.asInterface gives
 * callers either that local object or a Proxy around a remote binder. The Proxy packs the token, a
 * presence flag and the parcelled result, then blocks on transact. The order of those writes is
 * the order that onTransact reads them in.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.CalendarEventListResultInfo;

public interface ILatestCalendarListResultListener extends IInterface
{
    /**
     * Gets the calendar event list result, or null if the sender passed null.
     */
    void onCalendarEventListResult(CalendarEventListResultInfo calendarEventListResultInfo)
            throws RemoteException;

    public abstract static class Stub extends Binder implements ILatestCalendarListResultListener
    {

        public Stub()
        {
            // Registering under the descriptor lets an in-process asInterface return this object
            // without marshalling.
            attachInterface(this, "torritec.com.easestock.service.aidl.ILatestCalendarListResultListener");
        }

        /**
         * Null binder gives null. The instanceof test decides between a direct cast of the local
         * object and a new Proxy.
         */
        public static ILatestCalendarListResultListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.ILatestCalendarListResultListener");
            if(iinterface != null && (iinterface instanceof ILatestCalendarListResultListener))
                return (ILatestCalendarListResultListener)iinterface;
            else
                return new Proxy(ibinder);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            // Returns true for the two handled codes. Every other code is delegated to the base
            // Binder.
            switch(code)
            {
            case TRANSACTION_onCalendarEventListResult:
                // Throws when the incoming token does not match, so the result is never parsed
                // from a parcel written for another interface.
                data.enforceInterface("torritec.com.easestock.service.aidl.ILatestCalendarListResultListener");
                CalendarEventListResultInfo calendarEventListResultInfo;
                // For example, a flag of 0 skips CREATOR and passes null, while any nonzero flag
                // makes CREATOR read the result that follows.
                if(data.readInt() != 0)
                    calendarEventListResultInfo = CalendarEventListResultInfo.CREATOR.createFromParcel(data);
                else
                    calendarEventListResultInfo = null;
                onCalendarEventListResult(calendarEventListResultInfo);
                // Signals success back to the waiting Proxy.
                reply.writeNoException();
                return true;

            case INTERFACE_TRANSACTION:
                // Answers a descriptor query with the interface name.
                reply.writeString("torritec.com.easestock.service.aidl.ILatestCalendarListResultListener");
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.ILatestCalendarListResultListener";
        /**
         * Proxy's transact uses this same value. A second callback would need a different code.
         */
        static final int TRANSACTION_onCalendarEventListResult = 1;


        private static class Proxy
                implements ILatestCalendarListResultListener
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "torritec.com.easestock.service.aidl.ILatestCalendarListResultListener";
            }

            @Override
            public void onCalendarEventListResult(CalendarEventListResultInfo calendarEventListResultInfo)
                    throws RemoteException
            {
                // Both parcels are obtained from a pool. They must be recycled, which the finally
                // block does.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // Written first, because enforceInterface on the receiving side checks it
                    // before the flag.
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.ILatestCalendarListResultListener");
                    if(calendarEventListResultInfo != null)
                    {
                        data.writeInt(1);
                        // A flags value of 0 writes the result as an ordinary argument.
                        calendarEventListResultInfo.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a blocking, two-way call.
                    mRemote.transact(TRANSACTION_onCalendarEventListResult, data, reply, 0);
                    // Converts an exception reported by the remote side into a local throw.
                    reply.readException();
                }
                finally
                {
                    // Returns both parcels to the pool, whether or not the call succeeded.
                    reply.recycle();
                    data.recycle();
                }
            }

            private IBinder mRemote;

            Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }

    }

}
