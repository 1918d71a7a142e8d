/*
 * Delivers a HitRulesHistory value from one process to another through a single Binder callback.
 * Stub.asInterface turns an IBinder into a usable listener: the Stub itself when it is in the same
 * process, or otherwise a Proxy that writes the argument into a Parcel and calls transact. On the
 * receiving side, Stub.onTransact checks the interface token, rebuilds the value and calls the
 * abstract onHitRulesHistory. Proxy writes and Stub reads the same sequence (token, presence flag,
 * payload), so any change must be made on both sides together.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.HitRulesHistory;

public interface IHitRulesHistoryListener extends IInterface
{
    /**
     * Runs on the receiving side. A null argument is allowed and travels as a zero flag with no
     * payload.
     */
    void onHitRulesHistory(HitRulesHistory hitRulesHistory)
            throws RemoteException;

    public abstract static class Stub extends Binder implements IHitRulesHistoryListener
    {

        /**
         * Registering this object under the descriptor makes queryLocalInterface return it, so
         * callers in the same process skip marshalling.
         */
        public Stub()
        {
            attachInterface(this, "torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
        }

        /**
         * A null binder gives null. If the object registered locally does not implement this
         * interface, the method falls back to a Proxy.
         */
        public static IHitRulesHistoryListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
            if(iinterface != null && (iinterface instanceof IHitRulesHistoryListener))
                return (IHitRulesHistoryListener)iinterface;
            else
                return new Proxy(ibinder);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Returning true tells Binder that the code was handled. Codes it does not recognise go to
         * the base class.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch(code)
            {
            case TRANSACTION_onHitRulesHistory:
                // Throws unless the caller wrote exactly this descriptor as its token, so a parcel
                // meant for another interface is rejected before any field is read.
                data.enforceInterface("torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
                HitRulesHistory hitRulesHistory;
                // A nonzero int means a payload follows and CREATOR reads it. Zero yields null,
                // matching the flag that Proxy writes.
                if(data.readInt() != 0)
                    hitRulesHistory = HitRulesHistory.CREATOR.createFromParcel(data);
                else
                    hitRulesHistory = null;
                onHitRulesHistory(hitRulesHistory);
                // Marks the reply as successful, so the caller's readException returns normally.
                reply.writeNoException();
                return true;

            case INTERFACE_TRANSACTION:
                reply.writeString("torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IHitRulesHistoryListener";
        /**
         * The code used by the onTransact case and by Proxy.transact.
         */
        static final int TRANSACTION_onHitRulesHistory = 1;


        private static class Proxy
                implements IHitRulesHistoryListener
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "torritec.com.easestock.service.aidl.IHitRulesHistoryListener";
            }

            @Override
            public void onHitRulesHistory(HitRulesHistory hitRulesHistory)
                    throws RemoteException
            {
                // Both parcels come from a pool and go back to it in the finally block, even when
                // transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
                    // The 1/0 presence flag has to come before the payload, because onTransact
                    // reads it first.
                    if(hitRulesHistory != null)
                    {
                        data.writeInt(1);
                        hitRulesHistory.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // With flags set to 0 the call is synchronous and blocks until the remote
                    // callback returns.
                    mRemote.transact(TRANSACTION_onHitRulesHistory, data, reply, 0);
                    // Rethrows on this side any exception that the remote side recorded in the
                    // reply.
                    reply.readException();
                }
                finally
                {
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
