/*
 * Declares the composition local that supplies UiActionsMediator; where no value is provided,
 * actions sent to it are dropped and its action flow emits nothing.
 */
@file:JvmName("UiMessageKt")

package com.garmetor.core.ui.content

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

val LocalUiActionsMediator: ProvidableCompositionLocal<UiActionsMediator> = compositionLocalOf<UiActionsMediator> {
    object : UiActionsMediator {
        override val actions: Flow<UiMessage.Action> = emptyFlow()
        override fun accept(action: UiMessage.Action) = Unit
    }
}
