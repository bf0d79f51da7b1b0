/*
 * Pairs the night-mode flag with the locale settings from one configuration.
 */
package com.garmetor.common.app.domain.configuration.entity

data class SystemConfiguration(
    val isNightModeEnabled: Boolean,
    val localeConfiguration: LocaleConfiguration,
)
