package play.services.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import app.service.binding.ServiceConnectionTracker;

/**
 * The shared bindings, one per BindingKey (also their lock), binding through the tracker. Its
 * handler ends a bind that got no answer within bindTimeoutMillis ms (message 1) as a disconnect.
 */
public final class BindingSupervisor {
    public final HashMap<BindingKey, ServiceBinding> bindings = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final ServiceConnectionTracker tracker = ServiceConnectionTracker.getInstance();
    public final long bindTimeoutMillis = 300000L;

    public BindingSupervisor(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, this::handle);
    }

    private boolean handle(Message message) {
        if (message.what != 1) {
            return false;
        }
        synchronized (bindings) {
            BindingKey key = (BindingKey) message.obj;
            ServiceBinding binding = bindings.get(key);
            if (binding != null && binding.state == 3) {
                binding.onServiceDisconnected(binding.componentName != null ? binding.componentName : key.componentName);
            }
        }
        return true;
    }
}
