package com.garmetor.common.app.domain.configuration

import com.garmetor.common.app.domain.configuration.entity.LocaleConfiguration
import com.garmetor.common.app.domain.configuration.entity.SystemConfiguration
import kotlinx.coroutines.flow.Flow

interface SystemConfigurationRepository {

    val isDarkModeEnabled: Flow<Boolean>

    val localeConfiguration: Flow<LocaleConfiguration>

    /**
     * The transform receives the current configuration (null before the first one is stored) and
     * its result is stored.
     */
    fun updateSystemConfiguration(transform: SystemConfiguration?.() -> SystemConfiguration)
}
