package play.services.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A result to deliver on the client's handler once the service is bound: status 0 runs c(), and
 * if that does not take it, b() gets code 8 (internal error); any other status goes to b().
 */
public abstract class x_2 {
    public final e_2 client;
    public final int statusCode;
    public final Bundle resolution;

    public x_2(e_2 client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void b(ConnectionResult result);

    public abstract boolean c();

    public final void deliver() {
        if (statusCode == 0) {
            if (!c()) {
                b(new ConnectionResult(8, null));
            }
        } else {
            b(new ConnectionResult(statusCode, null));
        }
    }
}
