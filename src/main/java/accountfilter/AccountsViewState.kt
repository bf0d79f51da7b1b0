/*
 * Immutable state for the accounts screen: the account list, loading flags, kinds, tabs and
 * filters, a visibility toggle and an optional swap-free banner.
 */
package accountfilter

import app.account5.Account2
import app.menu.MenuMarker

internal data class ViewState(
    val accounts: List<Account2>,
    val refreshing: Boolean,
    val operationRunning: Boolean,
    val availableKinds: List<AccountKind>,
    val showFilters: Boolean,
    val accountsState: MenuMarker,
    val tabs: List<AccountStatus>,
    val filters: Filters,
    val visibilityToggleAvailable: Boolean,
    val swapFreeBanner: SwapFreeBannerState?,
)
