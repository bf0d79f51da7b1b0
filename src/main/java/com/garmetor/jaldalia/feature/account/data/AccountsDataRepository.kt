/*
 * Keeps the user's trading accounts and their settings in step with a remote accounts API, the
 * session store, preferences and a websocket event source. fetchAccounts and fetchPrimaryAccount
 * are the only writers of the in-memory cache, and the accounts and account(id) flows read it.
 * Those flows mark an account as selected by comparing it with the active account id taken from
 * websocket trading-init events. The action and form methods call the API directly and leave the
 * cache alone, except for submitSettingsForm, which reloads the whole list afterwards.
 */
package com.garmetor.jaldalia.feature.account.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.runCatching
import com.garmetor.common.data.mappers.isRealTradingMode
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.data.storage.isOneTimeEventSent
import com.garmetor.core.data.storage.oneTimeEvent
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.account.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.account.data.mappers.toNetworkModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.domain.entity.AlreadyHasTraderAccountError
import com.garmetor.jaldalia.feature.account.domain.entity.CreateAccountFormResults
import com.garmetor.jaldalia.feature.account.domain.entity.SettingsChangeResult
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * Stored in user preferences, so the banner's hidden state is kept per user rather than per app
 * install.
 */
internal val TRADING_ACTIVATION_BANNER_HIDDEN = booleanPreferencesKey("tradingActivationBannerHidden")

/**
 * There is one instance per authorized scope, so the cache lasts as long as that scope and is
 * shared by everyone who injects the repository.
 */
