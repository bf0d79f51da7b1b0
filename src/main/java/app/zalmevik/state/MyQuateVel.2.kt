/*
 * Pairs an account reference with its copying view model and returns that model as the screen's
 * root component.
 */
package app.zalmevik.state

import account.model.AccountRef
import app.coroutine.ViewModel
import app.ralvovo.CopyingViewModel
import app.navigation9.ScreenComponent

data class MyQuateVel(
    val account: AccountRef,
    val viewModel: CopyingViewModel,
) : ScreenComponent, FilterMarker {

    override fun getRootComponent(): ViewModel = viewModel
}
