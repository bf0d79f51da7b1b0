/*
 * Wraps an AuthComponent as both a ScreenComponent and an Event, and returns that same component
 * as the root on every access.
 */
package app.onboarding4

import app.auth2.AuthComponent
import app.navigation9.Event
import app.navigation9.ScreenComponent

data class Onboarding(val viewModel: AuthComponent) : ScreenComponent, Event {

    override val rootComponent get() = viewModel
}
