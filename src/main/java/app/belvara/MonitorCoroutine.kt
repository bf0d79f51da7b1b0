/*
 * Runs one background job for BelvaRaRepository, chosen by id. Ids 0 to 2 each make a single
 * repository call. Ids 3, 4 and any other id instead suspend while collecting flows. Id 3 builds a
 * new instance with id 2, so each config change it sees runs the same snapshot refresh as a direct
 * id 2 call.
 */
package app.belvara

import app.actions.TransformedFlow
import app.auth.remote.FlowCombiner
import app.calendar.MappingCollector
import app.feedback.ActionContinuation
import app.flow.FlowUtils
import app.profile.settings.StateUpdateStep
import app.sync.WidgetUpdateCollector

/**
 * Background work of [BelvaRaRepository], selected by [id].
 */
class MonitorCoroutine(
    private val repository: BelvaRaRepository,
    private val id: Int,
) {
    suspend operator fun invoke() {
        when (id) {
            0 -> repository.widgetRefresher.refresh("mini_chart")
            1 -> repository.flushPending()
            2 -> repository.refreshSnapshot()
            3 -> {
                // Re-entering with id 2 keeps the refresh logic in one place rather than calling
                // refreshSnapshot directly.
                val changes = FlowUtils.distinctFlow(
                    TransformedFlow(repository.configReader.configHolder, 27)
                )
                // Reload the snapshot on every distinct change
                FlowUtils.collectFlow(changes) { MonitorCoroutine(repository, 2)() }
            }
            4 -> {
                // Session and config changes are each deduplicated on their own before they are
                // combined.
                val sessionChanges = FlowUtils.distinctFlow(
                    TransformedFlow(repository.session.state, 28)
                )
                val configChanges = FlowUtils.distinctFlow(
                    TransformedFlow(repository.configReader.configHolder, 29)
                )
                val step = StateUpdateStep(3, null, 14)
                // The combined stream is deduplicated again, so an input change that yields an
                // equal combined value never reaches ActionContinuation.
                FlowUtils.collectFlow(
                    FlowUtils.distinctFlow(FlowCombiner(sessionChanges, configChanges, step, 1)),
                    ActionContinuation(repository, null, 26),
                )
            }
            else -> {
                // Skip the first emission
                val updates = FlowUtils.dropFlow(repository.widgetHost.updates, 1)
                val collector = WidgetUpdateCollector(1, repository)
                // Each update after the first passes through MappingCollector before
                // WidgetUpdateCollector receives it.
                updates.collect(MappingCollector(collector, 27))
            }
        }
    }
}
