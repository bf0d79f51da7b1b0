/*
 * A ViewEvent with empty Content whose viewEvent method produces another ViewEvent from given
 * intents.
 */
package ru.evlarex.mvi.event

import androidx.compose.runtime.Composable
import ru.evlarex.mvi.BaseViewIntents

fun interface ScreenViewEvent<VI : BaseViewIntents> : ViewEvent {

  @Composable
  override fun Content(hostScope: ViewEventHostScope) {
  }

  fun viewEvent(viewIntents: VI): ViewEvent
}
