/*
 * Pushing a colour returns a StateId, and pop takes that id; ScreenHost collects the resulting
 * color flow.
 */
package com.garmetor.core.ui.screen

import androidx.compose.runtime.Stable

import kotlinx.coroutines.flow.Flow

@Stable
interface SystemBarsController {
    val color: Flow<SystemBarsColor>

    fun push(color: SystemBarsColor): StateId
    fun pop(id: StateId)

    @JvmInline
    value class StateId(
        private val value: String,
    )
}
