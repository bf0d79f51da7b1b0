/*
 * Screen entry that returns its SessionViewModel as the root component and prints under the label
 * UserSessions, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.sessions.SessionViewModel

data class UserSessionsRoute(val viewModel: SessionViewModel) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "UserSessions(viewModel=$viewModel)"
    }
}
