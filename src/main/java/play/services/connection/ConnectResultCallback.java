package play.services.connection;

import com.google.android.gms.common.ConnectionResult;

import play.services.connection.e_2;
import play.services.connection.x_2;

public final class ConnectResultCallback extends x_2 {
    public final e_2 manager;

    public ConnectResultCallback(e_2 manager, int i) {
        super(manager, i, null);
        this.manager = manager;
    }

    @Override
    public final void b(ConnectionResult result) {
        e_2 manager = this.manager;
        manager.getClass();
        // Forwards the result to manager.j unchanged.
        manager.j.r(result);
        System.currentTimeMillis();
    }

    @Override
    public final boolean c() {
        // Always reports RESULT_SUCCESS to manager.j and returns true.
        this.manager.j.r(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
