package app.quarevio.sync

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/** Owns the fetcher that the sync jobs hand their calls to. */
class SyncOwner(@JvmField val fetcher: MeasurementFetcher)

/**
 * The platform's measurement calls, suspending until the platform answers: the API status, a
 * source registration (a uri with the input event that led to it) and a trigger registration.
 */
class MeasurementFetcher(private val manager: MeasurementManager) {
    suspend fun fetch(): Int = suspendCancellableCoroutine {
        manager.getMeasurementApiStatus(Runnable::run, it.asOutcomeReceiver())
    }

    suspend fun handleUriEvent(uri: Uri, event: InputEvent) {
        suspendCancellableCoroutine<Any> { manager.registerSource(uri, event, Runnable::run, it.asOutcomeReceiver()) }
    }

    suspend fun handleUri(uri: Uri) {
        suspendCancellableCoroutine<Any> { manager.registerTrigger(uri, Runnable::run, it.asOutcomeReceiver()) }
    }
}
