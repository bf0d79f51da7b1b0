/*
 * Decides whether features are on by layering three configurations, each read from the
 * configuration manager's flow for its id. Each layer follows the current configuration's own
 * state flow. The three layers are then combined and deduplicated. readIsEnabled answers once from
 * the manager's current snapshot instead of observing.
 */
package com.garmetor.common.feature.toggle

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.toggle.config.FeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfiguration.Id
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.feature.toggle.entity.FeatureState
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import me.tatarka.inject.annotations.Inject

@Stable
@SingleIn(AppScope::class)
class FeatureManager @Inject constructor(private val configManager: FeatureConfigurationManager) {
    /**
     * When the configuration for this id is replaced, transformLatest cancels the old state flow
     * and follows the new one; a null configuration counts as Undefined, so that layer defers to
     * the next.
     */
    private fun featureState(feature: Feature, id: FeatureConfiguration.Id): Flow<FeatureState> =
        configManager.get(id)
            .transformLatest { config -> emitAll(config?.state(feature) ?: flowOf(FeatureState.Undefined)) }
            .distinctUntilChanged()

    /**
     * Works like featureState for a batch; with no configuration, every requested feature maps to
     * Undefined.
     */
    private fun featuresState(features: List<Feature>, id: FeatureConfiguration.Id): Flow<Map<Feature, FeatureState>> =
        configManager.get(id)
            .transformLatest { config ->
                emitAll(
                    config?.features(features) ?: flowOf(features.associateWith { FeatureState.Undefined }),
                )
            }.distinctUntilChanged()

    /**
     * Undefined maps to null so the elvis chains in callers fall through to the next layer.
     */
    internal fun FeatureState.isEnabledOrNull(): Boolean? =
        when (this) {
            FeatureState.Enabled -> true
            FeatureState.Disabled -> false
            FeatureState.Undefined -> null
        }

    /**
     * Reads only the current value without subscribing; a missing configuration or absent feature
     * yields Undefined.
     */
    private suspend fun readFeatureState(feature: Feature, id: FeatureConfiguration.Id): FeatureState {
        return configManager.configurations.value[id]?.get(feature) ?: FeatureState.Undefined
    }

    // The first defined state wins: Debug, then Remote, then Default; otherwise disabled.
    fun isEnabled(feature: Feature): Flow<Boolean> {
        return combine(
            featureState(feature, Id.Debug),
            featureState(feature, Id.Remote),
            featureState(feature, Id.Default),
        ) { debug, remote, default ->
            debug.isEnabledOrNull() ?: remote.isEnabledOrNull() ?: default.isEnabledOrNull() ?: false
        }.distinctUntilChanged()
    }

    /**
     * Same precedence as the flow variant: Debug Undefined, Remote Disabled, Default Enabled gives
     * false.
     */
    suspend fun readIsEnabled(feature: Feature): Boolean {
        val debugState = readFeatureState(feature, Id.Debug)
        val remoteState = readFeatureState(feature, Id.Remote)
        val defaultState = readFeatureState(feature, Id.Default)

        return debugState.isEnabledOrNull()
            ?: remoteState.isEnabledOrNull()
            ?: defaultState.isEnabledOrNull()
            ?: false
    }

    /**
     * Each emitted map has exactly the requested features as keys; a feature missing from a
     * layer's map is treated like Undefined, and duplicate features collapse to one key.
     */
    fun isEnabled(features: List<Feature>): Flow<Map<Feature, Boolean>> {
        return combine(
            featuresState(features, Id.Debug),
            featuresState(features, Id.Remote),
            featuresState(features, Id.Default),
        ) { debug, remote, default ->
            features.associateWith { feature ->
                debug[feature]?.isEnabledOrNull()
                    ?: remote[feature]?.isEnabledOrNull()
                    ?: default[feature]?.isEnabledOrNull()
                    ?: false
            }
        }.distinctUntilChanged()
    }
}
