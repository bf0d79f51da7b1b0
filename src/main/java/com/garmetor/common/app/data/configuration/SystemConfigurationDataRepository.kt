/*
 * Keeps the latest system configuration in memory as one nullable state and derives flows of the
 * locale configuration and the dark mode flag from it. Callers change the state only through
 * updateSystemConfiguration. One instance is shared per AppScope.
 */
package com.garmetor.common.app.data.configuration

import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.app.domain.configuration.entity.LocaleConfiguration
import com.garmetor.common.app.domain.configuration.entity.SystemConfiguration
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@SingleIn(AppScope::class)
@ContributesBinding(scope = AppScope::class)
class SystemConfigurationDataRepository
@Inject
constructor() : SystemConfigurationRepository {

    // Stays null until the first update, so the derived flows have nothing to report before then.
    private val _systemConfiguration = MutableStateFlow<SystemConfiguration?>(null)

    override val localeConfiguration: Flow<LocaleConfiguration> =
        _systemConfiguration.mapDistinctNotNullChanges {
            it?.localeConfiguration
        }

    override val isDarkModeEnabled: Flow<Boolean> = _systemConfiguration.mapDistinctNotNullChanges {
        it?.isNightModeEnabled
    }

    override fun updateSystemConfiguration(
        transform: SystemConfiguration?.() -> SystemConfiguration
    ) {
        // The transform gets null on the first call, and it may run more than once if another
        // update happens at the same time, so it should have no side effects.
        _systemConfiguration.update { oldValue ->
            oldValue.transform()
        }
    }
}
