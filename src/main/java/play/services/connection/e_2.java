package play.services.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;

/**
 * Client of a Play services service. It holds the service broker while connected (i, guarded by
 * h) and reports the binding's outcome to j on its handler f: message 7 delivers an x_2, message
 * 6 marks a disconnect, message 4 reports the failure code in arg2.
 */
public class e_2 {
    /** Told how binding went. */
    public interface BindingReport {
        void r(ConnectionResult result);
    }

    public final Object h = new Object();
    public z_2 i;
    public final Handler f;
    public final BindingReport j;
    public boolean connected;

    public e_2(Looper looper, BindingReport report) {
        this.j = report;
        this.f = new Handler(looper, this::handle);
    }

    /** The service bound with a null binder: reports failure 16 (API unavailable). */
    public static void u(e_2 client) {
        client.f.sendMessage(client.f.obtainMessage(4, 0, 16));
    }

    private boolean handle(Message message) {
        switch (message.what) {
            case 7:
                connected = true;
                ((x_2) message.obj).deliver();
                return true;
            case 6:
                connected = false;
                return true;
            case 4:
                j.r(new ConnectionResult(message.arg2, null));
                return true;
            default:
                return false;
        }
    }
}
