/*
 * Holds the user's trading accounts in one in-memory state flow and answers account queries and
 * commands by calling the remote account API. The flows it exposes are derived from that list,
 * together with session data and the settings state flow. loadAccounts rebuilds the whole list,
 * fetchAccounts replaces only the primary entry, and deleteAccount removes one entry; the other
 * commands go to the API without touching the list. Creating an account and changing settings each
 * take two steps: first a call that fetches a form, then a call that submits the filled form.
 * setPrimaryAccount reads the cached list, so loadAccounts should already have filled it.
 */
package account.repository

import app.account4.AccountRepository
import app.account5.Account2
import app.account5.AccountSettings
import app.account5.AccountSettingsChange
import app.account5.AccountsAvailability
import app.account5.Availability
import app.account5.Category
import app.account5.CreateAccountFormResults
import app.account5.MinBalance
import app.account5.Presenter
import app.account5.ProfileVerificationStatus
import app.account5.SurveyStatus
import app.account5.TradingActivationAvailability
import app.account5.TradingMode
import app.account5.UsernameStatus
import app.account.mapping.AccountMapper
import app.auth.remote.FlowCombiner
import app.auth.remote.SessionRepository
import app.chat.ApplyFlagLambda
import app.crypto.FieldSelector
import app.enummap.FormMapper
import app.flow9.AccountPreferences
import app.flow9.PreferenceStore
import app.flowlambda.MappingLambda
import app.flowutil.flatTransform
import app.form3.Form
import app.steps.OrderingComparator
import app.tasks2.CombineLambda
import app.util3.parseAccountType
import app.util3.parseMetaTraderPlatform
import cache.model.AccountId
import com.garmetor.jaldalia.feature.account.domain.entity.AlreadyHasTraderAccountError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

