package play.services.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A result to deliver on the client's handler once the service is bound: status 0 runs
 * onSuccess(), and if that does not take it, onFailure() gets code 8 (internal error); any other
 * status goes to onFailure().
 */
public abstract class ClientResult {
    public final ServiceClient client;
    public final int statusCode;
    public final Bundle resolution;

    public ClientResult(ServiceClient client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void onFailure(ConnectionResult result);

    public abstract boolean onSuccess();

    public final void deliver() {
        if (statusCode == 0) {
            if (!onSuccess()) {
                onFailure(new ConnectionResult(8, null));
            }
        } else {
            onFailure(new ConnectionResult(statusCode, null));
        }
    }
}
