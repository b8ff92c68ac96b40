package play.services.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.r6;

import play.services.connection.C_2;

public final class BooleanRemoteProxy extends r6 implements C_2 {
    public final boolean e() throws RemoteException {
        // Sends transaction code 7 with the request parcel from b0(); any nonzero int in the reply
        // counts as true.
        Parcel parcel = a0(b0(), 7);
        boolean value = parcel.readInt() != 0;
        // The reply is recycled only after the int has been read; it must not be read afterwards.
        parcel.recycle();
        return value;
    }

    public BooleanRemoteProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
