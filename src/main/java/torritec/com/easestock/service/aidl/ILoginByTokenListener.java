/*
 * Passes a LoginDto result to a listener through a Binder transaction, so the result can be
 * delivered across processes. Stub.asInterface gives back the registered local Stub when there is
 * one, or else a Proxy over the remote binder. The Proxy writes the interface token, a presence
 * flag and the parcelled LoginDto, then sends transaction code 1. Stub.onTransact reads those back
 * in the same order and calls onLogin.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.dto.LoginDto;

public interface ILoginByTokenListener extends IInterface
{
    /**
     * Implemented by the receiver. It gets null whenever the sender passed null.
     */
    public abstract void onLogin(LoginDto loginDto)
            throws RemoteException;

    public abstract static class Stub extends Binder implements ILoginByTokenListener
    {

        public Stub()
        {
            // Registers this Binder for the descriptor, so that in-process lookups return it
            // directly.
            attachInterface(this, "torritec.com.easestock.service.aidl.ILoginByTokenListener");
        }

        public static ILoginByTokenListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            // Returns the local implementation if this process registered one. Otherwise the
            // method falls through to a Proxy.
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.ILoginByTokenListener");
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
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            // Handled codes return true; anything else goes to the default Binder handling.
            switch(code)
            {
            case TRANSACTION_onLogin:
                // Throws if the token is wrong, so a parcel for another interface is never decoded
                // as a LoginDto.
                data.enforceInterface("torritec.com.easestock.service.aidl.ILoginByTokenListener");
                LoginDto loginDto;
                // Matches the Proxy's flag: 1 is followed by a LoginDto that CREATOR reads, and 0
                // means null.
                if(data.readInt() != 0)
                    loginDto = LoginDto.CREATOR.createFromParcel(data);
                else
                    loginDto = null;
                onLogin(loginDto);
                // Marks success, so the caller's readException does not throw.
                reply.writeNoException();
                return true;

            case INTERFACE_TRANSACTION:
                // Returns the descriptor in answer to an interface query.
                reply.writeString("torritec.com.easestock.service.aidl.ILoginByTokenListener");
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.ILoginByTokenListener";
        /**
         * The one callback code, which Proxy and the switch above must share.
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
                // Two pooled parcels, both recycled in the finally block.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // Written before anything else, because the receiver verifies the token first.
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.ILoginByTokenListener");
                    // Sends 1 and the DTO, or 0 alone, so that a null login result can be
                    // represented.
                    if(loginDto != null)
                    {
                        data.writeInt(1);
                        loginDto.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // Synchronous with flags 0: this call returns only after onLogin has run
                    // remotely.
                    mRemote.transact(TRANSACTION_onLogin, data, reply, 0);
                    // Throws here if the receiving side reported an exception.
                    reply.readException();
                }
                finally
                {
                    // Runs on every path, so both pooled parcels are always returned.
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
