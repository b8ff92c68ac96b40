/*
 * Tests the service-binding classes under Robolectric. One ServiceBinding shared by two pending
 * connections must pass connect and disconnect on to both of them. A bind that gets no answer must
 * end, after the owner's bind timeout, as a disconnect. A broker connection must set and clear its
 * client's broker and report connection results to it. ParcelableResponse must survive a parcel
 * round trip, and the two proxies must reach a Binder stub through transactions.
 */
package play.services.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.binder.AdsRemoteProxy;
import app.dialog.NamedVersion;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceConnectionTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ComponentName component = new ComponentName("com.google.android.gms", "gms.Service");

    /** Records the binder on connect and "-" on disconnect. */
    private static ServiceConnection recorder(List<Object> events) {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                events.add(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                events.add("-");
            }
        };
    }

    /**
     * The binding is placed in its owner's map under its key, and each recorder is registered in
     * pendingConnections, mapped to itself.
     */
    private ServiceBinding bindingWithTwoConnections(List<Object> first, List<Object> second) {
        BindingSupervisor owner = new BindingSupervisor(app, Looper.getMainLooper());
        BindingKey key = new BindingKey(null, null, component);
        ServiceBinding binding = new ServiceBinding(owner, key);
        owner.bindings.put(key, binding);
        for (List<Object> events : List.of(first, second)) {
            ServiceConnection connection = recorder(events);
            binding.pendingConnections.put(connection, connection);
        }
        return binding;
    }

    @Test
    public void sharedBindingFansConnectAndDisconnectOut() {
        Binder service = new Binder();
        shadowOf(app).setComponentNameAndServiceForBindService(component, service);
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        ServiceBinding binding = bindingWithTwoConnections(first, second);

        // The shadow delivers the connection through the main looper, so state reads 3 right after
        // bind and only becomes 1 after the idle.
        binding.bind("test", null);
        assertEquals(3, binding.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.state);
        // One disconnect on the shared binding reaches both recorders, each of which holds the
        // binder and then "-".
        binding.onServiceDisconnected(component);
        assertEquals(List.of(service, "-"), first);
        assertEquals(List.of(service, "-"), second);
        assertEquals(2, binding.state);
    }

    @Test
    public void bindThatGetsNoAnswerTimesOutAsADisconnect() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        ServiceBinding binding = bindingWithTwoConnections(first, second);

        // No binder is registered for the component in this test, and bind is expected to get no
        // answer.
        binding.bind("test", task -> { });
        // One millisecond short of the owner's timeout the binding still waits; the last
        // millisecond turns it into a disconnect for both connections.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(binding.owner.bindTimeoutMillis - 1));
        assertEquals(3, binding.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("-"), first);
        assertEquals(List.of("-"), second);
        assertEquals(2, binding.state);
    }

    @Test
    public void brokerConnectionKeepsTheBrokerAndReportsResults() {
        List<ConnectionResult> reports = new ArrayList<>();
        ServiceClient client = new ServiceClient(Looper.getMainLooper(), reports::add);
        BrokerServiceConnection connection = new BrokerServiceConnection(client, 1);

        connection.onServiceConnected(component, new Binder());
        // The connection's effect on the client shows only after the idle, so it runs through the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.connected);
        assertTrue(client.broker instanceof ServiceBrokerProxy);
        connection.onServiceDisconnected(component);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(client.connected);
        assertNull(client.broker);
        // A null binder and a delivered INTERNAL_ERROR follow; with the first connect's SUCCESS,
        // the reports expected are SUCCESS, INTERNAL_ERROR and API_UNAVAILABLE, in that order.
        connection.onServiceConnected(component, null);
        new ConnectResultCallback(client, ConnectionResult.INTERNAL_ERROR).deliver();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(ConnectionResult.SUCCESS, ConnectionResult.INTERNAL_ERROR, ConnectionResult.API_UNAVAILABLE),
                List.of(reports.get(0).getErrorCode(), reports.get(1).getErrorCode(), reports.get(2).getErrorCode()));
    }

    @Test
    public void responseReadsBackAsASafeParcel() {
        ParcelableResponse response = new ParcelableResponse();
        response.extras = new Bundle();
        response.extras.putString("key", "value");
        response.features = new NamedVersion[] {new NamedVersion(2, 5L, "feature")};
        response.version = 3;
        response.connectionResult = new ConnectionTelemetryConfiguration(new RootTelemetryConfiguration(1, true, false, 4, 6), true, false, null, 9, null);
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        // Rewinds to the start; reading from the end position would find no data.
        parcel.setDataPosition(0);

        ParcelableResponse read = ParcelableResponse.CREATOR.createFromParcel(parcel);
        assertEquals("value", read.extras.getString("key"));
        // Compared with equals, so the feature read back is expected to match the written one
        // field by field.
        assertEquals(new NamedVersion(2, 5L, "feature"), read.features[0]);
        assertEquals(3, read.version);
        assertEquals(9, read.connectionResult.getMaxMethodInvocationsLogged());
    }

    @Test
    public void proxiesMakeTheirTransactionsOnAStub() throws Exception {
        RemoteStub stub = new RemoteStub() {
            @Override
            public boolean query() {
                return true;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Replies with a no-exception header, then 1 only for transaction code 7 while
                // query() is true, and 0 for any other code.
                reply.writeNoException();
                reply.writeInt(code == 7 && query() ? 1 : 0);
                return true;
            }
        };

        // query() returning true means the proxy's transaction arrived with code 7 and the reply's
        // 1 was read as true.
        assertTrue(new BooleanRemoteProxy(stub, "remote", 0).query());
        AdsRemoteProxy ads = new AdsRemoteProxy(stub, "remote", 0);
        assertEquals(0, ads.transact(ads.obtainRequest(), 3).readInt());
    }
}
