/*
 * Describes one on/off setting as a Settings subtype, with its current state and a suspend
 * function that supplies the default.
 */
package com.garmetor.common.feature.settings.domain.entity

import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef

@Immutable
data class Toggle(
    override val key: Settings.Key.Toggle,
    override val name: TextRef,
    override val description: TextRef?,
    override val category: Settings.Category,
    val isToggled: Boolean,
    val defaultValue: suspend () -> Boolean,
) : Settings()
