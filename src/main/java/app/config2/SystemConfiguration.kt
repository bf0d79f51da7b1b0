/*
 * Pairs the night-mode flag with the locale configuration as one value.
 */
package app.config2

data class SystemConfiguration(
    val isNightModeEnabled: Boolean,
    val localeConfiguration: LocaleConfiguration
)
