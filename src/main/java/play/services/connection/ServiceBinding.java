/*
 * Shares one bound service, identified by a BindingKey, among the client ServiceConnections held
 * in pendingConnections. bind asks the owner's tracker to bind and posts a delayed timeout
 * message. The connect and disconnect callbacks cancel that message, store or clear the binder,
 * and pass the event to every client while holding owner.bindings. state is 3 while binding, 1
 * once connected, and 2 when not bound or after a disconnect.
 */
package play.services.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import app.service.binding.ServiceConnectionTracker;

public final class ServiceBinding implements ServiceConnection {
    public final BindingSupervisor owner;
    public final BindingKey connectionInfo;
    /**
     * Only the values are used here, as the ServiceConnections to notify on each event.
     */
    public final HashMap pendingConnections;
    public int state;
    public boolean bound;
    public IBinder service;
    public ComponentName componentName;

    public ServiceBinding(BindingSupervisor owner, BindingKey connectionInfo) {
        this.owner = owner;
        this.connectionInfo = connectionInfo;
        this.pendingConnections = new HashMap();
        // A new binding starts in the same state that a failed bind or a disconnect leaves behind.
        this.state = 2;
    }

    public final void bind(String action, Executor executor) {
        this.state = 3;
        // The current policy is saved so that the finally block restores it, even if bind throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and above, the unsafe intent launch check is relaxed only for the duration
            // of this bind call.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            BindingSupervisor ownerRef = this.owner;
            ServiceConnectionTracker tracker = ownerRef.tracker;
            Context context = ownerRef.context;
            boolean bind = tracker.bind(context, action, this.connectionInfo.toIntent(context), this, 4225, executor);
            // bound records whether the tracker accepted the bind and decides which branch
            // follows.
            this.bound = bind;
            // Message 1, keyed by connectionInfo, is delayed by owner.bindTimeoutMillis; both connection callbacks
            // remove it, so it fires only if neither arrives first.
            if (bind) {
                Message message = this.owner.handler.obtainMessage(1, this.connectionInfo);
                this.owner.handler.sendMessageDelayed(message, this.owner.bindTimeoutMillis);
            } else {
                // A refused bind resets state to 2 and still unbinds. The IllegalArgumentException
                // that unbinding an unregistered connection can raise is ignored.
                this.state = 2;
                try {
                    BindingSupervisor ownerRef1 = this.owner;
                    ownerRef1.tracker.unbind(ownerRef1.context, this);
                } catch (IllegalArgumentException e) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding takes the disconnect path, so service is cleared, every client is told,
        // and state returns to 2.
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        synchronized (this.owner.bindings) {
            // This runs under owner.bindings, the lock the disconnect path also takes. Every client is
            // notified while the lock is held, and state becomes 1 only after all of them.
            this.owner.handler.removeMessages(1, this.connectionInfo);
            this.service = binder;
            this.componentName = componentName;
            Iterator it = this.pendingConnections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceConnected(componentName, binder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.bindings) {
            // A disconnect also cancels the pending timeout, the same as a connect.
            this.owner.handler.removeMessages(1, this.connectionInfo);
            this.service = null;
            // componentName is kept even on disconnect, while service is cleared to null.
            this.componentName = componentName;
            Iterator it = this.pendingConnections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
