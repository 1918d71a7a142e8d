/*
 * Routes an IndexRiseRankingList from a sender to a listener over Binder, whether the two are in
 * the same process or not. Stub.asInterface gives back either the local Stub or a Proxy wrapping
 * the remote binder. The Proxy writes the interface token, a 1/0 presence flag and the parcelled
 * list, then sends transaction code 1 and waits. Stub.onTransact checks the token, reads the flag
 * and, when it is set, rebuilds the list before calling onIndexRiseRankingList. Reordering the
 * writes in Proxy without mirroring the change in onTransact would misread the parcel.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.IndexRiseRankingList;

public interface IIndexRiseRankingListListener extends IInterface
{
    /**
     * Receives the ranking list, which is null whenever the sender passed null.
     */
    public abstract void onIndexRiseRankingList(IndexRiseRankingList indexRiseRankingList)
            throws RemoteException;

    public abstract static class Stub extends Binder implements IIndexRiseRankingListListener
    {

        /**
         * Attaching the interface lets a local asInterface lookup return this object directly.
         */
        public Stub()
        {
            attachInterface(this, "torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
        }

        /**
         * Null in gives null out. The instanceof check keeps a local object of another type from
         * being returned; in that case a Proxy is built instead.
         */
        public static IIndexRiseRankingListListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
            if(iinterface != null && (iinterface instanceof IIndexRiseRankingListListener))
                return (IIndexRiseRankingListListener)iinterface;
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
            // Dispatches on the transaction code. Only the callback code and the interface query
            // are handled here.
            switch(code)
            {
            case TRANSACTION_onIndexRiseRankingList:
                // Checks the caller's token against this descriptor and throws on a mismatch, so a
                // foreign parcel is never decoded.
                data.enforceInterface("torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
                IndexRiseRankingList indexRiseRankingList;
                // For example, a flag of 1 is followed by the list's fields and is parsed by
                // CREATOR, while a flag of 0 ends the arguments and null is passed.
                if(data.readInt() != 0)
                    indexRiseRankingList = IndexRiseRankingList.CREATOR.createFromParcel(data);
                else
                    indexRiseRankingList = null;
                onIndexRiseRankingList(indexRiseRankingList);
                // Lets the caller's readException return normally.
                reply.writeNoException();
                return true;

            case INTERFACE_TRANSACTION:
                // Returns the descriptor for the interface query, matching the token that Proxy
                // writes.
                reply.writeString("torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IIndexRiseRankingListListener";
        /**
         * Shared with Proxy.transact. Changing it on one side only would send calls to the default
         * branch.
         */
        static final int TRANSACTION_onIndexRiseRankingList = 1;


        private static class Proxy
                implements IIndexRiseRankingListListener
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "torritec.com.easestock.service.aidl.IIndexRiseRankingListListener";
            }

            @Override
            public void onIndexRiseRankingList(IndexRiseRankingList indexRiseRankingList)
                    throws RemoteException
            {
                // Both parcels are taken from a pool and returned in the finally block.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The token goes first, because onTransact verifies it before reading anything
                    // else.
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
                    if(indexRiseRankingList != null)
                    {
                        data.writeInt(1);
                        // Writes the list's own fields directly after the flag.
                        indexRiseRankingList.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // A synchronous transaction: this thread waits until the listener's onTransact
                    // returns.
                    mRemote.transact(TRANSACTION_onIndexRiseRankingList, data, reply, 0);
                    // Throws here if the remote side reported an exception in the reply.
                    reply.readException();
                }
                finally
                {
                    // Runs even when transact or readException throws, so the pooled parcels are
                    // not lost.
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
