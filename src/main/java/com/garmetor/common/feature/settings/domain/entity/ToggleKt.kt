/*
 * Builds one toggle setting per ToggleSettings entry, each starting untoggled with a default
 * function that returns true.
 */
@file:JvmName("ToggleKt")

package com.garmetor.common.feature.settings.domain.entity

fun toggleSettings(): List<Toggle> = ToggleSettings.entries.map {
    Toggle(
        key = Settings.Key.Toggle(it.key),
        name = it.title,
        description = it.description,
        category = it.category,
        isToggled = false,
        defaultValue = { true },
    )
}
