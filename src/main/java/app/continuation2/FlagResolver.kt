/*
 * Reports the state of feature flags from the Debug, Remote and Default configuration sources held
 * in a CacheStore. Each observe method maps the store's updates together with one source.
 * flatMapLatest then moves to a new inner lambda flow for each update. The methods that cover all
 * sources combine the three per-source flows through a combiner lambda. Every returned flow
 * removes consecutive duplicates. resolveFlag and resolveEnabled read the current snapshot once
 * rather than observing it.
 */
package app.continuation2

import app.common.CacheStore
import features.config.ConfigSource
import features.config.FeatureConfiguration
import featureflags.FlagState
import featureflags.Identifiable
import flow.Flow
import flow.FlowUtils
import flow.MutableStateFlow
import flow.StateFlow
import app.menu.InstrumentTradesLambda
import app.trading.SwitchingSuspendLambda
import app.trading.data.TradingDataSuspendFunction
import transform.MappingFlow

class FlagResolver(val dataSources: CacheStore) {

    /**
     * Because flatMapLatest is used, each new update replaces the inner flow built for the one
     * before.
     */
    fun observeFlag(item: Identifiable, source: ConfigSource): Flow<FlagState> {
        return FlowUtils.distinctUntilChanged(
            FlowUtils.flatMapLatest(MappingFlow(8, dataSources.updates as MutableStateFlow, source), SwitchingSuspendLambda(null, item, 14))
        )
    }

    fun observeFlags(list: List<Identifiable>, source: ConfigSource): Flow<FlagState> {
        return FlowUtils.distinctUntilChanged(
            FlowUtils.flatMapLatest(MappingFlow(8, dataSources.updates as MutableStateFlow, source), SwitchingSuspendLambda(null, list, 15))
        )
    }

    /**
     * Builds one flow per source for the whole list and merges them with InstrumentTradesLambda,
     * which receives this resolver.
     */
    fun observeFlagsFromAllSources(list: List<Identifiable>): Flow<FlagState> {
        return FlowUtils.distinctUntilChanged(
            FlowUtils.combine(
                observeFlags(list, ConfigSource.Debug),
                observeFlags(list, ConfigSource.Remote),
                observeFlags(list, ConfigSource.Default),
                InstrumentTradesLambda(list, this, null, 2)
            )
        )
    }

    fun observeAllSources(item: Identifiable): Flow<FlagState> {
        return FlowUtils.distinctUntilChanged(
            FlowUtils.combine(
                observeFlag(item, ConfigSource.Debug),
                observeFlag(item, ConfigSource.Remote),
                observeFlag(item, ConfigSource.Default),
                TradingDataSuspendFunction(this, null, 5)
            )
        )
    }

    /**
     * Reads the current value of the sources map; nothing here watches for later changes.
     */
    suspend fun resolveFlag(item: Identifiable, source: ConfigSource): FlagState {
        val feature = (dataSources.sources as StateFlow).delegate.value as Map<ConfigSource, FeatureConfiguration>
        // A source with no configuration, or a configuration that returns null, gives Undefined.
        val config = feature[source] ?: return FlagState.Undefined
        return config.fetchState(item) ?: FlagState.Undefined
    }

    // All three sources are read; Debug wins over Remote, Remote over Default
    suspend fun resolveEnabled(item: Identifiable): Boolean {
        var flag: FlagState = resolveFlag(item, ConfigSource.Debug)
        val debugOverride = toNullableBoolean(flag)

        var flag2: FlagState = resolveFlag(item, ConfigSource.Remote)
        val remoteValue = toNullableBoolean(flag2)

        var flag3: FlagState = resolveFlag(item, ConfigSource.Default)
        val defaultValue = toNullableBoolean(flag3)

        // If Debug is Undefined, Remote is Disabled and Default is Enabled, the result is false.
        // If all three are Undefined, it falls back to false.
        return debugOverride ?: remoteValue ?: defaultValue ?: false
    }

    companion object {
        fun toNullableBoolean(flag: FlagState): Boolean? {
            // The when covers every FlagState, and Undefined becomes null so the elvis chain moves
            // on to the next source.
            return when (flag) {
                FlagState.Enabled -> true
                FlagState.Disabled -> false
                FlagState.Undefined -> null
            }
        }
    }
}