class AccountRepositoryImpl(
    private val api: AccountApi,
    private val accountStore: SessionRepository,
    private val settings: app.trading.AccountRepository,
    private val commandCenter: PreferenceStore,
    private val provider: AccountPreferences
) : AccountRepository {

    /**
     * The single source of account state that every account flow below derives from; it starts
     * empty, and loadAccounts treats an empty list as "not loaded yet".
     */
    private val accountsFlow = MutableStateFlow<List<Account2>>(emptyList())
    private val scope = settings.scope

    /**
     * Re-emits whenever the account list, the selected session field or the transformed settings
     * state changes, and merges the three through the given lambda.
     */
    override val combinedAccounts = combine(
        accountsFlow,
        accountStore.observeSession(FieldSelector(26)),
        settings.stateFlow.flatTransform(MappingLambda(2, null, 21)),
        CombineLambda(4, null, 1)
    )


    override val statusFlow = accountStore.observeSession(FieldSelector(27))


    override val userAccounts = accountsFlow.flatTransform(MappingLambda(2, null, 23))

    override val refreshHelper = IndexedFlowCollector(provider.currentPreferences, 0)

    /**
     * The account lookup emits null while no cached account has this id, for example before
     * loadAccounts has run or after deleteAccount removed it.
     */
    override fun getAccountState(accountId: AccountId) = FlowCombiner(
        accountsFlow.flatTransform {
            flowOf(it.find { acc -> acc.id == accountId })
        },
        settings.stateFlow.flatTransform(MappingLambda(2, null, 20)),
        ApplyFlagLambda(3, null, 11),
        1
    )

    override suspend fun loadAccounts(force: Boolean) {
        // An unforced call returns early only when accounts are already cached, so an empty list
        // always leads to a network load.
        if (!force && accountsFlow.value.isNotEmpty()) return

        val isRealAccount = accountStore.findAccount()?.let {
            val accountType = accountStore.accountManager.getUserData(it, "mode")
            // A numeric "mode" counts as real only when it equals 1, so "1" gives true and "0" or
            // "2" give false; text that is not a number falls back to toBoolean, so "true" in any
            // letter case gives true and null gives false.
            accountType?.toIntOrNull()?.let { modeInt -> modeInt == 1 } ?: accountType.toBoolean()
        } ?: false

        val mode = if (isRealAccount) TradingMode.Real else TradingMode.Demo
        val avatarUrl = accountStore.getUserData("avatar_url")
        val nickname = accountStore.getUserData("avatar_name")
        val isTrader = accountStore.getUserData("is_trader").toBoolean()

        // The primary account is mapped with the session's mode, avatar and nickname, and a
        // mapping result of null aborts the load before the cached list is touched.
        val primaryApiAccount = api.getAccount().account
        val primaryAccount = AccountMapper.toAccount(primaryApiAccount, mode, avatarUrl, nickname, isTrader)
            ?: throw IllegalStateException("Primary account not found")

        val accountsInfo = api.fetchAccounts()

        // Secondary accounts are mapped without session data and marked non-primary; any entry
        // with the primary's id is dropped, so the primary appears once and at the end of this
        // part.
        val realAccounts = accountsInfo.accounts
            .mapNotNull { apiAcc ->
                AccountMapper.toAccount(apiAcc, null, null, null, false)?.copy(isPrimary = false)
            }
            .filter { it.id != primaryAccount.id }
            .plus(primaryAccount)

        // Hidden accounts from the same response come after the visible ones, so the final order
        // is the other visible accounts, then the primary, then the hidden accounts.
        val demoAccounts = accountsInfo.hiddenAccounts.mapNotNull { apiAcc ->
            AccountMapper.toAccount(apiAcc, null, null, null, false)
        }

        val combinedAccounts = realAccounts + demoAccounts

        // The list is replaced in one assignment, only after both API calls have succeeded, so a
        // failed load keeps the previous list.
        accountsFlow.value = combinedAccounts
    }

    override suspend fun fetchAccounts() {
        val isRealAccount = accountStore.findAccount()?.let {
            val accountType = accountStore.accountManager.getUserData(it, "mode")
            accountType?.toIntOrNull()?.let { modeInt -> modeInt == 1 } ?: accountType.toBoolean()
        } ?: false

        val mode = if (isRealAccount) TradingMode.Real else TradingMode.Demo
        val avatarUrl = accountStore.getUserData("avatar_url")
        val nickname = accountStore.getUserData("avatar_name")
        val isTrader = accountStore.getUserData("is_trader").toBoolean()

        val primaryApiAccount = api.getAccount().account
        val primaryAccount = AccountMapper.toAccount(primaryApiAccount, mode, avatarUrl, nickname, isTrader)
            ?: throw IllegalStateException("Primary account not found")

        // The same id replacement as in loadAccounts, applied to the current list: if the list was
        // empty, it ends up holding only the primary account.
        accountsFlow.update { currentList ->
            currentList.filter { it.id != primaryAccount.id }.plus(primaryAccount)
        }
    }

    override suspend fun fetchAccountsStatus(): AccountsAvailability {
        return api.getNewAccountAvailability().let { response ->
            val realLimit = response.availability.realAccounts
            val realMax = response.availability.realAccountsLimit
            // Codes whose platform cannot be parsed are dropped. The rest are sorted and then
            // grouped, and groupBy keeps the sorted order inside each platform and orders the
            // platforms by their first appearance.
            val realCategories = response.availability.availableRealAccounts.mapNotNull { code ->
                val platform = parseMetaTraderPlatform(code) ?: return@mapNotNull null
                Category(code, platform, parseAccountType(code), TradingMode.Real)
            }.sortedWith(OrderingComparator(11))
                .groupBy { it.platform }

            val real = Availability(realCategories, realLimit, realMax)

            val demoLimit = response.availability.demoAccounts
            val demoMax = response.availability.demoAccountsLimit
            val demoCategories = response.availability.availableDemoAccounts.mapNotNull { code ->
                val platform = parseMetaTraderPlatform(code) ?: return@mapNotNull null
                Category(code, platform, parseAccountType(code), TradingMode.Demo)
            }.sortedWith(OrderingComparator(12))
                .groupBy { it.platform }

            val demo = Availability(demoCategories, demoLimit, demoMax)

            AccountsAvailability(demo = demo, real = real)
        }
    }

    override suspend fun submitAccountForm(category: Category) = FormMapper.fromResponse(
        api.requestCreateAccount(
            mode = when (category.mode) {
                // The API takes the trading mode as a string, "0" for demo and "1" for real, and
                // createAccount uses the same encoding.
                TradingMode.Demo -> "0"
                TradingMode.Real -> "1"
            },
            type = category.code
        )
    )

    /**
     * Fetches the form for the requested settings change; password and leverage requests also send
     * the platform name, the other three kinds send only login and server.
     */
    override suspend fun submitTradingForm(request: AccountSettings) = FormMapper.fromResponse(
        when (request.change) {
            AccountSettingsChange.Password -> api.requestChangeAccountPassword(
                accountType = AccountMapper.platformName(request.account.platform),
                login = request.account.id.login,
                server = request.account.id.server
            )

            AccountSettingsChange.Leverage -> api.requestChangeAccountLeverage(
                accountType = AccountMapper.platformName(request.account.platform),
                login = request.account.id.login,
                server = request.account.id.server
            )

            AccountSettingsChange.Name -> api.requestChangeAccountName(
                login = request.account.id.login,
                server = request.account.id.server
            )

            AccountSettingsChange.InvestorPassword -> api.requestChangeInvestorPassword(
                login = request.account.id.login,
                server = request.account.id.server
            )

            AccountSettingsChange.PhonePassword -> api.requestChangePhonePassword(
                login = request.account.id.login,
                server = request.account.id.server
            )
        }
    )

    override suspend fun checkTradingAvailability(accountId: AccountId): TradingActivationAvailability {
        val availability = api.getTradingAvailability(accountId.login, accountId.server)

        val tradingAvailability = availability.tradingAvailability

        // Only users without a trader account get a result; any other case ends in an error
        // instead of a status list.
        if (!tradingAvailability.hasNoTraderAccount) {
            throw AlreadyHasTraderAccountError
        }

        // The verification, nickname and minimum-balance entries are always present; listOfNotNull
        // leaves out only the survey entry, when the questionnaire flag is null.
        return listOfNotNull(
            ProfileVerificationStatus(tradingAvailability.isUserVerified),
            UsernameStatus(tradingAvailability.isNicknameFilled),
            MinBalance(tradingAvailability.minimalAmount, tradingAvailability.isMinimalAmount),
            tradingAvailability.isTraderQuestionnaireFilled?.let { SurveyStatus(it) }
        ).let(::TradingActivationAvailability)
    }

    override suspend fun deleteAccount(account: Account2) {
        // The remote delete runs first, so if it throws, the account stays in the cached list.
        api.deleteDemoAccount(AccountMapper.platformName(account.platform), account.id.login, account.id.server)

        accountsFlow.update { currentList ->
            currentList.filter { it.id != account.id }
        }
    }

    override suspend fun setPrimaryAccount(accountId: AccountId) {
        val old = accountsFlow.value.firstOrNull { it.isPrimary }
        val new = accountsFlow.value.firstOrNull { it.id == accountId }
        // The flag is true when the old and new primary differ in mode, for example old demo and
        // new real. An account missing from the cache has a null mode, so one missing side gives
        // true and two missing sides give false. The cached isPrimary flags are not updated here.
        api.setPrimaryAccount(accountId.login, accountId.server, old?.mode != new?.mode)
    }

    override suspend fun setAccountEnabled(accountId: AccountId, enabled: Boolean) {
        // Enabling maps to unhide and disabling to hide; the cached list is left as it is until
        // the next load.
        if (enabled) api.unhideAccount(accountId.login, accountId.server)
        else api.hideAccount(accountId.login, accountId.server)
    }

    override suspend fun createAccount(category: Category, form: Form): CreateAccountFormResults {
        return api.createAccount(
            mode = when (category.mode) {
                TradingMode.Demo -> "0"
                TradingMode.Real -> "1"
            },
            type = category.code,
            fields = FormMapper.toValueMap(form)
        ).let {
            // The account id is built from the server and login in the response, turned into
            // strings, while the mode comes from the requested category, not from the response.
            CreateAccountFormResults(
                id = AccountId(it.server.toString(), it.login.toString()),
                currency = it.currency.toString(),
                mode = category.mode
            )
        }
    }

    override suspend fun runAccountRequest(request: AccountSettings, form: Form): Presenter {
        // Each kind of settings change submits the filled form fields to its own endpoint, and
        // password and leverage also send the platform name, like the form request in
        // submitTradingForm.
        when (request.change) {
            AccountSettingsChange.Password -> api.changeAccountPassword(
                accountType = AccountMapper.platformName(request.account.platform),
                login = request.account.id.login,
                server = request.account.id.server,
                fields = FormMapper.toValueMap(form)
            )

            AccountSettingsChange.Leverage -> api.changeAccountLeverage(
                accountType = AccountMapper.platformName(request.account.platform),
                login = request.account.id.login,
                server = request.account.id.server,
                fields = FormMapper.toValueMap(form)
            )

            AccountSettingsChange.Name -> api.changeAccountName(
                login = request.account.id.login,
                server = request.account.id.server,
                fields = FormMapper.toValueMap(form)
            )

            AccountSettingsChange.InvestorPassword -> api.changeInvestorPassword(
                login = request.account.id.login,
                server = request.account.id.server,
                fields = FormMapper.toValueMap(form)
            )

            AccountSettingsChange.PhonePassword -> api.changeAccountPhonePassword(
                login = request.account.id.login,
                server = request.account.id.server,
                fields = FormMapper.toValueMap(form)
            )
        }
        // A failed refresh is ignored; only cancellation is propagated
        try {
            // A forced reload skips the cache check, so changes such as a new name or leverage
            // appear in the account list.
            loadAccounts(true)
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the calling coroutine stop normally instead of the
            // cancellation being swallowed with the refresh errors.
            if (e is CancellationException) throw e
        }
        return Presenter
    }
}
