/*
 * Connection callback that hands its outcome to the owning ServiceClient's report listener: a
 * failure passes its ConnectionResult on, and success sends RESULT_SUCCESS.
 */
package play.services.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectResultCallback extends ClientResult {
    public final ServiceClient manager;

    /**
     * The int and a null go to ClientResult, and manager is kept here to reach report.
     */
    public ConnectResultCallback(ServiceClient manager, int i) {
        super(manager, i, null);
        this.manager = manager;
    }

    @Override
    public final void onFailure(ConnectionResult result) {
        ServiceClient manager = this.manager;
        // Forwards the result to manager.report unchanged.
        manager.report.onResult(result);
    }

    @Override
    public final boolean onSuccess() {
        // Always reports RESULT_SUCCESS to manager.report and returns true.
        this.manager.report.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
