package play.services.connection;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote interface with one boolean query (transaction 7). */
public interface BooleanRemote extends IInterface {
    boolean query() throws RemoteException;
}
