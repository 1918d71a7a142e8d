package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.HitRulesHistory;

/**
 * Binder callback delivering one HitRulesHistory per call; the argument may be null.
 */
public interface IHitRulesHistoryListener extends IInterface
{
    void onHitRulesHistory(HitRulesHistory hitRulesHistory)
            throws RemoteException;

    public abstract static class Stub extends Binder implements IHitRulesHistoryListener
    {

        public Stub()
        {
            // Lets queryLocalInterface return this object when the caller is in the same process.
            attachInterface(this, "torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
        }

        public static IHitRulesHistoryListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
            // In-process callers get the object itself, so no parceling happens; remote binders
            // are wrapped in a Proxy.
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

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
                throws RemoteException
        {
            switch(i)
            {
            case 1:
                // Throws unless the parcel starts with this descriptor, which the Proxy writes
                // first.
                parcel.enforceInterface("torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
                HitRulesHistory hitRulesHistory;
                // Flag 0 stands for a null argument; payload data follows only a non-zero flag.
                if(parcel.readInt() != 0)
                    hitRulesHistory = HitRulesHistory.CREATOR.createFromParcel(parcel);
                else
                    hitRulesHistory = null;
                onHitRulesHistory(hitRulesHistory);
                // Must follow the callback so the Proxy's readException finds the expected reply
                // header.
                parcel1.writeNoException();
                return true;

            // INTERFACE_TRANSACTION
            case 1598968902:
                parcel1.writeString("torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
                return true;

            default:
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.IHitRulesHistoryListener";
        /**
         * Must equal the code used in case 1 and in Proxy.transact.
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
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("torritec.com.easestock.service.aidl.IHitRulesHistoryListener");
                    if(hitRulesHistory != null)
                    {
                        parcel.writeInt(1);
                        hitRulesHistory.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // Flags 0 make this a blocking call that waits for the reply.
                    mRemote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    // Runs in finally, so both pooled parcels are released even when transact
                    // throws.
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
