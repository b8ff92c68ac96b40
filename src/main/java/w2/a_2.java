package w2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Base of a local binder that is its own interface. */
public abstract class a_2 extends Binder implements IInterface {
    public a_2(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
