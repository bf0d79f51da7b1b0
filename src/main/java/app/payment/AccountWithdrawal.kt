/*
 * Pairs a FeatureStore with CacheEntry and ScreenComponent, and exposes the store as the root
 * ViewModel.
 */
package app.payment

import app.coroutine.ViewModel
import app.feature.FeatureStore
import app.navigation9.ScreenComponent

data class AccountWithdrawal(
    private val viewModel: FeatureStore
) : CacheEntry, ScreenComponent
{
    override fun getRootComponent(): ViewModel = viewModel
}
