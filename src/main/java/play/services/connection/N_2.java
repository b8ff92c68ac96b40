package play.services.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import app.service.binding.ServiceConnectionTracker;

/**
 * The shared bindings, one per K_2 (a, also their lock), binding through the tracker d. Its
 * handler c ends a bind that got no answer within f ms (message 1) as a disconnect.
 */
public final class N_2 {
    public final HashMap<K_2, ServiceBinding> a = new HashMap<>();
    public final Context b;
    public final Handler c;
    public final ServiceConnectionTracker d = ServiceConnectionTracker.getInstance();
    public final long f = 300000L;

    public N_2(Context context, Looper looper) {
        this.b = context.getApplicationContext();
        this.c = new Handler(looper, this::handle);
    }

    private boolean handle(Message message) {
        if (message.what != 1) {
            return false;
        }
        synchronized (a) {
            K_2 key = (K_2) message.obj;
            ServiceBinding binding = a.get(key);
            if (binding != null && binding.state == 3) {
                binding.onServiceDisconnected(binding.componentName != null ? binding.componentName : key.componentName);
            }
        }
        return true;
    }
}
