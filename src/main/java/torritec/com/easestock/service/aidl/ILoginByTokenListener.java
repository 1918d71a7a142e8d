package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.LoginDto;

/**
 * Binder callback receiving one LoginDto per call, or null.
 */
public interface ILoginByTokenListener extends IInterface
{
    public abstract void onLogin(LoginDto loginDto)
            throws RemoteException;

    public abstract static class Stub extends Binder implements ILoginByTokenListener
    {

        public Stub()
        {
            // Registers the descriptor so in-process callers get this object without parceling.
            attachInterface(this, "torritec.com.easestock.service.aidl.ILoginByTokenListener");
        }

        public static ILoginByTokenListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.ILoginByTokenListener");
            // Same-process listeners are returned directly; only remote binders get a Proxy.
            if(iinterface != null && (iinterface instanceof ILoginByTokenListener))
                return (ILoginByTokenListener)iinterface;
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
                // Guards against a parcel meant for another interface.
                parcel.enforceInterface("torritec.com.easestock.service.aidl.ILoginByTokenListener");
                LoginDto loginDto;
                // A zero flag delivers null to onLogin without reading a LoginDto.
                if(parcel.readInt() != 0)
                    loginDto = LoginDto.CREATOR.createFromParcel(parcel);
                else
                    loginDto = null;
                onLogin(loginDto);
                // Must follow onLogin, because the Proxy's readException reads this header.
                parcel1.writeNoException();
                return true;

            // INTERFACE_TRANSACTION
            case 1598968902:
                parcel1.writeString("torritec.com.easestock.service.aidl.ILoginByTokenListener");
                return true;

            default:
                return super.onTransact(i, parcel, parcel1, j);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.ILoginByTokenListener";
        /**
         * This is the code the Proxy sends and the switch expects; both must change together.
         */
        static final int TRANSACTION_onLogin = 1;


        private static class Proxy
                implements ILoginByTokenListener
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "torritec.com.easestock.service.aidl.ILoginByTokenListener";
            }

            @Override
            public void onLogin(LoginDto loginDto)
                    throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    // Token, null flag, then LoginDto: the order in which the Stub reads them.
                    parcel.writeInterfaceToken("torritec.com.easestock.service.aidl.ILoginByTokenListener");
                    if(loginDto != null)
                    {
                        parcel.writeInt(1);
                        loginDto.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // Synchronous: waits for the remote onLogin to return.
                    mRemote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    // The finally block releases both parcels even if the call fails.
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
