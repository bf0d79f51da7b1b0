/*
 * Relays UI actions from accept to the collectors of actions, with one instance per foreground
 * scope bound as UiActionsMediator, and accept never suspends.
 */
package com.garmetor.common.app.component.mediators

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@ContributesBinding(scope = ForegroundScope::class)
@SingleIn(ForegroundScope::class)
@Stable
class AppUiActionsMediator @Inject constructor() : UiActionsMediator {

  /**
   * There is no replay, so an action emitted while nobody collects is lost. With collectors
   * present, at most three actions can wait beyond them before tryEmit returns false and the
   * action is dropped.
   */
  private val actionEvents = MutableSharedFlow<UiMessage.Action>(extraBufferCapacity = 3)

  override val actions: SharedFlow<UiMessage.Action> = actionEvents.asSharedFlow()

  override fun accept(action: UiMessage.Action) {
    actionEvents.tryEmit(action)
  }
}
