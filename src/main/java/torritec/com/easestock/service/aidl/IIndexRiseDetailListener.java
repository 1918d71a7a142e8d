package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.IndexRiseDetail;

/**
 * Binder callback carrying one IndexRiseDetail, which may be null.
 */
public interface IIndexRiseDetailListener extends IInterface
{
    void onIndexRiseDetail(IndexRiseDetail indexRiseDetail)
            throws RemoteException;

    public abstract static class Stub extends Binder implements IIndexRiseDetailListener
    {

        public Stub()
        {
            attachInterface(this, "torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
        }

        /**
         * Returns null for a null binder, the local object for an in-process binder, and a Proxy
         * otherwise.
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
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
                throws RemoteException
        {
            switch(i)
            {
            case 1:
                parcel.enforceInterface("torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
                IndexRiseDetail indexRiseDetail;
                // The int flag separates null from a present IndexRiseDetail; the payload is read
                // only when the flag is non-zero.
                if(parcel.readInt() != 0)
                    indexRiseDetail = IndexRiseDetail.CREATOR.createFromParcel(parcel);
                else
                    indexRiseDetail = null;
                onIndexRiseDetail(indexRiseDetail);
                // Marks the reply as successful; the Proxy's readException consumes it.
                parcel1.writeNoException();
                return true;

            // INTERFACE_TRANSACTION
            case 1598968902:
                // Answers descriptor queries with the same string that enforceInterface checks.
                parcel1.writeString("torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
                return true;

            default:
                // Codes other than 1 and the interface query are left to Binder.
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IIndexRiseDetailListener";
        static final int TRANSACTION_onIndexRiseDetail = 1;


        private static class Proxy
                implements IIndexRiseDetailListener
        {

            @Override
            public IBinder asBinder()
            {
                // The remote binder, not this Proxy, is what gets passed over Binder.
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
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("torritec.com.easestock.service.aidl.IIndexRiseDetailListener");
                    // Null is sent as flag 0 with no payload, matching the Stub's read.
                    if(indexRiseDetail != null)
                    {
                        parcel.writeInt(1);
                        indexRiseDetail.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // Code 1 routes to onIndexRiseDetail in the Stub; flags 0 block until the
                    // reply arrives.
                    mRemote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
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
