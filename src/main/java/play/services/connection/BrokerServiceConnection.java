package play.services.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import play.services.connection.e_2;
import play.services.connection.z_2;

public final class BrokerServiceConnection implements ServiceConnection {
    public final e_2 manager;
    public final int clientId;

    public BrokerServiceConnection(e_2 manager, int clientId) {
        this.manager = manager;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        e_2 manager = this.manager;
        // A null binder goes to e_2.u and skips both the i assignment and message 7.
        if (binder == null) {
            e_2.u(manager);
            return;
        }
        // i is written under manager.h, the same lock onServiceDisconnected uses to clear it.
        synchronized (manager.h) {
            e_2 current = this.manager;
            // A local interface is reused only if it is a z_2; otherwise the binder is wrapped in
            // a new z_2.
            IInterface service = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            current.i = service != null && service instanceof z_2 ? (z_2) service : new z_2(binder);
        }
        e_2 current = this.manager;
        int clientId = this.clientId;
        current.getClass();
        ConnectResultCallback callback = new ConnectResultCallback(current, 0);
        Handler handler = current.f;
        // Posted after the lock is released, with clientId as arg1 and the callback as the message
        // object.
        handler.sendMessage(handler.obtainMessage(7, clientId, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        e_2 manager;
        synchronized (this.manager.h) {
            manager = this.manager;
            // i is cleared before message 6 is posted, with clientId as arg1 and 1 as arg2.
            manager.i = null;
        }
        int clientId = this.clientId;
        Handler handler = manager.f;
        handler.sendMessage(handler.obtainMessage(6, clientId, 1));
    }
}
