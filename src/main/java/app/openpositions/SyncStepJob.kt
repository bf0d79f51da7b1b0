package app.openpositions

import app.auth.remote.DispatchingSuspendLambda
import app.belvara.IndexedTaggedFlow
import app.belvara.MappingCollector
import app.sync.WidgetUpdateCollector
import jb0.k
import jb0.p
import jb0.r
import jb0.w

internal class SyncStepJob(private val id: Int, private val owner: OpenPositionsSyncer) {

    // id picks the step; only step 0 yields a result, the others yield Unit
    suspend fun run(): Any? {
        // Every id above 3 takes the last branch and collects api events.
        when (id) {
            0 -> return w(owner.source.values)
            1 -> owner.cache.refreshWidget("open_positions")
            2 -> owner.awaitInit()
            3 -> k(p(IndexedTaggedFlow(owner.scheduler.updates, 9)), DispatchingSuspendLambda(owner, null, 9))
            else -> r(owner.api.events, 1).collect(MappingCollector(WidgetUpdateCollector(2, owner), 18))
        }
        // Steps 1 and up end here, so callers get Unit rather than a step value.
        return Unit
    }
}
