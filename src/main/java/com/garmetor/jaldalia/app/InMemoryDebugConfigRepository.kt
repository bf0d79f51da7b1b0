package com.garmetor.jaldalia.app

import com.garmetor.common.feature.toggle.debug.DebugConfigRepository
import com.garmetor.common.feature.toggle.entity.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Debug overrides of feature states, kept for the life of the process. A feature never set reads
 * as null (no override).
 */
internal class InMemoryDebugConfigRepository : DebugConfigRepository {
    private val overrides = MutableStateFlow<Map<Feature, Boolean>>(emptyMap())

    override suspend fun set(feature: Feature, isEnabled: Boolean) {
        overrides.update { it + (feature to isEnabled) }
    }

    override fun isEnabled(feature: Feature): Flow<Boolean?> = overrides.map { it[feature] }

    override suspend fun readIsEnabled(feature: Feature): Boolean? = overrides.value[feature]
}
