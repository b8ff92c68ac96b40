package play.services.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseRemoteProxy;

public final class BooleanRemoteProxy extends BaseRemoteProxy implements BooleanRemote {
    public final boolean query() throws RemoteException {
        // Sends transaction code 7 with the request parcel from obtainRequest(); any nonzero int in the reply
        // counts as true.
        Parcel parcel = transact(obtainRequest(), 7);
        boolean value = parcel.readInt() != 0;
        // The reply is recycled only after the int has been read; it must not be read afterwards.
        parcel.recycle();
        return value;
    }

    public BooleanRemoteProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
