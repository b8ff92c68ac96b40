package play.services.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Base of a local binder that is its own interface. */
public abstract class LocalBinder extends Binder implements IInterface {
    public LocalBinder(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
