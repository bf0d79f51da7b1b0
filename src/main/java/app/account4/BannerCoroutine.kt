/*
 * Extension functions that let AccountViewModel change accounts through its repository, which each
 * one casts to AccountRepositoryImpl, so any other implementation fails with ClassCastException.
 * Most functions call the server API or a repository mutator and then call loadAccounts(true), so
 * the stored account list is reloaded only after the change has completed. refreshAccount,
 * saveAccount and updateSettings only delegate.
 */
package app.account4

import account.repository.AccountRepositoryImpl
import app.account5.Account
import app.account5.AccountSettings
import app.account5.TradingMode
import cache.model.AccountId
import kotlinx.coroutines.flow.firstOrNull

suspend fun AccountViewModel.activateAccount(id: AccountId) {
    val accounts = accountRepository as AccountRepositoryImpl
    accounts.api.activateAccount(id.server, id.login)
    // The reload comes after the server call, so the reloaded list includes the activation.
    accounts.loadAccounts(true)
}

suspend fun AccountViewModel.refreshAccount(id: AccountId) =
    (accountRepository as AccountRepositoryImpl).refreshAccount(id)

suspend fun AccountViewModel.saveAccount(account: Account) {
    (accountRepository as AccountRepositoryImpl).saveAccount(account)
}

suspend fun AccountViewModel.resetAccounts() {
    val accounts = accountRepository as AccountRepositoryImpl
    accounts.api.resetAccounts()
    accounts.loadAccounts(true)
}

suspend fun AccountViewModel.deactivateAccount(id: AccountId) {
    val accounts = accountRepository as AccountRepositoryImpl
    accounts.api.deactivateAccount(id.server, id.login)
    accounts.loadAccounts(true)
}

suspend fun AccountViewModel.setPrimaryIfNoDemoAccounts(id: AccountId) {
    val accounts = accountRepository as AccountRepositoryImpl
    // firstOrNull reads only the first emitted list; if the flow emits nothing, the result is
    // null.
    val demoAccounts = accounts.accounts.firstOrNull()
        ?.filter { it.mode == TradingMode.Demo }

    // the account only becomes primary while there is no demo account
    if ((demoAccounts ?: emptyList()).isEmpty()) {
        accounts.setPrimaryAccount(id)
        // User properties are synced only when the primary account actually changed.
        repository.syncUserProperties(true)
    }

    accounts.loadAccounts(true)
}

suspend fun AccountViewModel.setupTradingAccount(id: AccountId) {
    val accounts = accountRepository as AccountRepositoryImpl
    // An empty state flow throws IllegalStateException before anything is changed.
    val state = accounts.getAccountState(id).firstOrNull()
        ?: error("Missing account with id $id")

    // a hidden account is enabled first
    if (state.isHidden) {
        accounts.setAccountEnabled(id, true)
    }

    accounts.setPrimaryAccount(id)

    repository.syncUserProperties(true)

    accounts.loadAccounts(true)
}

suspend fun AccountViewModel.updateSettings(settings: AccountSettings) =
    (accountRepository as AccountRepositoryImpl).updateSettings(settings)

suspend fun AccountViewModel.toggleAccountVisibility(account: Account) {
    val accounts = accountRepository as AccountRepositoryImpl
    // Passing isHidden as the enabled flag toggles visibility: a hidden account (true) is enabled,
    // and a visible one (false) is disabled.
    accounts.setAccountEnabled(account.id, account.isHidden)
    accounts.loadAccounts(true)
}
