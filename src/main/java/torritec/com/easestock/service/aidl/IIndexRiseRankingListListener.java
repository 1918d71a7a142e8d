package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.IndexRiseRankingList;

/**
 * Binder callback receiving one IndexRiseRankingList per call; a null argument is passed through
 * as null.
 */
public interface IIndexRiseRankingListListener extends IInterface
{
    public abstract void onIndexRiseRankingList(IndexRiseRankingList indexRiseRankingList)
            throws RemoteException;

    public abstract static class Stub extends Binder implements IIndexRiseRankingListListener
    {

        public Stub()
        {
            // Needed for queryLocalInterface to find this object within the same process.
            attachInterface(this, "torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
        }

        public static IIndexRiseRankingListListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
            // The instanceof check keeps the cast from failing if the local interface is of
            // another type.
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
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
                throws RemoteException
        {
            switch(i)
            {
            case 1:
                // Rejects transactions whose token names a different interface.
                parcel.enforceInterface("torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
                IndexRiseRankingList indexRiseRankingList;
                if(parcel.readInt() != 0)
                    indexRiseRankingList = IndexRiseRankingList.CREATOR.createFromParcel(parcel);
                else
                    indexRiseRankingList = null;
                onIndexRiseRankingList(indexRiseRankingList);
                // Reached only after onIndexRiseRankingList returns normally.
                parcel1.writeNoException();
                return true;

            // INTERFACE_TRANSACTION
            case 1598968902:
                parcel1.writeString("torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
                return true;

            default:
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IIndexRiseRankingListListener";
        /**
         * Shared by the switch case and Proxy.transact; changing only one of them breaks delivery.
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
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("torritec.com.easestock.service.aidl.IIndexRiseRankingListListener");
                    // The Stub reads this flag right after the token, so the order must not
                    // change.
                    if(indexRiseRankingList != null)
                    {
                        parcel.writeInt(1);
                        indexRiseRankingList.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    mRemote.transact(1, parcel, parcel1, 0);
                    // Surfaces a remote failure as an exception here instead of a silent return.
                    parcel1.readException();
                }
                finally
                {
                    // Recycled in finally so pooled parcels are released on every path.
                    parcel1.recycle();
                    parcel.recycle();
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
