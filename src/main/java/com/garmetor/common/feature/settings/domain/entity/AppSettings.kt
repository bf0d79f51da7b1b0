/*
 * Joins toggleSettings() and selectorSettings() into one list, toggles first, computed once.
 */
@file:JvmName("SettingsKt")

package com.garmetor.common.feature.settings.domain.entity

val appSettings: List<Settings> = toggleSettings() + selectorSettings()
