package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the platform for the topics of the request and suspends until it answers. */
suspend fun TopicsManager.awaitTopics(request: GetTopicsRequest): GetTopicsResponse =
    suspendCancellableCoroutine { continuation ->
        getTopics(request, Runnable::run, continuation.asOutcomeReceiver())
    }
