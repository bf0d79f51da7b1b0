/*
 * Screen entry that returns its VerificationViewModel as the root component and prints under the
 * label SumSub, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.verification.VerificationViewModel

data class SumSubRoute(val viewModel: VerificationViewModel) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "SumSub(viewModel=$viewModel)"
    }
}
