/*
 * Delivers a PKroomDetailInfo value to a listener over Binder, whether the listener is in this
 * process or another one. Stub.asInterface resolves an IBinder to the local Stub when one is
 * registered, or otherwise to a Proxy. The Proxy serialises the argument after the interface token
 * and a presence flag, then calls transact and waits. Stub.onTransact validates the token,
 * rebuilds the value and calls onPKroomDetail. The read order in onTransact has to match the write
 * order in Proxy.
 */
package torritec.com.easestock.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import torritec.com.easestock.model.PKroomDetailInfo;

public interface ILiveroomDetailReAPPListener extends IInterface
{
    /**
     * Invoked on the receiving side. The argument is null when the sender passed null.
     */
    public abstract void onPKroomDetail(PKroomDetailInfo pKroomDetailInfo)
            throws RemoteException;

    public abstract static class Stub extends Binder implements ILiveroomDetailReAPPListener
    {

        public Stub()
        {
            // Once the interface is attached, queryLocalInterface for this descriptor finds this
            // object, so local callers get it directly.
            attachInterface(this, "torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener");
        }

        public static ILiveroomDetailReAPPListener asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            // Looks for a same-process implementation first. A remote binder yields null here and
            // ends up wrapped in a Proxy.
            android.os.IInterface iinterface = ibinder.queryLocalInterface("torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener");
            if(iinterface != null && (iinterface instanceof ILiveroomDetailReAPPListener))
                return (ILiveroomDetailReAPPListener)iinterface;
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
            // Only the callback code and the interface query are handled; other codes go to the
            // base class.
            switch(code)
            {
            case TRANSACTION_onPKroomDetail:
                // Fails with an exception when the caller's token is not this descriptor, before
                // any payload is touched.
                data.enforceInterface("torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener");
                PKroomDetailInfo pKroomDetailInfo;
                // A nonzero flag is followed by the detail, which CREATOR reads. A zero flag
                // produces null.
                if(data.readInt() != 0)
                    pKroomDetailInfo = PKroomDetailInfo.CREATOR.createFromParcel(data);
                else
                    pKroomDetailInfo = null;
                onPKroomDetail(pKroomDetailInfo);
                // Writing no exception lets the remote caller's readException pass.
                reply.writeNoException();
                return true;

            case INTERFACE_TRANSACTION:
                reply.writeString("torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener");
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static final String DESCRIPTOR = "torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener";
        /**
         * The code used by the onTransact case and by the Proxy's transact.
         */
        static final int TRANSACTION_onPKroomDetail = 1;


        private static class Proxy
                implements ILiveroomDetailReAPPListener
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener";
            }

            @Override
            public void onPKroomDetail(PKroomDetailInfo pKroomDetailInfo)
                    throws RemoteException
            {
                // Pooled parcels, released in the finally block whatever happens.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The token leads the parcel, because the receiver checks it first.
                    data.writeInterfaceToken("torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener");
                    // The presence flag lets null be sent as a bare 0 instead of a payload.
                    if(pKroomDetailInfo != null)
                    {
                        data.writeInt(1);
                        pKroomDetailInfo.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // Blocks until the receiving side's onTransact has finished.
                    mRemote.transact(TRANSACTION_onPKroomDetail, data, reply, 0);
                    // Rethrows locally any exception that the remote callback reported.
                    reply.readException();
                }
                finally
                {
                    // Recycling returns the parcels to the pool, so they must not be used
                    // afterwards.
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
