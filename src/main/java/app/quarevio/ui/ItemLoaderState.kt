package app.quarevio.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import topics.TopicsManagerBase
import topics.TopicsRequest

/** What an ItemLoader loads through: the topics manager. */
class ItemLoaderState(@JvmField val topicsManager: TopicsManagerBase)

/** The topics of the request, from the platform. */
suspend fun TopicsManagerBase.process(request: TopicsRequest): Any? =
    suspendCoroutineUninterceptedOrReturn { TopicsManagerBase.getTopics(this, request, it) }
