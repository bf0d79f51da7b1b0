/*
 * Declares the data source that AccountsModel reads and writes. Read-side members are flows with
 * nullable values, which the model filters out or maps to false. Write-side members are suspend
 * functions; after most of them the model calls fetchAccounts(skipCache = true) so the accounts
 * and account flows show the change. Form methods come in read and submit pairs keyed by settings
 * or by category.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.domain.entity.CreateAccountFormResults
import com.garmetor.jaldalia.feature.account.domain.entity.SettingsChangeResult
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability
import kotlinx.coroutines.flow.Flow

interface AccountsRepository {

    /**
     * AccountsModel shares this eagerly and drops null values, so null can mean not loaded yet.
     */
    val balance: Flow<Balance?>
    val accounts: Flow<List<Account>?>

    // Indicates if user ever been a trader
    val wasTrader: Flow<Boolean?>
    val isTradingActive: Flow<Boolean?>

    val isDemoNotificationHidden: Flow<Boolean?>
    val isCopyNotificationHidden: Flow<Boolean?>
    /**
     * AccountsModel reads null as not hidden for this flag and for the two notification flags
     * above.
     */
    val isTradingActivationBannerHidden: Flow<Boolean?>

    fun balanceInCurrency(currency: Currency): Flow<Balance?>

    /**
     * Null emissions are filtered out by AccountsModel.account and primaryAccount.
     */
    fun account(id: AccountId): Flow<Account?>

    /**
     * Used in pairs by the form generators: read builds the form, and submit sends the filled form
     * for the same settings or category.
     */
    suspend fun readSettingsForm(settings: AccountSettings): Form
    suspend fun submitSettingsForm(settings: AccountSettings, form: Form): SettingsChangeResult

    suspend fun readCreateAccountForm(category: AccountsAvailability.Category): Form
    suspend fun submitCreateAccountForm(category: AccountsAvailability.Category, form: Form): CreateAccountFormResults

    /**
     * The default of false allows cached data. AccountsModel passes true after each mutation and
     * false only in its fetchAccounts task.
     */
    suspend fun fetchAccounts(skipCache: Boolean = false)
    /**
     * AccountsModel does not call this; the model derives its primary account from the user's
     * account id instead.
     */
    suspend fun fetchPrimaryAccount()

    /**
     * The fetchAccountsAvailability task returns the nullable result unchanged.
     */
    suspend fun readAccountsAvailability(): AccountsAvailability?

    suspend fun setPrimary(id: AccountId)
    suspend fun remove(id: AccountId)
    suspend fun restore(id: AccountId)
    /**
     * AccountsModel passes the account's current isHidden value here, so true means the account
     * should become visible.
     */
    suspend fun setVisibility(id: AccountId, isVisible: Boolean)
    suspend fun markDemoNotificationHidden()
    suspend fun markCopyNotificationHidden()
    suspend fun markTradingActivationBannerHidden()
    suspend fun resetStatistics(id: AccountId)

    /**
     * Callers receive the nullable result unchanged from fetchTradingAvailability.
     */
    suspend fun readTradingAvailability(id: AccountId): TradingActivationAvailability?
    suspend fun activateTrading(id: AccountId)
    /**
     * Takes no id, unlike activateTrading; AccountsModel refetches accounts afterwards.
     */
    suspend fun deactivateTrading()

}
