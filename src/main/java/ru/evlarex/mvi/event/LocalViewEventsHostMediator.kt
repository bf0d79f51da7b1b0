package ru.evlarex.mvi.event

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The mediator that screens send their view events to; the app provides it above the screens.
 */
val LocalViewEventsHostMediator = staticCompositionLocalOf<ViewEventsHostMediator> {
  error("no LocalViewEventsHostMediator provided")
}
