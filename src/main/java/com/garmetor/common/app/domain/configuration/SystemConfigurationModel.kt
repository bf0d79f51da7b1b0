/*
 * Forwards each incoming SystemConfiguration to the repository, which replaces whatever was
 * stored. One instance is shared per AppScope.
 */
package com.garmetor.common.app.domain.configuration

import androidx.compose.runtime.Stable
import com.garmetor.common.app.domain.configuration.entity.SystemConfiguration
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Inject

/**
 * Processes system configuration changes by replacing the stored configuration.
 */
@SingleIn(AppScope::class)
@Stable
class SystemConfigurationModel @Inject constructor(
    private val repository: SystemConfigurationRepository,
) {
    fun processConfigurationChange(configuration: SystemConfiguration) {
        // The transform ignores the previous value, so the newest configuration always wins
        // outright.
        repository.updateSystemConfiguration { configuration }
    }
}
