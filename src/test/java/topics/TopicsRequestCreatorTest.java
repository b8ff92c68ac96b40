/*
 * Replaces the platform TopicsManager with PlatformTopics. That shadow records the request and
 * answers later from another thread, through the executor it was given. The test runs ItemLoader
 * to completion with runBlocking. It then checks three things: the platform topic comes back as
 * the app's Topics, the SDK name and observation flag reach the platform request, and Topics
 * hashes the same whatever its list order.
 */
package topics;

import static org.junit.Assert.*;

import android.adservices.topics.*;
import android.os.OutcomeReceiver;

import androidx.test.core.app.ApplicationProvider;

import app.quarevio.ui.*;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = TopicsRequestCreatorTest.PlatformTopics.class)
public class TopicsRequestCreatorTest {
    /**
     * Static so that the shadow, which Robolectric creates, and the test can share it. It stays
     * null until getTopics runs.
     */
    static GetTopicsRequest asked;

    /** The platform's topics service: answers later, from another thread, with one topic. */
    @Implements(TopicsManager.class)
    public static class PlatformTopics {
        @Implementation
        protected void getTopics(GetTopicsRequest request, Executor executor, OutcomeReceiver<GetTopicsResponse, Exception> receiver) {
            asked = request;
            // The platform constructor takes taxonomy version, model version and topic id. So 7,
            // 3, 42 here must come back as the app's Topic(42, 7L, 3L).
            android.adservices.topics.Topic topic = new android.adservices.topics.Topic(7L, 3L, 42);
            // The reply arrives only after getTopics has returned, so the loader must suspend
            // until the receiver fires and cannot read a result at once.
            new Thread(() -> executor.execute(() -> receiver.onResult(new GetTopicsResponse.Builder(List.of(topic)).build()))).start();
        }
    }

    @Test
    public void itemLoaderGetsTheTopicsOfTheRequest() throws Exception {
        TopicsManager manager = new TopicsManager(ApplicationProvider.getApplicationContext());
        ItemLoader loader = new ItemLoader(new ItemLoaderState(new TopicsRequestCreator(manager)), new TopicsRequest("sdk", true));
        // The loader itself is passed as the coroutine block, and its result is the value
        // compared.
        assertEquals(new Topics(List.of(new Topic(42, 7L, 3L))), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loader));
        assertEquals("sdk", asked.getAdsSdkName());
        assertTrue(asked.shouldRecordObservation());
        Topic one = new Topic(42, 7L, 3L), other = new Topic(1, 7L, 3L);
        // Swapping the two topics leaves the hash code unchanged. Only the hash is compared here,
        // not equality.
        assertEquals(new Topics(List.of(one, other)).hashCode(), new Topics(List.of(other, one)).hashCode());
    }
}
