/*
 * Lazily created, process-wide tracker that binds and unbinds services and remembers which
 * connections it bound. bind first refuses a target whose package is marked stopped. It then
 * records an ordinary connection in the bindings map before calling Context.bindService, and drops
 * that record if binding fails or throws. unbind finds the connection in the map, unbinds the
 * recorded one and removes the record; any other connection is unbound directly. ServiceBinding
 * connections skip the map in both methods.
 */
package app.service.binding;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import play.services.connection.ServiceBinding;

public final class ServiceConnectionTracker {
    public static final Object LOCK = new Object();
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed object once
     * another thread has published it under LOCK.
     */
    public static volatile ServiceConnectionTracker instance;
    /**
     * Maps each tracked connection to itself. bind adds entries for non-ServiceBinding
     * connections, and a failed bind or unbind removes them.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public static ServiceConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        Preconditions.checkNotNull(instance);
        return instance;
    }

    /**
     * Every exception of the three listed kinds thrown by unbindService is swallowed, so unbinding
     * a connection that is already unbound stays silent.
     */
    public final void unbind(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof ServiceBinding)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection recorded = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(recorded);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                    }
                    // Returning here still runs the finally block, so the record is removed and
                    // the direct unbind below is skipped.
                    return;
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        }
    }

    public final boolean bind(Context context, String action, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // If the package cannot be found, the check is skipped and binding is attempted
                // anyway.
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (!(serviceConnection instanceof ServiceBinding)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            // putIfAbsent compares keys with equals. The warning therefore means a different but
            // equal connection was already recorded; binding the same object twice logs nothing.
            ServiceConnection recorded = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (recorded != null && serviceConnection != recorded) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, action, intent.getAction()));
            }
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
                    bindService = context.bindService(intent, serviceConnection, flags);
                } else {
                    bindService = BindingCompat.bindServiceCompat(flags, context, intent, serviceConnection, executor);
                }
            } catch (Throwable th) {
                // The two-argument remove deletes the record only while it still maps to an equal
                // connection, and the throwable is then rethrown.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (bindService) {
                return true;
            }
            // A refused bind leaves no record, so a later unbind falls through to the direct
            // unbind.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
            return context.bindService(intent, serviceConnection, flags);
        }
        return BindingCompat.bindServiceCompat(flags, context, intent, serviceConnection, executor);
    }
}
