/*
 * Forwards a URI and the input event that came with it to the owner's fetcher when run as a
 * coroutine block.
 */
package app.quarevio.sync

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class UriEventHandler(
    val owner: SyncOwner,
    val uri: Uri,
    val event: InputEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.fetcher.handleUriEvent(uri, event)
    }
}
