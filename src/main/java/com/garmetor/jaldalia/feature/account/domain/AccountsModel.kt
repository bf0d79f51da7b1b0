/*
 * Exposes account data and account actions for the authorized session. Read-only flows are built
 * from AccountsRepository and CommonRepository, while a private MutableStateFlow of State holds
 * the balance mode and the session-only banner flags. Actions are tasks that call the repository
 * and then refetch accounts with skipCache = true, so the accounts, account and primaryAccount
 * flows pick up the change. The restriction check starts during construction and reruns on each
 * user mode emission, and perform routes account interactions to the matching task.
 */
package com.garmetor.jaldalia.feature.account.domain

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.withRegisteredUserMode
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.BalanceMode
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.domain.entity.CreateAccountFormResults
import com.garmetor.jaldalia.feature.account.domain.entity.SettingsChangeResult
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1
import ru.evlarex.resources.strRef

/**
 * Users whose countryCode is in this set are never offered the unverified-card banner; see
 * unverifiedCardBannerAvailable.
 */
internal val alwaysVerifiedCardCountries: Set<String> = setOf("IR")

@Inject
@Stable
@SingleIn(AuthorizedScope::class)
class AccountsModel(
    internal val commonRepository: CommonRepository,
    internal val repository: AccountsRepository,
    private val appLauncher: AppLauncher,
    private val appLocaleRepository: AppLocaleRepository,
    @FlowCoroutineScope(AuthorizedScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    // Holds in-memory session state only; every write goes through update, so concurrent changes
    // to different fields do not overwrite each other.
    private val _state = MutableStateFlow(State())

    // Restarts on every user mode emission. It reads the current user's account id, skips users
    // that have none, and follows that account while dropping null emissions. A new id from user()
    // switches to the new account's flow.
    val primaryAccount: Flow<Account> = commonRepository.userMode
        .flatMapLatest {
            commonRepository.user()
                .mapNotNull { user -> user.account }
                .flatMapLatest { id -> repository.account(id).filterNotNull() }
        }

    val accounts: Flow<List<Account>> = repository.accounts
        .filterNotNull()
        .distinctUntilChanged()

    // stateIn with SharingStarted.Eagerly subscribes once at construction and shares the latest
    // balance. The null seed and any null from the repository are filtered out, so collectors wait
    // for the first real value.
    val balance: Flow<Balance> = repository.balance
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, null)
        .filterNotNull()

    val creditBalance: Flow<Money> = balance
        .mapDistinctChanges { it.creditBalance }

    val mode = _state.mapDistinctChanges { it.balanceMode }

    // True while at least one card in the verification info is unverified; an empty card list
    // gives false.
    val hasUnverifiedCard = commonRepository.verificationInfo()
        .mapDistinctChanges { info -> info.cards.any { !it.isVerified } }

    val isEu = commonRepository.userMode
        .mapDistinctChanges { it.isEu }

    val isCqfAvailable = commonRepository.user()
        .mapDistinctChanges { it.isCqfAvailable }

    // The submit lambda receives the same AccountSettings the form was fetched for as its first
    // argument.
    val settingsFormGenerator = formGenerator<AccountSettings, SettingsChangeResult>(
        fetchForm = { settings -> repository.readSettingsForm(settings) },
        submitForm = { account, form -> repository.submitSettingsForm(account, form) },
    )

    val createAccountFormGenerator = formGenerator<AccountsAvailability.Category, CreateAccountFormResults>(
        fetchForm = repository::readCreateAccountForm,
        submitForm = repository::submitCreateAccountForm,
    )

    // Started during construction through apply. The launched job collects userMode for the
    // lifetime of the model's scope and runs CheckUserModeAccountRestrictionsAction with this
    // model on each emission.
    val checkUserModeAccountRestrictions: Task0<Job> = task {
        scope.launch {
            commonRepository.userMode.collect {
                CheckUserModeAccountRestrictionsAction(this@AccountsModel)(scope)
            }
        }
    }.apply { start() }

    val fetchAccountsAvailability = task {
        repository.readAccountsAvailability()
    }

    val fetchTradingAvailability = task { id: AccountId ->
        repository.readTradingAvailability(id = id)
    }

    val activateTrading = task { accountId: AccountId ->
        repository.activateTrading(accountId)
        // Bypasses the cache so the accounts flow reflects the new trading state right after
        // activation.
        repository.fetchAccounts(skipCache = true)
    }

    val fetchUser = task {
        commonRepository.fetchUser(skipCache = true)
    }

    /**
     * Unlike refreshAccounts, this runs through withRegisteredUserMode and passes skipCache = false.
     */
    val fetchAccounts = task {
        commonRepository.withRegisteredUserMode {
            repository.fetchAccounts(skipCache = false)
        }
    }

    val refreshAccounts = task {
        repository.fetchAccounts(skipCache = true)
    }

    // Refetches the user as well as the accounts, because primaryAccount reads its account id from
    // the user.
    val setPrimary = task { accountId: AccountId ->
        repository.setPrimary(id = accountId)
        commonRepository.fetchUser(skipCache = true)
        repository.fetchAccounts(skipCache = true)
    }

    // isVisible receives the current isHidden value, which flips visibility: a hidden account
    // (isHidden = true) is made visible, and a visible one is hidden.
    val toggleVisibility = task { account: Account ->
        repository.setVisibility(
            id = account.id,
            isVisible = account.isHidden,
        )
        repository.fetchAccounts(skipCache = true)
    }

    val remove = task { accountId: AccountId ->
        repository.remove(id = accountId)
        // As in the other mutating tasks, the accounts list is refetched, bypassing the cache,
        // after the change.
        repository.fetchAccounts(skipCache = true)
    }

    val resetStatistics = task { id: AccountId ->
        repository.resetStatistics(id = id)
        repository.fetchAccounts(skipCache = true)
    }

    val restore = task { id: AccountId ->
        repository.restore(id = id)
        repository.fetchAccounts(skipCache = true)
    }

    val isTradingActive = repository.isTradingActive

    val wasTrader = repository.wasTrader

    // Recomputed from the user's countryCode on each user emission.
    val unverifiedCardBannerAvailable = commonRepository.user()
        .mapDistinctChanges { it.unverifiedCardBannerAvailable() }

    val tradingActivationBannerHidden = _state.mapDistinctChanges {
        it.tradingActivationBannerHidden
    }

    // A null stored flag counts as not hidden. The demo and copy notification flags below use the
    // same null-to-false mapping.
    val tradingActivationBannerHiddenPermanently: Flow<Boolean> =
        repository.isTradingActivationBannerHidden.map { it == true }

    // Inverted flag: true until hideCTraderBanner is called on this model instance.
    val shouldNotifyCTraderAccounts = _state.mapDistinctChanges {
        !it.cTraderBannerHidden
    }

    val isDemoNotificationHidden: Flow<Boolean> = repository.isDemoNotificationHidden.map { it == true }

    val isCopyNotificationHidden: Flow<Boolean> = repository.isCopyNotificationHidden.map { it == true }

    val share = task { account: Account ->
        // Without a public link of its own, the account is shared through the user's trader info page
        val link = account.publicLink ?: run {
            // The task fails with an error when no user is available. The locale segment falls
            // back from the app locale code to the device default country.
            val user = commonRepository.user().firstOrNull() ?: error("user is missing")
            val locale = appLocaleRepository.current.firstOrNull()?.code ?: Locale.getDefault().country
            "https://my.trading.example/$locale/traders/info?id=${user.id.value}&uid=${user.uid.value}"
        }
        appLauncher.openWebsite(strRef(link))
    }

    val deactivateTrading = task {
        repository.deactivateTrading()
        repository.fetchAccounts(skipCache = true)
    }

    // Skips nulls, so nothing is emitted until the repository holds that account.
    fun account(id: AccountId): Flow<Account> = repository.account(id).filterNotNull()

    fun balanceInCurrency(currency: Currency): Flow<Balance> =
        repository.balanceInCurrency(currency)
            .filterNotNull()
            .distinctUntilChanged()

    // Changes memory only. By contrast, hideCopyNotificationBanner and hideDemoNotificationBanner
    // launch repository writes and return their Job.
    fun hideCTraderBanner() {
        _state.update { it.copy(cTraderBannerHidden = true) }
    }

    fun hideCopyNotificationBanner(): Job =
        scope.launch { repository.markCopyNotificationHidden() }

    fun hideDemoNotificationBanner(): Job =
        scope.launch { repository.markDemoNotificationHidden() }

    // Hides the banner for this model instance only. hideTradingActivationBannerPermanently writes
    // through the repository, and tradingActivationBannerHiddenPermanently reads that value back.
    fun hideTradingActivationBanner() {
        _state.update { it.copy(tradingActivationBannerHidden = true) }
    }

    fun hideTradingActivationBannerPermanently(): Job =
        scope.launch { repository.markTradingActivationBannerHidden() }

    // Only active interactions are handled. Each one starts its task without waiting for it,
    // passing the whole account for PublicLink and ToggleVisibility and the account id otherwise.
    fun perform(account: Account, interaction: Account.Interaction.Active) {
        when (interaction) {
            is Account.Interaction.SetPrimary -> setPrimary.start(account.id)
            is Account.Interaction.PublicLink -> share.start(account)
            is Account.Interaction.Remove -> remove.start(account.id)
            is Account.Interaction.ResetStatistics -> resetStatistics.start(account.id)
            is Account.Interaction.Restore -> restore.start(account.id)
            is Account.Interaction.ToggleVisibility -> toggleVisibility.start(account)
        }
    }

    // Consumers read the new value back through mode.
    fun setBalanceMode(balanceMode: BalanceMode) {
        _state.update { it.copy(balanceMode = balanceMode) }
    }

    // Defaults to Total balance mode with both session banners shown.
    data class State(
        val balanceMode: BalanceMode = BalanceMode.Total,
        val tradingActivationBannerHidden: Boolean = false,
        val cTraderBannerHidden: Boolean = false,
    )
}
