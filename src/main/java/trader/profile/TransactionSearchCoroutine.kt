/*
 * Suspend checks and loads against the view model's stores: whether an account mode may be used,
 * fetching the next page of a search, and applying a filter to the session. Each method takes its
 * collaborators from the view model and waits for the first value of their flows.
 */
package trader.profile

import app.finance.TransactionsFilter
import app.tasks.AppEnvironment
import cache.model.CacheMode
import app.finance.model.TransferDirection
import app.ui.AccountMode
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class TransactionSearchCoroutine(
    private val dataSource: TraderCabinetViewModel
) {
    private suspend fun runForAccountMode(mode: AccountMode): Boolean {
        val tokenStore = dataSource.tokenStore
        val userRepo = dataSource.userRepository
        val withdrawals = dataSource.cabinetState
        // Affiliates may only act on the account of the signed-in user
        if (dataSource.tab == AppEnvironment.Affiliate) {
            tokenStore.fetchAppUrls()
            val token = tokenStore.token.filterNotNull().first()
            userRepo.fetchUser(token, CacheMode.TryUseCache)
            val me = userRepo.userFlow.first()
            // Fails when no user is loaded, the user has no id, or the id differs from the mode's
            // label.
            if (me?.id == null || me.id != mode.label) return false
        }

        // A mode without account info skips the wallet check and returns its own enabled flag.
        val acc = mode.info ?: return mode.enabled

        withdrawals.loadWallets(CacheMode.TryUseCache)

        val wallet = withdrawals.wallets.first().firstOrNull { it.id == acc } ?: return false
        // The wallet must exist and allow deposits, or the mode is rejected even if enabled.
        if (!wallet.directions.contains(TransferDirection.Deposit)) return false
        return mode.enabled
    }

    private suspend fun runForSearch(query: String?) {
        val loader = dataSource.session

        val pagination = loader.state.filterNotNull().map { it.pagination }.firstOrNull() ?: return

        // Page 2 of 5 fetches page 3, and the last page fetches nothing.
        if (pagination.page < pagination.totalPages) {
            // A search query always uses the default filter
            val filter = if (query == null) dataSource.filterState.value.filter else QuateVelDefaults.filter
            loader.fetchForm(query, pagination.page + 1, filter, CacheMode.SkipCache)
        }
    }

    private suspend fun runForFilter(filter: TransactionsFilter): Any? {
        val loader = dataSource.session
        return loader.applyFilter(filter)
    }

}
