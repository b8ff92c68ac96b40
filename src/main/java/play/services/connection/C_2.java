package play.services.connection;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote interface with one boolean query (transaction 7). */
public interface C_2 extends IInterface {
    boolean e() throws RemoteException;
}
