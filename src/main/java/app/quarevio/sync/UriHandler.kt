/*
 * Passes the given URI to the owner's fetcher through handleUri when run as a coroutine block.
 */
package app.quarevio.sync

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriHandler(
    val owner: SyncOwner,
    val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.fetcher.handleUri(uri)
    }
}
