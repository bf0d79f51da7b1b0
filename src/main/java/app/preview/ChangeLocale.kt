/*
 * Wraps a locale selection module so it serves as both a screen component and an event.
 */
package app.preview

import app.coroutine.ViewModel
import app.locale.select.LocaleSelectionModule
import app.navigation9.Event
import app.navigation9.ScreenComponent

data class ChangeLocale(
  val viewModel: LocaleSelectionModule
) : ScreenComponent, Event {
  override fun getRootComponent(): ViewModel = viewModel
}
