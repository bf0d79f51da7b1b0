/*
 * Holds what a transactions screen shows: load state, transaction and unverified-wallet lists,
 * next-page state and refresh flag.
 */
package transactions

import components.PageLoadingState
import loading.LoadState

data class ViewState(
    val contentLoadState: LoadState,
    val transactions: List<*>,
    val unverifiedWallets: List<*>,
    val nextPageLoadingState: PageLoadingState,
    val refreshing: Boolean,
)
