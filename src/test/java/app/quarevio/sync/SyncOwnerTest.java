/*
 * Checks that SyncOwner, through MeasurementFetcher, passes the status request, source
 * registration and trigger registration on to the platform MeasurementManager. Here a Robolectric
 * shadow takes the manager's place. Each handler runs under runBlocking. The shadow records each
 * registration and answers it, so the test can compare the calls in their order and the status
 * returned.
 */
package app.quarevio.sync;

import static org.junit.Assert.assertEquals;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.*;

import androidx.test.core.app.ApplicationProvider;

import java.util.*;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = SyncOwnerTest.PlatformMeasurement.class)
public class SyncOwnerTest {
    /**
     * Holds the registrations the shadow received, in the order they came.
     */
    static final List<String> calls = new ArrayList<>();

    /** The platform's measurement service: records the calls and answers each. */
    @Implements(MeasurementManager.class)
    public static class PlatformMeasurement {
        @Implementation
        protected void getMeasurementApiStatus(Executor executor, OutcomeReceiver<Integer, Exception> receiver) {
            // The status is delivered through the executor it was given. The two register methods
            // below answer directly on the calling thread.
            executor.execute(() -> receiver.onResult(MeasurementManager.MEASUREMENT_API_STATE_ENABLED));
        }

        @Implementation
        protected void registerSource(Uri uri, InputEvent event, Executor executor, OutcomeReceiver<Object, Exception> receiver) {
            // Records the URI and only the simple class name of the input event.
            calls.add("source " + uri + " " + event.getClass().getSimpleName());
            receiver.onResult(uri);
        }

        @Implementation
        protected void registerTrigger(Uri uri, Executor executor, OutcomeReceiver<Object, Exception> receiver) {
            calls.add("trigger " + uri);
            receiver.onResult(uri);
        }
    }

    @Test
    public void handlersHandTheFetcherItsCall() throws Exception {
        // The fetcher wraps a MeasurementManager made directly from the context, so every call
        // reaches the shadow.
        SyncOwner owner = new SyncOwner(new MeasurementFetcher(new MeasurementManager(ApplicationProvider.getApplicationContext())));
        Uri uri = Uri.parse("https://example.test/r");
        // FetchSuspendState returns the status that the shadow reported.
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchSuspendState(owner)));
        // A KeyEvent serves as the input event for the source registration.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new UriEventHandler(owner, uri, new KeyEvent(0, 66)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new UriHandler(owner, uri));
        // The source is registered first and the trigger second, matching the order of the two
        // handlers.
        assertEquals(List.of("source " + uri + " KeyEvent", "trigger " + uri), calls);
    }
}
