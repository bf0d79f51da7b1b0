/*
 * Wraps a CardScreenViewModel as a deposit screen component, returning it as the screen's view
 * model and naming it in toString.
 */
package app.deposit.ui

import app.card.ui.CardScreenViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

data class AccountReplenishmentState(
    val viewModel: CardScreenViewModel,
) : DepositScreen, ScreenComponent {
    override fun screenViewModel(): ViewModel = viewModel

    override fun toString(): String = "AccountReplenishment(viewModel=$viewModel)"
}
