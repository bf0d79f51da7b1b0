/*
 * Wraps a ProfileSecurityViewModel as a CacheEntry screen and returns it as the root ViewModel.
 */
package app.payment

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.profile.security.ProfileSecurityViewModel

data class MethodSelection(
    private val viewModel: ProfileSecurityViewModel
) : CacheEntry, ScreenComponent {
    override fun getRootComponent(): ViewModel = viewModel
}