@SingleIn(AuthorizedScope::class)
@ContributesBinding(scope = AuthorizedScope::class)
class AccountsDataRepository @Inject constructor(
    private val api: AccountsApi,
    private val sessionStore: SessionStore,
    internal val webSocketEventSource: WebSocketEventSource,
    private val appPreferences: AppPreferences,
    private val userPreferences: UserPreferences,
) : AccountsRepository {
    // The cache starts empty, and fetchAccounts treats an empty list as "not loaded yet", so an
    // empty server answer causes a refetch on every call.
    private val cache = MutableStateFlow<List<Account>>(emptyList())

    override val balance = webSocketEventSource.balance

    // Nothing is emitted until all three sources have emitted, and an account is selected only
    // when both its mode and its id match. For example, a demo account whose id equals the active
    // id stays unselected while the session is in real mode.
    override val accounts: Flow<List<Account>> =
        combine(
            cache,
            sessionStore.data { if (it.isRealTradingMode()) Account.Mode.Real else Account.Mode.Demo },
            webSocketEventSource.tradingInit.mapDistinctNotNullChanges {
                // The id is built as server first, then login, both turned to strings, so it can
                // be compared with cached ids.
                AccountId(it.account.server.toString(), it.account.login.toString())
            },
        ) { accounts, mode, activeAccountId ->
            accounts.map { account ->
                account.copy(isSelected = account.mode == mode && account.id == activeAccountId)
            }
        }

    // When the key is missing, the value is null, and null.toBoolean() is false, so the user
    // counts as not trading.
    override val isTradingActive: Flow<Boolean> = sessionStore.data { it.read("is_trader").toBoolean() }

    // The mapping yields null while the cache has no primary account.
    override val wasTrader: Flow<Boolean> =
        cache.mapDistinctNotNullChanges { accounts -> accounts.firstOrNull { it.isPrimary }?.isTrader }

    // A missing key compares unequal to true, so the banner counts as visible until it is marked
    // hidden.
    override val isTradingActivationBannerHidden: Flow<Boolean> =
        userPreferences.data.map { it[TRADING_ACTIVATION_BANNER_HIDDEN] == true }

    // Being a getter, each access builds a new flow from app preferences.
    override val isDemoNotificationHidden: Flow<Boolean>
        get() = appPreferences.isOneTimeEventSent("demoNotificationHidden")

    override val isCopyNotificationHidden: Flow<Boolean>
        get() = appPreferences.isOneTimeEventSent("copyingNotificationHidden")

    // Unlike accounts, this ignores the session mode. The account value is non-null inside
    // combine, so the flow waits until an account with this id is in the cache.
    override fun account(id: AccountId): Flow<Account> =
        combine(
            cache.mapDistinctNotNullChanges { accounts -> accounts.firstOrNull { it.id == id } },
            webSocketEventSource.tradingInit.mapDistinctNotNullChanges {
                AccountId(it.account.server.toString(), it.account.login.toString())
            },
        ) { account, activeAccountId ->
            account.copy(isSelected = account.id == activeAccountId)
        }

    // flatMapLatest cancels the collector for the previous balance as soon as a new balance
    // arrives, so only the latest balance is converted.
    override fun balanceInCurrency(currency: Currency): Flow<Balance> {
        return webSocketEventSource.balance.flatMapLatest { balance ->
            flow { BalanceInCurrencyCollector(this@AccountsDataRepository, currency)(this, balance) }
        }
    }

    // With skipCache false and a filled cache, this returns without any network call.
    override suspend fun fetchAccounts(skipCache: Boolean) {
        if (skipCache || cache.value.isEmpty()) {
            // A null result from getData also counts as demo mode.
            val isReal = sessionStore.getData { it.isRealTradingMode() } == true
            val primaryMode = if (isReal) Account.Mode.Real else Account.Mode.Demo
            val avatarUrl = sessionStore.read("avatar_url")?.let { UrlPath(it) }
            val avatarName = sessionStore.read("avatar_name")
            val isTrader = sessionStore.read("is_trader").toBoolean()

            // If the mapper returns null, error throws an IllegalStateException, and the cache is
            // left unchanged.
            val primaryAccount =
                api.getPrimaryAccount()
                    .toDomainModel(
                        primaryMode,
                        avatarUrl = avatarUrl,
                        avatarName = avatarName,
                        isTrader = isTrader,
                    )
                    ?: error("Primary account not found")

            val response = api.getAccounts()
            // Visible accounts have isPrimary forced to false, so only the primary-account call
            // can produce a primary.
            val visibleAccounts = response.accounts.mapNotNull { it.toDomainModel()?.copy(isPrimary = false) }
            // Any copy of the primary in the visible list is replaced, and the primary goes last.
            // For example, visible [A, P, B] with primary P gives [A, B, P(primary)].
            val accounts =
                visibleAccounts.filterNot { it.id == primaryAccount.id } + primaryAccount
            // Hidden accounts are appended after the visible ones and keep whatever isPrimary the
            // mapper gives them.
            val hiddenAccounts = response.hiddenAccounts.mapNotNull { it.toDomainModel() }
            // The cache is replaced in a single assignment, so collectors never see a half-built
            // list.
            cache.value = accounts + hiddenAccounts
        }
    }

    // This refreshes only the primary entry and keeps every other cached account.
    override suspend fun fetchPrimaryAccount() {
        val isReal = sessionStore.getData { it.isRealTradingMode() } == true
        val mode = if (isReal) Account.Mode.Real else Account.Mode.Demo
        val url = sessionStore.read("avatar_url")?.let { UrlPath(it) }
        val name = sessionStore.read("avatar_name")
        val isTrader = sessionStore.read("is_trader").toBoolean()
        // The arguments are positional and must follow the mapper's order: mode, avatar url,
        // avatar name, trader flag.
        val primaryAccount = api.getPrimaryAccount().toDomainModel(mode, url, name, isTrader)
            ?: error("Primary account not found")

        // update applies the change atomically against concurrent writers. The refreshed primary
        // is moved to the end of the list.
        cache.update { accounts -> accounts.filterNot { it.id == primaryAccount.id } + primaryAccount }
    }

    override suspend fun activateTrading(id: AccountId) {
        api.enableTrading(id.login, id.server)
    }

    override suspend fun deactivateTrading() {
        api.disableTrading()
    }

    override suspend fun markDemoNotificationHidden() {
        withContext(Dispatchers.IO) {
            appPreferences.oneTimeEvent("demoNotificationHidden") {}
        }
    }

    override suspend fun markCopyNotificationHidden() {
        withContext(Dispatchers.IO) {
            appPreferences.oneTimeEvent("copyingNotificationHidden") {}
        }
    }

    override suspend fun markTradingActivationBannerHidden() {
        userPreferences.edit { it[TRADING_ACTIVATION_BANNER_HIDDEN] = true }
    }

    override suspend fun remove(id: AccountId) {
        api.delete(id.login, id.server)
    }

    // The flag depends on the cache being loaded. It is true when the old and new primaries differ
    // in mode, or when exactly one of them is missing from the cache (null against a mode), and
    // false when both are missing.
    override suspend fun setPrimary(id: AccountId) {
        val previousMarket = cache.value.firstOrNull { it.isPrimary }
        val newPrimary = cache.value.firstOrNull { it.id == id }
        val isPrimaryChanged = previousMarket?.mode != newPrimary?.mode
        api.setPrimary(id.login, id.server, isPrimaryChanged)
    }

    // The cache is not updated here, so callers must call fetchAccounts(true) to see the change.
    override suspend fun setVisibility(id: AccountId, isVisible: Boolean) {
        if (isVisible) {
            api.show(id.login, id.server)
        } else {
            api.hide(id.login, id.server)
        }
    }

    override suspend fun resetStatistics(id: AccountId) {
        api.reset(id.login, id.server)
    }

    override suspend fun restore(id: AccountId) {
        api.restore(id.login, id.server)
    }

    override suspend fun readAccountsAvailability(): AccountsAvailability {
        return api.readAccountsAvailability().toDomainModel()
    }

    // The category is sent as its mode mapped to the network model plus the raw value of its code.
    override suspend fun readCreateAccountForm(
        category: AccountsAvailability.Category,
    ): Form {
        return api.readCreateAccountForm(category.mode.toNetworkModel(), category.code.value)
            .toDomainFormModel()
    }

    override suspend fun submitCreateAccountForm(
        category: AccountsAvailability.Category,
        form: Form,
    ): CreateAccountFormResults {
        return api.submitCreateAccountForm(
            category.mode.toNetworkModel(),
            category.code.value,
            form.toNetworkModel(),
        )
            .toDomainModel()
    }

    // The when covers every type, so adding a new type fails to compile until a branch is added.
    // Only Leverage and TraderPassword send the account's platform.
    override suspend fun readSettingsForm(settings: AccountSettings): Form {
        return when (settings.type) {
            AccountSettings.Type.Leverage -> {
                api.readChangeLeverageForm(
                    settings.account.platform.toNetworkModel(),
                    settings.account.id.login,
                    settings.account.id.server,
                )
            }

            AccountSettings.Type.TraderPassword -> {
                api.readChangePasswordForm(
                    settings.account.platform.toNetworkModel(),
                    settings.account.id.login,
                    settings.account.id.server,
                )
            }

            AccountSettings.Type.Name -> {
                api.readChangeNameForm(settings.account.id.login, settings.account.id.server)
            }

            AccountSettings.Type.InvestorPassword -> {
                api.readChangeInvestorPasswordForm(
                    settings.account.id.login,
                    settings.account.id.server,
                )
            }

            AccountSettings.Type.PhonePassword -> {
                api.readChangePhonePasswordForm(
                    settings.account.id.login,
                    settings.account.id.server,
                )
            }
        }
            .toDomainFormModel()
    }

    // The check runs on the network model before mapping, so an account that already has a trader
    // account throws AlreadyHasTraderAccountError instead of returning an availability.
    override suspend fun readTradingAvailability(id: AccountId): TradingActivationAvailability {
        return api.readTradingAvailability(id.login, id.server).also {
            if (!it.tradingAvailability.hasNoTraderAccount)
                throw AlreadyHasTraderAccountError
        }.toDomainModel()
    }

    override suspend fun submitSettingsForm(
        settings: AccountSettings,
        form: Form,
    ): SettingsChangeResult {
        // This dispatches the same way as readSettingsForm, and the API's response is not used.
        when (settings.type) {
            AccountSettings.Type.Leverage -> {
                api.submitChangeLeverageForm(
                    settings.account.platform.toNetworkModel(),
                    settings.account.id.login,
                    settings.account.id.server,
                    form.toNetworkModel(),
                )
            }

            AccountSettings.Type.TraderPassword -> {
                api.submitChangePasswordForm(
                    settings.account.platform.toNetworkModel(),
                    settings.account.id.login,
                    settings.account.id.server,
                    form.toNetworkModel(),
                )
            }

            AccountSettings.Type.Name -> {
                api.submitChangeNameForm(
                    settings.account.id.login,
                    settings.account.id.server,
                    form.toNetworkModel(),
                )
            }

            AccountSettings.Type.InvestorPassword -> {
                api.submitChangeInvestorPasswordForm(
                    settings.account.id.login,
                    settings.account.id.server,
                    form.toNetworkModel(),
                )
            }

            AccountSettings.Type.PhonePassword -> {
                api.submitChangePhonePasswordForm(
                    settings.account.id.login,
                    settings.account.id.server,
                    form.toNetworkModel(),
                )
            }
        }
        // Refreshing the accounts is best effort; only cancellation is propagated
        val refreshResult = runCatching { fetchAccounts(true) }
        // runCatching also catches CancellationException, so it is rethrown here to let the
        // caller's coroutine cancel. Any other refresh failure is dropped.
        if (refreshResult is Err && refreshResult.error is CancellationException) {
            throw refreshResult.error
        }
        // The same result is returned whether or not the refresh succeeded, so the cache may still
        // hold the values from before the change.
        return SettingsChangeResult
    }
}
