/*
 * Resolves feature-flag states through one of two delegates, chosen by which constructor was used:
 * a favorite repository or a remote configuration holder. The secondary constructors set `kind`,
 * and every method switches on it and casts `delegate` to match. On the debug path, a flag's state
 * comes from the identifiable's entry in the repository's favorites map, passed through
 * `toTriState`, and changes are observed live. On the remote path, the config value is read once,
 * wrapped in a `RemoteFlagValue` and turned into a state by `parseFlag`, so the flows emit a
 * single snapshot and then complete.
 */
package app.flow4

import app.favorite.FavoriteRepository
import app.flagsource.FlagProvider
import app.flagsource.FlagSourceId
import app.remoteconfig.RemoteConfigHolder
import app.remoteflag.RemoteFlagValue
import app.source.FetchSource
import app.ui2.toTriState
import featureflags.FlagState
import featureflags.Identifiable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Flag source backed either by the [FavoriteRepository] (debug) or by the remote configuration.
 */
class FlagSource private constructor(
    private val kind: Int,
    private val delegate: Any,
    override val id: FlagSourceId,
) : FlagProvider {

    /**
     * Pairs the DEBUG kind with a repository, which keeps the `FavoriteRepository` casts in each
     * debug branch valid.
     */
    constructor(repository: FavoriteRepository) : this(DEBUG, repository, FlagSourceId.Debug)

    constructor(remoteConfigHolder: RemoteConfigHolder) : this(REMOTE, remoteConfigHolder, FlagSourceId.Remote)

    override suspend fun fetchState(identifiable: Identifiable): FlagState {
        return when (kind) {
            DEBUG -> (delegate as FavoriteRepository).isFavorite(identifiable).toTriState()
            else -> {
                val remoteConfig = (delegate as RemoteConfigHolder).remoteConfig
                // `getValue` receives the identifiable's id as the config key, and its result
                // always reaches `parseFlag` wrapped, so it is never null there.
                parseFlag(RemoteFlagValue(remoteConfig.getValue(identifiable.id)))
            }
        }
    }

    override fun observeStates(identifiables: List<Identifiable>): Flow<Map<Identifiable, FlagState>> = when (kind) {
        DEBUG -> {
            val repository = delegate as FavoriteRepository
            // One flow per identifiable feeds `combine`, which rebuilds the whole map each time
            // any favorites emission changes one of the entries.
            combine(identifiables.map { identifiable ->
                repository.favorites
                    .map { favorites -> favorites[identifiable.id] }
                    .map { identifiable to it.toTriState() }
            }) { states -> states.toMap() }
        }
        else -> flow {
            // States are fetched one after another, and the map is emitted once; later remote
            // config changes are not reflected.
            emit(identifiables.associateWith { fetchState(it) })
        }
    }

    /**
     * Returns a [Flow] that observes the state of a single [Identifiable].
     */
    override fun observeState(identifiable: Identifiable): Flow<FlagState> = when (kind) {
        // Each emission of the favorites map is reduced to this id's entry, so a missing id still
        // goes through `toTriState`.
        DEBUG -> (delegate as FavoriteRepository).favorites
            .map { favorites -> favorites[identifiable.id] }
            .map { it.toTriState() }
        else -> flow {
            emit(fetchState(identifiable))
        }
    }

    companion object {
        private const val DEBUG = 0
        private const val REMOTE = 1

        @JvmStatic
        fun parseFlag(config: RemoteFlagValue?): FlagState {
            // Values whose source is not `FetchSource.Remote` count as Undefined, so only values
            // actually fetched from the server enable or disable a flag.
            if (config == null || config.source != FetchSource.Remote) return FlagState.Undefined
            return if (config.value.asBoolean()) FlagState.Enabled else FlagState.Disabled
        }
    }
}
