/*
 * Wraps a CreateAccountViewModel as a navigation event and screen component whose root is that
 * view model; equality and hash code depend only on the view model.
 */
package app.screens2

import app.account2.CreateAccountViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

class CreateAccountEvent(val viewModel: CreateAccountViewModel) : DormantOption, ScreenComponent {
    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.screens2.CreateAccountEvent) return false

        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        return viewModel.hashCode()
    }

    override fun toString(): String = "CreateAccount(viewModel=$viewModel)"
}
