/*
 * Passes an IndexRiseDetail object to a listener, which may live in another process, through a
 * Binder call. The abstract Stub receives the call: its constructor registers it for same-process
 * lookup, and onTransact decodes incoming parcels and calls onIndexRiseDetail. Stub.asInterface
 * chooses between that local object and a Proxy around a remote IBinder. The Proxy encodes the
 * call as a token, a presence flag and an optional payload, and it waits for the reply.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.IndexRiseDetail;

public interface IIndexRiseDetailListener extends IInterface
{
    /**
     * Called on the listener side with the decoded detail, or with null when the sender passed
     * null.
     */
    void onIndexRiseDetail(IndexRiseDetail indexRiseDetail)
            throws RemoteException;

    public abstract static class Stub extends Binder implements IIndexRiseDetailListener
    {

        public Stub()
        {
            // After this call, queryLocalInterface for the descriptor returns this instance, so
            // in-process calls avoid parceling.
            attachInterface(this, "torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
        }

        /**
         * A null IBinder gives null. A binder from another process, which has no local interface,
         * gets wrapped in a Proxy.
         */
        public static IIndexRiseDetailListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
            if(iinterface != null && (iinterface instanceof IIndexRiseDetailListener))
                return (IIndexRiseDetailListener)iinterface;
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
            case TRANSACTION_onIndexRiseDetail:
                // Rejects the transaction with an exception when the token does not carry this
                // descriptor, before any payload is read.
                data.enforceInterface("torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
                IndexRiseDetail indexRiseDetail;
                // The int flag decides whether a payload follows: nonzero means CREATOR rebuilds
                // it, and zero means the callback gets null.
                if(data.readInt() != 0)
                    indexRiseDetail = IndexRiseDetail.CREATOR.createFromParcel(data);
                else
                    indexRiseDetail = null;
                onIndexRiseDetail(indexRiseDetail);
                // Tells the Proxy waiting on the other side that the callback completed without an
                // exception.
                reply.writeNoException();
                return true;

            case INTERFACE_TRANSACTION:
                // Handles the interface query by returning the descriptor string.
                reply.writeString("torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
                return true;

            default:
                // Codes other than the listener call and the interface query are left to Binder.
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IIndexRiseDetailListener";
        /**
         * Must equal the code that Proxy passes to transact. Both use 1 here.
         */
        static final int TRANSACTION_onIndexRiseDetail = 1;


        private static class Proxy
                implements IIndexRiseDetailListener
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "torritec.com.easestock.service.aidl.IIndexRiseDetailListener";
            }

            @Override
            public void onIndexRiseDetail(IndexRiseDetail indexRiseDetail)
                    throws RemoteException
            {
                // Pooled parcels, one carrying the arguments and one receiving the reply. Both are
                // recycled in the finally block.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
                    // The flag precedes the payload, so that a null argument can be represented as
                    // a lone 0.
                    if(indexRiseDetail != null)
                    {
                        data.writeInt(1);
                        // A flags argument of 0 writes the object normally rather than as a return
                        // value.
                        indexRiseDetail.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // The code routes to onIndexRiseDetail in the Stub; flags 0 block until the
                    // reply arrives.
                    mRemote.transact(TRANSACTION_onIndexRiseDetail, data, reply, 0);
                    // If the remote callback threw, this rethrows the exception locally instead of
                    // returning.
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            private IBinder mRemote;

            /**
             * Holds the remote binder that every transact goes through and that asBinder returns.
             */
            Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }

    }

}
