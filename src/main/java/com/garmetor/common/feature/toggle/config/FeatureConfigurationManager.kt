/*
 * Keeps the toggle sources in a state flow keyed by Id, so readers also see sources added later.
 */
package com.garmetor.common.feature.toggle.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class FeatureConfigurationManager(initial: List<FeatureConfiguration>) {
    private val _configurations = MutableStateFlow<Map<FeatureConfiguration.Id, FeatureConfiguration>>(
        initial.associateBy { it.id }
    )
    val configurations = _configurations.asStateFlow()

    fun add(config: FeatureConfiguration) {
        // A source whose Id is already present replaces the earlier one.
        _configurations.update { it + (config.id to config) }
    }

    fun get(id: FeatureConfiguration.Id): Flow<FeatureConfiguration?> {
        // Emits null while no source has this Id, then again whenever the stored map changes.
        return _configurations.map { it[id] }
    }
}
