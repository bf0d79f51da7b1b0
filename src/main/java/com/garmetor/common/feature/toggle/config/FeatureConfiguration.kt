/*
 * Declares what every toggle source offers: a one-shot read, a flow of one feature's state, a flow
 * for a chosen set, and an Id naming the source.
 */
package com.garmetor.common.feature.toggle.config

import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.feature.toggle.entity.FeatureState
import kotlinx.coroutines.flow.Flow

interface FeatureConfiguration {
    val id: Id

    fun state(feature: Feature): Flow<FeatureState>

    suspend fun get(feature: Feature): FeatureState

    fun features(features: List<Feature>): Flow<Map<Feature, FeatureState>>

    enum class Id(val value: String) {
        Debug("debug"),
        Remote("remote"),
        Default("default"),
    }

    interface Debug : FeatureConfiguration {
        /**
         * As an operator it lets callers write config[feature] = state.
         */
        suspend operator fun set(feature: Feature, state: FeatureState)
    }

    interface Remote : FeatureConfiguration
}
