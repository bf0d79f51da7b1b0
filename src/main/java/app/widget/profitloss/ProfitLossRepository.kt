/*
 * Builds and caches the profit/loss widget snapshot behind a generation counter. bumpGeneration
 * drops the cached snapshot and advances the generation. syncSnapshot notes the generation it
 * started with, fetches the active account and one chart series per period, and writes the result
 * only if that generation is unchanged, so a reset during a fetch beats stale data. The mutex
 * allows one sync at a time, and bumpGeneration never takes it. snapshotFlow emits only the
 * snapshot, and only when it changes.
 */
package app.widget.profitloss

import app.state6.ViewState
import app.widget.profitloss2.fromEpochSeconds
import app.widget.profitloss2.mapToSeries
import app.widget.profitloss2.mergeErrorSeries
import app.widget.profitloss2.parseHistory
import app.widget.profitloss2.toResolutionCode
import app.widget.profitloss2.withContentState
import selrelin.SelreLinApi
import profitloss.AccountKey
import profitloss.LoadStatus
import com.garmetor.jaldalia.feature.widget.data.profitloss.ProfitLossHistoryException
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.time.Instant
import java.util.concurrent.CancellationException

class ProfitLossRepository(
    private val accountsApi: SelreLinApi,
    private val api: ProfitLossApi,
    val store: ProfitLossConfigRepository
) {
    /**
     * Generation and snapshot change together in one atomic update, so a generation check sees its
     * matching snapshot.
     */
    private val state = MutableStateFlow(GenerationSnapshot())
    val snapshotFlow = state.map { it.snapshot }.distinctUntilChanged()
    val configs = store.configFlow
    private val mutex = Mutex()

    /**
     * Resets to the default snapshot under the next generation; for example, 3 becomes 4, so a
     * sync that captured 3 discards its result.
     */
    fun bumpGeneration() {
        state.update { current ->
            GenerationSnapshot(generation = current.generation + 1L)
        }
    }

    suspend fun syncSnapshot() {
        // Read before waiting for the lock, so a reset that happens meanwhile is detected.
        val requestGeneration = state.value.generation
        mutex.withLock {
            // The cache was reset while waiting for the lock, so this request is outdated
            if (requestGeneration != state.value.generation) return

            runCatching { coroutineScope { currentSnapshot() } }.onSuccess { fetchedSnapshot ->
                state.update { current ->
                    if (current.generation == requestGeneration) {
                        GenerationSnapshot(
                            generation = requestGeneration,
                            snapshot = fetchedSnapshot.mergeErrorSeries(current.snapshot)
                        )
                    } else {
                        current
                    }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // On failure the current snapshot is kept and passed through withContentState, and
                // getOrThrow then rethrows the error to the caller.
                state.update { current ->
                    if (current.generation == requestGeneration) {
                        GenerationSnapshot(
                            generation = requestGeneration,
                            snapshot = current.snapshot.withContentState()
                        )
                    } else {
                        current
                    }
                }
            }.getOrThrow()
        }
    }

    private suspend fun currentSnapshot(): ProfitLossSnapshot {
        // The account of the loaded list that is enabled and active (the balance widget's) supplies
        // the login and server; each period gets its series. Without one, there is nothing to show.
        val now = Instant.now()
        // A failed account fetch propagates to syncSnapshot's failure branch; a null isEnabled or
        // active counts as not matching.
        val account = accountsApi.fetchAccounts().accounts
            .firstOrNull { it.isEnabled == true && it.active?.asBoolean() == true }
            ?: return ProfitLossSnapshot(updatedAt = now.toEpochMilli())
        val login = account.login.toString()
        val server = account.server.toString()
        // Periods are fetched one after another with the same now, so every window ends at one
        // instant; a failing period becomes an error series instead of failing the snapshot.
        return ProfitLossSnapshot(
            state = ViewState.Content,
            updatedAt = now.toEpochMilli(),
            key = "$login:$server",
            label = account.label,
            accountName = account.accountName,
            currency = account.currencyCode,
            series = AccountKey.entries.map { fetchSeries(it, login, server, now) },
            isCent = account.isCent == true,
        )
    }

    private suspend fun fetchSeries(period: AccountKey, login: String, server: String, now: Instant): ProfitLossSeries {
        return try {
            val response = api.fetchChartHistory(
                login = login,
                server = server,
                resolution = period.toResolutionCode(),
                fromSeconds = period.fromEpochSeconds(now),
                toSeconds = now.epochSecond
            )
            mapToSeries(period, parseHistory(response), now.toEpochMilli())
        } catch (error: CancellationException) {
            // Cancellation is caught first because the catch-all Exception handler below would
            // otherwise swallow it.
            throw error
        } catch (_: ProfitLossHistoryException) {
            ProfitLossSeries(
                period = period,
                status = ViewState.Error,
                failure = LoadStatus.LoadError
            )
        } catch (_: IOException) {
            // I/O failures map to NoConnection, unlike the LoadError of the other handlers.
            ProfitLossSeries(
                period = period,
                status = ViewState.Error,
                failure = LoadStatus.NoConnection
            )
        } catch (_: Exception) {
            ProfitLossSeries(
                period = period,
                status = ViewState.Error,
                failure = LoadStatus.LoadError
            )
        }
    }
}
