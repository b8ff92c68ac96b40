package play.services.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class BrokerServiceConnection implements ServiceConnection {
    public final ServiceClient manager;
    public final int clientId;

    public BrokerServiceConnection(ServiceClient manager, int clientId) {
        this.manager = manager;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        ServiceClient manager = this.manager;
        // A null binder goes to ServiceClient.onNullBinding and skips both the broker assignment and message 7.
        if (binder == null) {
            ServiceClient.onNullBinding(manager);
            return;
        }
        // broker is written under manager.lock, the same lock onServiceDisconnected uses to clear it.
        synchronized (manager.lock) {
            ServiceClient current = this.manager;
            // A local interface is reused only if it is a ServiceBrokerProxy; otherwise the binder is wrapped in
            // a new ServiceBrokerProxy.
            IInterface service = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            current.broker = service != null && service instanceof ServiceBrokerProxy ? (ServiceBrokerProxy) service : new ServiceBrokerProxy(binder);
        }
        ServiceClient current = this.manager;
        int clientId = this.clientId;
        ConnectResultCallback callback = new ConnectResultCallback(current, 0);
        Handler handler = current.handler;
        // Posted after the lock is released, with clientId as arg1 and the callback as the message
        // object.
        handler.sendMessage(handler.obtainMessage(7, clientId, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceClient manager;
        synchronized (this.manager.lock) {
            manager = this.manager;
            // broker is cleared before message 6 is posted, with clientId as arg1 and 1 as arg2.
            manager.broker = null;
        }
        int clientId = this.clientId;
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(6, clientId, 1));
    }
}
