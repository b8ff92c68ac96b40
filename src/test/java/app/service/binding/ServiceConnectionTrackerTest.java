/*
 * Tests the singleton tracker under Robolectric by binding a component whose binder the shadow
 * application supplies. The tracker is expected to hand that binder to the connection through the
 * executor passed to bind, and to keep the connection in its bindings map until unbind. A second
 * unbind, made while the shadow throws IllegalArgumentException, must not propagate. A target
 * package flagged as stopped is refused: bind returns false and the shadow records no bound
 * connection.
 */
package app.service.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceConnectionTrackerTest {
    /**
     * Binders delivered to the shared connection, in arrival order; JUnit makes a new test object
     * per method, so the list starts empty in each test.
     */
    private final List<IBinder> connected = new ArrayList<>();
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connected.add(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Test
    public void bindsThroughTheExecutorAndASecondUnbindIsHarmless() {
        Application app = ApplicationProvider.getApplicationContext();
        ComponentName component = new ComponentName(app, "app.Service");
        Binder service = new Binder();
        // With this binder registered for the component, the shadow's bindService answers with it,
        // so no real service is needed.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service);
        ServiceConnectionTracker tracker = ServiceConnectionTracker.getInstance();

        // Runnable::run runs the connection callback on the calling thread, so the binder is
        // expected in connected as soon as bind returns.
        assertTrue(tracker.bind(app, "test", new Intent().setComponent(component), connection, 1, Runnable::run));
        assertEquals(List.of(service), connected);
        // bindings is read directly, which needs this test to share the tracker's package.
        assertTrue(tracker.bindings.containsKey(connection));

        tracker.unbind(app, connection);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
        assertFalse(tracker.bindings.containsKey(connection));
        // From here the shadow's unbindService throws IllegalArgumentException, so the repeated
        // unbind passes only if the tracker keeps that exception from escaping; no assertion
        // follows.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbind(app, connection);
    }

    @Test
    public void aStoppedPackageIsNotBound() {
        Application app = ApplicationProvider.getApplicationContext();
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "stopped.pkg";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = "stopped.pkg";
        // FLAG_STOPPED is the bit that marks the installed package as stopped.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);

        Intent intent = new Intent().setComponent(new ComponentName("stopped.pkg", "stopped.pkg.Service"));
        // The refusal is expected even with a null executor, and with no bindService reaching the
        // shadow.
        assertFalse(ServiceConnectionTracker.getInstance().bind(app, "test", intent, connection, 1, null));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
