package com.garmetor.common.feature.toggle

import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugConfigRepository
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.feature.toggle.entity.FeatureState
import com.garmetor.common.feature.toggle.entity.appFeatures
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureConfigurationTest {
    private class MemoryRepository : DebugConfigRepository {
        val values = MutableStateFlow<Map<Feature, Boolean>>(emptyMap())
        override suspend fun set(feature: Feature, isEnabled: Boolean) { values.value += feature to isEnabled }
        override fun isEnabled(feature: Feature) = values.map { it[feature] }
        override suspend fun readIsEnabled(feature: Feature) = values.value[feature]
    }

    @Test
    fun `the default table covers every feature and the debug one stores only what was set`() = runBlocking {
        assertEquals(appFeatures.size, DefaultFeatureConfiguration.config.size)
        assertEquals(FeatureState.Disabled, DefaultFeatureConfiguration.get(Feature.Common.ForceLongRegistration))

        val debug = DebugFeatureConfiguration(MemoryRepository())
        val manager = FeatureConfigurationManager(listOf(DefaultFeatureConfiguration))
        manager.add(debug)
        assertEquals(FeatureState.Undefined, debug.get(Feature.Cabinet.Feedback))
        debug.set(Feature.Cabinet.Feedback, FeatureState.Enabled)
        assertEquals(FeatureState.Enabled, manager.get(FeatureConfiguration.Id.Debug).first()!!.state(Feature.Cabinet.Feedback).first())
        debug.set(Feature.Cabinet.Feedback, FeatureState.Undefined)
        assertEquals(FeatureState.Disabled, debug.get(Feature.Cabinet.Feedback))
    }
}
