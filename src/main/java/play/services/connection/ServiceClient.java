package play.services.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;

/**
 * Client of a Play services service. It holds the service broker while connected (guarded by
 * lock) and reports the binding's outcome to its report on its handler: message 7 delivers a
 * ClientResult, message 6 marks a disconnect, message 4 reports the failure code in arg2.
 */
public class ServiceClient {
    /** Told how binding went. */
    public interface BindingReport {
        void onResult(ConnectionResult result);
    }

    public final Object lock = new Object();
    public ServiceBrokerProxy broker;
    public final Handler handler;
    public final BindingReport report;
    public boolean connected;

    public ServiceClient(Looper looper, BindingReport report) {
        this.report = report;
        this.handler = new Handler(looper, this::handle);
    }

    /** The service bound with a null binder: reports failure 16 (API unavailable). */
    public static void onNullBinding(ServiceClient client) {
        client.handler.sendMessage(client.handler.obtainMessage(4, 0, 16));
    }

    private boolean handle(Message message) {
        switch (message.what) {
            case 7:
                connected = true;
                ((ClientResult) message.obj).deliver();
                return true;
            case 6:
                connected = false;
                return true;
            case 4:
                report.onResult(new ConnectionResult(message.arg2, null));
                return true;
            default:
                return false;
        }
    }
}
