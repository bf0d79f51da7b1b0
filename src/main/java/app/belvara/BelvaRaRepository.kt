/*
 * Keeps the stored mini-chart snapshot in step with the signed-in token and the chosen symbol.
 * fetch watches both and runs refreshIfEnabled, which saves the chosen symbol and then runs
 * update. update loops over validateCachedSnapshot. Each pass records a Target (generation, token,
 * symbol), loads a quote with timeouts, and persists only if isSnapshotCurrent still matches that
 * Target. requestCount is the generation counter that a symbol change bumps, so a result loaded
 * for an older choice is thrown away and retried. A "mini_chart" entry in chartMutex keeps
 * overlapping updates from running their loops at the same time.
 */
package app.belvara

import app.store.StringSetStore
import app.trading.state.ChatRoomTracker
import app.ui.widgets.WidgetFlowCache
import app.ui.widgets.WidgetRefresher
import app.widget.belvara.BelvaRaRuntime
import app.widget.config.BelvaRaWidgetUserConfig
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import compat.LegacyAlias
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

public class BelvaRaRepository(
    val session: SourceHolder,
    val snapshotStore: WidgetSnapshotStore<BelvaRaSnapshot>,
    val configReader: BelvaRaConfigReader,
    val featureGate: WidgetRefresher,
    val chartMutex: StringSetStore,
    val userProfile: SessionStore,
    val connectivity: AuthSessionRepository,
    val dispatcher: ChatRoomTracker,
    val chartEnabledGate: WidgetFlowCache,
) : LegacyAlias, BelvaRaRuntime {
    /**
     * Makes the read, compare and save in fetchAndStore, with its requestCount bump, happen as one
     * step across callers.
     */
    val fetchMutex: Mutex = Mutex()
    /**
     * Generation number: fetchAndStore raises it whenever it saves a new symbol, so a Target
     * captured before that no longer matches.
     */
    val requestCount: AtomicLong = AtomicLong()
    val invalidationCount: AtomicLong = AtomicLong()

    /** Refreshes again whenever the signed-in user or the chosen symbol changes (MonitorCoroutine job 4). */
    override suspend fun fetch() {
        // Blank symbols map to null, so blank and missing count as the same. collectLatest cancels
        // a running refresh when the token or symbol changes. For example, picking a new symbol
        // mid-quote restarts the refresh.
        combine(
            connectivity.session.map { (it as? AuthSession.Active)?.token }.distinctUntilChanged(),
            configReader.configFlow.map { it.symbol?.takeIf(String::isNotBlank) }.distinctUntilChanged(),
        ) { token, symbol -> token to symbol }.distinctUntilChanged().collectLatest { refreshIfEnabled() }
    }

    override suspend fun update(forceRefresh: Boolean) {
        if (!chartEnabledGate.isWidgetActive("mini_chart")) return;
        // When add returns false, another update holds the entry, so this caller only redraws the
        // widgets.
        if (!chartMutex.add("mini_chart")) {
            flushPending();
            return;
        }
        val startedAt = TimeSource.Monotonic.markNow();
        val invalidationVersion: Long = invalidationCount.get();
        try {
            // null means the result was stale and was not kept, true means it finished or stored a
            // snapshot, and false means no snapshot could be loaded.
            var updated: Boolean? = validateCachedSnapshot();
            // Retry while the snapshot is stale and nothing invalidated this run.
            while (updated == null && invalidationCount.get() == invalidationVersion) {
                if (!chartEnabledGate.isWidgetActive("mini_chart")) break;
                updated = validateCachedSnapshot();
            };
            if (forceRefresh) {
                // A forced refresh lasts at least minWait.
                delay(minWait - startedAt.elapsedNow());
            };
            if (updated == false) {
                throw IOException("Mini chart snapshot unavailable");
            };
        } finally {
            // Runs even on an exception or cancellation, so later updates are not locked out by a
            // leftover entry.
            chartMutex.remove("mini_chart");
            flushPending();
        };
    }

    /** Signed out: drops the chosen symbol and stores the logged-out snapshot. */
    override suspend fun submit() {
        withContext(NonCancellable) { SnapshotRefreshCoroutine(this@BelvaRaRepository, 0)() }
    }

    /** With the last mini chart removed, drops the stored snapshot and what is still loading. */
    override suspend fun release() {
        SnapshotRefreshCoroutine(this, 1)()
    }

    public fun hasUserId(): Boolean {
        // A user counts as signed in only with an existing session and a non-blank token.
        var hasUser: Boolean = false;
        if (this.userProfile.sessionExists()) {
            val password: String? = this.userProfile.token;
            if (password != null && !password.isBlank()) {
                hasUser = true;
            };
        };
        return hasUser;
    }

    suspend fun isSnapshotCurrent(target: Target): Boolean {
        // The token, the generation and the stored symbol must all still equal what the Target
        // captured.
        if (this.hasUserId() && this.userProfile.token == target.token && this.requestCount.get() == target.generation) {
            val config: BelvaRaWidgetUserConfig = this.configReader.loadConfig();
            return config.symbol?.takeIf(String::isNotBlank) == target.symbol;
        } else {
            return false;
        };
    }

    /** Redraws the mini chart's widgets (MonitorCoroutine job 0). */
    suspend fun flushPending() {
        withContext(NonCancellable) { featureGate.refreshWidget("mini_chart") }
    }

    public suspend fun refreshIfEnabled() {
        this.fetchAndStore();
        if (chartEnabledGate.isWidgetActive("mini_chart")) {
            try {
                this.update(false);
            } catch (ignored: IOException) {
                // An unavailable snapshot is not an error here.
            };
        };
    }

    suspend fun fetchAndStore(): String? {
        this.fetchMutex.lock();
        try {
            val config: BelvaRaWidgetUserConfig = this.configReader.loadConfig();
            val selectedSymbol: String? = config.symbol?.takeIf(String::isNotBlank);
            val currentSnapshot: BelvaRaSnapshot = snapshotStore.snapshots.first();
            // Saving only on a real change keeps requestCount steady, so an unchanged symbol
            // doesn't make a running pass stale.
            if (currentSnapshot.selectedSymbol != selectedSymbol) {
                this.requestCount.incrementAndGet();
                snapshotStore.save(
                    BelvaRaSnapshot(selectedSymbol = selectedSymbol),
                );
            };
            return selectedSymbol;
        } finally {
            this.fetchMutex.unlock(null);
        }
    }

    suspend fun validateCachedSnapshot(): Boolean? {
        var cachedSnapshot: BelvaRaSnapshot?;
        val selectedSymbol: String? = this.fetchAndStore();
        this.flushPending();
        if (!this.hasUserId()) {
            // Signed out: the logged-out snapshot is stored and the pass counts as finished.
            this.submit();
            return true;
        };
        val token: String = this.userProfile.token ?: return true;
        val target: Target = Target(this.requestCount.get(), token, selectedSymbol);
        // With no symbol there is nothing to quote, so an empty snapshot stamped with the current
        // time is persisted.
        if (selectedSymbol == null) {
            cachedSnapshot = BelvaRaSnapshot(updatedAtEpochMs = System.currentTimeMillis());
        } else {
            // withTimeoutOrNull gives null if the quote takes longer than fetchTimeout (2 s).
            val fetchedSnapshot: BelvaRaSnapshot? = withTimeoutOrNull(fetchTimeout) { loadSnapshot(selectedSymbol) };
            // The user, symbol or generation changed during the wait, so the caller's loop tries
            // again.
            if (!this.isSnapshotCurrent(target)) {
                return null;
            };
            // A second try inside dispatcher.use gets up to cacheTtl (20 s). If that also times
            // out, null is persisted and the method returns false.
            cachedSnapshot = if (fetchedSnapshot != null) fetchedSnapshot else this.dispatcher.use {
                withTimeoutOrNull(cacheTtl) { loadSnapshot(selectedSymbol) }
            };
        };
        if (this.persistSnapshot(cachedSnapshot, target)) {
            return cachedSnapshot != null;
        } else {
            return null;
        };
    }

    suspend fun persistSnapshot(snapshot: BelvaRaSnapshot?, target: Target): Boolean {
        // NonCancellable lets the write finish even when collectLatest cancels the surrounding
        // refresh.
        return withContext(NonCancellable) { BelvaRaRefresher(this@BelvaRaRepository, target, snapshot).run() }
    }

    /** The first snapshot that the source's quote of [symbol] makes (TargetCoroutine job 1). */
    private suspend fun loadSnapshot(symbol: String): BelvaRaSnapshot =
        session.source.quote(symbol).mapNotNull { belvaRaSnapshot(it, symbol) }.first()

    companion object {
        // fetchTimeout bounds the first quote attempt, cacheTtl bounds the second, and minWait
        // sets the shortest length of a forced update.
        public val fetchTimeout: Duration = 2.toDuration(DurationUnit.SECONDS)

        public val retryDelay: Duration = 30.toDuration(DurationUnit.SECONDS)

        public val cacheTtl: Duration = 20.toDuration(DurationUnit.SECONDS)

        public val minWait: Duration = 1.toDuration(DurationUnit.SECONDS)

        public const val DEFAULT_RETRY_COUNT: Int = 0
    }
}
