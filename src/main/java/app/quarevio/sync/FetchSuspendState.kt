/*
 * Calls fetch on the owner's fetcher and returns its result unchanged.
 */
package app.quarevio.sync

import kotlinx.coroutines.CoroutineScope

class FetchSuspendState(
    val owner: SyncOwner
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return owner.fetcher.fetch()
    }
}
