/*
 * Hands an InfoDetailItem to a listener through one Binder transaction, so a result can cross a
 * process boundary. Stub.asInterface returns the local Stub for in-process binders and a Proxy for
 * all others. The Proxy marshals the item behind the interface token and a presence flag.
 * Stub.onTransact reverses that sequence and calls onInfoDetailItem. Both sides rely on the same
 * descriptor string and on transaction code 1.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.InfoDetailItem;

public interface IInfoDetailByInfoIdListener extends IInterface
{
    /**
     * The listener's entry point. The item may be null, because the sender is allowed to pass
     * null.
     */
    void onInfoDetailItem(InfoDetailItem infoDetailItem)
            throws RemoteException;

    public abstract static class Stub extends Binder implements IInfoDetailByInfoIdListener
    {

        public Stub()
        {
            // Registers this Binder under the descriptor, which is what allows asInterface to
            // short-circuit to it locally.
            attachInterface(this, "torritec.com.easestock.service.aidl.IInfoDetailByInfoIdListener");
        }

        /**
         * Gives null for a null binder. If a local object is found but is not this interface, the
         * method wraps the binder in a Proxy rather than casting.
         */
        public static IInfoDetailByInfoIdListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.IInfoDetailByInfoIdListener");
            if(iinterface != null && (iinterface instanceof IInfoDetailByInfoIdListener))
                return (IInfoDetailByInfoIdListener)iinterface;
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
            // Unrecognised codes fall through to Binder's default handling, which returns its own
            // result.
            switch(code)
            {
            case TRANSACTION_onInfoDetailItem:
                // The call aborts with an exception if the parcel's token is not this descriptor.
                data.enforceInterface("torritec.com.easestock.service.aidl.IInfoDetailByInfoIdListener");
                InfoDetailItem infoDetailItem;
                // Mirrors Proxy: a nonzero int means CREATOR reads an item from the parcel, and a
                // zero means null.
                if(data.readInt() != 0)
                    infoDetailItem = InfoDetailItem.CREATOR.createFromParcel(data);
                else
                    infoDetailItem = null;
                onInfoDetailItem(infoDetailItem);
                // Records success in the reply, so the caller does not throw.
                reply.writeNoException();
                return true;

            case INTERFACE_TRANSACTION:
                reply.writeString("torritec.com.easestock.service.aidl.IInfoDetailByInfoIdListener");
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IInfoDetailByInfoIdListener";
        /**
         * The single callback code, used both here in the switch and by Proxy.
         */
        static final int TRANSACTION_onInfoDetailItem = 1;


        private static class Proxy
                implements IInfoDetailByInfoIdListener
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "torritec.com.easestock.service.aidl.IInfoDetailByInfoIdListener";
            }

            @Override
            public void onInfoDetailItem(InfoDetailItem infoDetailItem)
                    throws RemoteException
            {
                // Pooled parcels for the request and the reply. The finally block recycles both.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IInfoDetailByInfoIdListener");
                    // Writes 1 followed by the item, or 0 alone, so that null survives the trip.
                    if(infoDetailItem != null)
                    {
                        data.writeInt(1);
                        infoDetailItem.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // Blocking call; returns after the remote onInfoDetailItem completes.
                    mRemote.transact(TRANSACTION_onInfoDetailItem, data, reply, 0);
                    // Surfaces any exception that the remote side wrote into the reply.
                    reply.readException();
                }
                finally
                {
                    // Recycles both parcels even when an exception escapes, so nothing leaks from
                    // the pool.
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
