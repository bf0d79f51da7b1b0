/*
 * Screen entry that returns its ApplicationFeature as the root component and prints under the
 * label SwapFree, not the class name.
 */
package app.account.flow

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.agreement.ApplicationFeature

data class SwapFreeRoute(val viewModel: ApplicationFeature) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "SwapFree(viewModel=$viewModel)"
    }
}
