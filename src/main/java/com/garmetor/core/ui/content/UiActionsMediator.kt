/*
 * Exposes a flow of UiMessage actions alongside an accept method for such actions.
 */
package com.garmetor.core.ui.content

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.Flow

@Stable
interface UiActionsMediator {
    val actions: Flow<UiMessage.Action>
    fun accept(action: UiMessage.Action)
}
