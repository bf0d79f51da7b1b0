/*
 * Turns the debug repository's nullable flags into feature states. Streamed reads, read-once calls
 * and list reads all map null to Undefined, true to Enabled and false to Disabled. Writes store
 * true only for Enabled.
 */
package com.garmetor.common.feature.toggle.debug

import com.garmetor.common.feature.toggle.config.FeatureConfiguration
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.feature.toggle.entity.FeatureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class DebugFeatureConfiguration(
    private val repository: DebugConfigRepository,
) : FeatureConfiguration.Debug {
    override val id: FeatureConfiguration.Id = FeatureConfiguration.Id.Debug

    override fun features(features: List<Feature>): Flow<Map<Feature, FeatureState>> {
        val flows = features.map { feature ->
            repository.isEnabled(feature).map { feature to it.toFeatureState() }
        }.toTypedArray()
        // combine emits only once every feature's flow has emitted at least once, then emits a new
        // map on each change. If a feature appears twice, it becomes a single map key.
        return combine(*flows) { it.toMap() }
    }

    override suspend fun get(feature: Feature): FeatureState {
        return repository.readIsEnabled(feature).toFeatureState()
    }

    override suspend fun set(feature: Feature, state: FeatureState) {
        // Undefined and Disabled both store false, so setting Undefined never brings back a null
        // (unset) value.
        repository.set(feature, state == FeatureState.Enabled)
    }

    override fun state(feature: Feature): Flow<FeatureState> {
        return repository.isEnabled(feature).map { it.toFeatureState() }
    }
}

private fun Boolean?.toFeatureState(): FeatureState {
    return when (this) {
        null -> FeatureState.Undefined
        true -> FeatureState.Enabled
        false -> FeatureState.Disabled
    }
}
