/*
 * Sends a HitRulesStockList result across processes to a listener, through one Binder transaction.
 * A holder of an IBinder calls Stub.asInterface and gets either the local Stub, which is a plain
 * method call, or a Proxy that marshals the argument. Proxy writes the interface token, a presence
 * flag and, when the value is non-null, the parcelled list. Stub.onTransact reads these back in
 * the same order and then invokes onHitRulesStockList. The descriptor string and the transaction
 * code must match on both ends for a call to be dispatched.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.HitRulesStockList;

public interface IHitRulesStockListListener extends IInterface
{
    /**
     * Implemented by the receiving component. It may receive null when the sender passed null.
     */
    public abstract void onHitRulesStockList(HitRulesStockList hitRulesStockList)
            throws RemoteException;

    public abstract static class Stub extends Binder implements IHitRulesStockListListener
    {

        /**
         * Ties this Binder to the descriptor so that same-process lookups resolve straight to this
         * object.
         */
        public Stub()
        {
            attachInterface(this, "torritec.com.easestock.service.aidl.IHitRulesStockListListener");
        }

        /**
         * Returns null for a null binder. Otherwise it prefers the local implementation and only
         * wraps the binder in a Proxy when none matches.
         */
        public static IHitRulesStockListListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.IHitRulesStockListListener");
            if(iinterface != null && (iinterface instanceof IHitRulesStockListListener))
                return (IHitRulesStockListListener)iinterface;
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
            switch(code)
            {
            case TRANSACTION_onHitRulesStockList:
                // Validates the token before anything else. A mismatched descriptor throws instead
                // of calling the listener.
                data.enforceInterface("torritec.com.easestock.service.aidl.IHitRulesStockListListener");
                HitRulesStockList hitRulesStockList;
                // Reads the flag written by Proxy. For example, a flag of 1 causes CREATOR to
                // parse the list, while 0 leaves the argument null.
                if(data.readInt() != 0)
                    hitRulesStockList = HitRulesStockList.CREATOR.createFromParcel(data);
                else
                    hitRulesStockList = null;
                onHitRulesStockList(hitRulesStockList);
                // Writing "no exception" lets the blocked caller's readException complete without
                // throwing.
                reply.writeNoException();
                return true;

            case INTERFACE_TRANSACTION:
                // Replies to the interface query with the descriptor, so a peer can confirm which
                // interface this binder serves.
                reply.writeString("torritec.com.easestock.service.aidl.IHitRulesStockListListener");
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IHitRulesStockListListener";
        /**
         * Both Proxy.transact and the onTransact switch use code 1. Any new callback needs its own
         * distinct code.
         */
        static final int TRANSACTION_onHitRulesStockList = 1;


        private static class Proxy
                implements IHitRulesStockListListener
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "torritec.com.easestock.service.aidl.IHitRulesStockListListener";
            }

            @Override
            public void onHitRulesStockList(HitRulesStockList hitRulesStockList)
                    throws RemoteException
            {
                // The parcels are pooled, and the finally block returns both of them whatever the
                // outcome.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // Must be written first, because enforceInterface on the other side reads it
                    // before the flag.
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IHitRulesStockListListener");
                    if(hitRulesStockList != null)
                    {
                        data.writeInt(1);
                        // Flags 0 here mean the value is not being written as a return value.
                        hitRulesStockList.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onHitRulesStockList, data, reply, 0);
                    // Turns an exception written by the remote onTransact into a throw in the
                    // caller.
                    reply.readException();
                }
                finally
                {
                    // Recycling hands the parcels back to the pool, so neither may be used after
                    // this point.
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
