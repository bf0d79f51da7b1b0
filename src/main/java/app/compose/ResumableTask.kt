/*
 * Runs one of several suspend bodies picked by an integer, and each body treats the stored
 * receiver and argument as the types it expects. Depending on the integer, it starts a drag task
 * on an animated node, hands a target coroutine and the repository's cache TTL to another call, or
 * collects open-position snapshots for a trader. Other values emit a buffered value, forward to a
 * branching lambda, load a traders count, load copiers after a completed registration, or launch a
 * share intent.
 */
package app.compose

import account.model.RegistrationStatus
import android.content.Intent
import app.compose.drag.DragBlockTask
import app.ralvovo.model.AccountItem
import app.ralvovo.model.CategoryKind
import app.ralvovo.model.FavoriteItem
import app.coroutine.BranchingSuspendLambda
import app.coroutines.UserRepository
import app.belvara.BelvaRaRepository
import app.belvara.Target
import app.belvara.TargetCoroutine
import app.openpositions.OpenPositionsSyncer
import app.profile.settings.SnapshotState
import app.profile.settings.SwitchingCollector
import app.share.ShareLauncher
import app.traders.AccountState
import app.traders.TradersViewModel
import app.traders.categoryKindFor
import java.util.Collections

/** Suspend task whose body is chosen by [kind]; every kind above 6 launches the share intent. */
class ResumableTask(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    /**
     * A receiver or argument of the wrong type for the kind fails its cast at run time; kinds 1
     * and 4 return their call's result, kind 6 may return null, and all other kinds return Unit.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> {
            val self = receiver as AnimatedValueNode
            androidx.compose.material3.internal.a_2.a(
                NodeInputs(self, 0),
                DragBlockTask(argument as e80.l, self, null, 3)
            )
            Unit
        }
        1 -> {
            val self = receiver as BelvaRaRepository
            val target = argument as Target
            val task = TargetCoroutine(
                self = self,
                target = target,
                continuation = null,
                state = 2
            )
            gb0.j2_2.b(BelvaRaRepository.cacheTtl, task)
        }
        2 -> {
            val self = receiver as OpenPositionsSyncer
            val traderId = argument as String
            val source = self.dataSource.source
            val flow = jb0.u_2.F(
                SnapshotState(3, source, self),
                OpenPositionsSyncer.SNAPSHOT_TIMEOUT
            )
            flow.collect(SwitchingCollector(4, self, traderId))
            Unit
        }
        3 -> {
            val self = argument as f80.i0_2
            val collector = receiver as jb0.j_2<Any?>
            // The sentinel stands for a buffered null value.
            val value = self.a
            collector.emit(if (value === kb0.b_2.b) null else value)
            // Clearing the slot after the emit means the buffered value is no longer held once it
            // has been passed on.
            self.a = null
            Unit
        }
        4 -> {
            val self = receiver as BranchingSuspendLambda
            self.invoke(argument)
        }
        5 -> {
            val self = receiver as TradersViewModel
            val item = argument as AccountItem
            val repository = self.repository
            val kind = categoryKindFor(
                item,
                jb0.u_2.y(repository.copiersSource) as CategoryKind? ?: CategoryKind.Default
            )
            // The favorite item loads with a single FavoriteItem entry; any other item uses the
            // buffered filter values of the current account state.
            val items = if (item == AccountItem.Favorite) {
                Collections.singletonList(FavoriteItem())
            } else {
                s70.d0_2.n0(
                    (self.categoryState.value as AccountState).bufferedFilters.values
                )
            }
            repository.loadTradersCount(item, kind, items)
            Unit
        }
        6 -> {
            val self = receiver as UserRepository
            when (val status = jb0.u_2.w(self.statusFlow)) {
                is RegistrationStatus -> {
                    // Copiers load only when the status is a registration status marked completed;
                    // an incomplete status or any other kind of status gives null.
                    if (status.completed) {
                        val viewModel = argument as TradersViewModel
                        viewModel.repository.loadCopiers()
                        Unit
                    } else null
                }

                else -> null
            }
        }

        else -> Unit.also {
            // Negative kinds also end here, not only kinds above 6.
            val self = receiver as ShareLauncher
            val intent = argument as Intent
            self.launchIntent(
                intent = intent
            )
        }
    }
}
