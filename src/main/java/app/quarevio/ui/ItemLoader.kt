/*
 * Sends the stored topics request to the topics manager held by the state and returns whatever
 * process yields, unchanged.
 */
package app.quarevio.ui

import kotlinx.coroutines.CoroutineScope
import topics.TopicsRequest

class ItemLoader(
    val state: ItemLoaderState,
    val request: TopicsRequest
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val topicsManager = state.topicsManager
        return topicsManager.process(request)
    }
}
