/*
 * Runs a transfer form screen. Edits to known fields trigger a server calculation, and its
 * transfer and amount results are written back into the form. Submission validates the form,
 * resolves a TransferState and runs one more calculation only when that state is Allowed. All
 * screen data sits in one MutableStateFlow of CheckoutState, and the exposed flows are derived
 * from it, so each update reaches every derived flow. Profile, withdrawal and replenish data are
 * refreshed before being read with first(), and each request is built from the current form field
 * texts plus the selected source method.
 */
package app.payment3

import androidx.glance.appwidget.protobuf.g1_2
import app.base.ViewModelBase
import app.finance.CardMethod
import app.flowutil.transformFlow
import app.flowutil.transformState
import app.form.createForm
import app.form3.CheckboxValue
import app.form3.DateValue
import app.form3.FormFieldLike
import app.form3.FormOption
import app.form3.FormValue
import app.form3.InputValue
import app.form3.NotSelected
import app.form3.PasswordValue
import app.form3.RangeText
import app.form3.SelectorPlaceholder
import app.form3.ValuesRange
import app.navigation.Router
import app.profile.ProfileRepository
import app.repository.ScreenLoader
import app.coroutines.UserRepository
import app.result.Failure
import app.result.Success
import app.section.InternalTransferOption
import app.util.throwIfFailure
import app.withdrawal.Allowed
import app.withdrawal.NeedAddWallet
import app.withdrawal.NeedReplenishMethod
import app.withdrawal.NotVerified
import app.withdrawal.PaymentType
import app.withdrawal.ReplenishRequired
import app.withdrawal.SettingsRequired
import app.withdrawal.TransferKind
import app.withdrawal.TransferState
import app.withdrawal.Unavailable
import app.withdrawal.VerificationRequired
import app.withdrawal.VerificationStatus
import app.withdrawal.WalletRequired
import app.withdrawal.Withdrawal
import app.withdrawal.WithdrawalCalculation
import app.withdrawal.WithdrawalInfoParams
import app.withdrawal.WithdrawalMethodType
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.core.domain.entity.ApiError
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Methods read uiState.value and the form state at call time, so their results depend on what was
 * last written. Several use requireNotNull and throw IllegalArgumentException while the source
 * method or the enable flag is still null.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TransferViewModel(
    val paymentGateway: UserRepository,
    val profileRepository: ProfileRepository,
    val accountStore: ScreenLoader,
    val router: Router,
    dispatcher: CoroutineDispatcher,
) : ViewModelBase(dispatcher) {

    /**
     * origin is fixed to Cabinet, so checkSettings never takes its Affiliate early return.
     */
    val origin = InternalTransferOption.Cabinet

    val screen = TransferScreen

    /**
     * The second lambda runs calculate only for names accepted by isKnownField; the third runs the
     * same submit path as submitAction and launchSubmit.
     */
    val formController = createForm(
        this,
        { name: String -> if (isKnownField(name)) calculate(name) },
        { submit() },
    )
    /**
     * Every copy() below goes through update, which replaces the whole CheckoutState in one step.
     */
    val uiState = MutableStateFlow(CheckoutState())
    val submitAction = createAction { submit() }
    val balanceState = paymentGateway.withdrawalInfo.asStateFlow()
    val hintFlow = uiState.transformFlow { it.info }
    val validationFlow = uiState.transformFlow { it.banners }
    val inputAction = createInputAction { name: String -> calculate(name) }
    val validateAction = createAction { validate() }
    /**
     * Emits true exactly when agent is non-null.
     */
    val loadingFlow = uiState.transformFlow { it.agent != null }
    val summaryFlow = uiState.transformFlow { it.destinationOrigin }

    /**
     * Emits true when the form has a purse field and the selected source has no walletId, which is
     * also true when no source is selected. This is the same condition that yields WalletRequired
     * in resolveTransferState.
     */
    val combinedState = combine(
        formController.state.transformFlow { it.field("purse") },
        uiState.transformFlow { it.source },
    ) { purse, method -> purse is FormFieldLike && method?.walletId == null }

    /**
     * Stores the freshly resolved state, running the same checks as submit but without validation
     * or a calculation.
     */
    val refreshAction = createAction { uiState.update { it.copy(transferState = resolveTransferState()) } }
    /**
     * reloadAction keeps the loaded card method in uiState, while loadAction only returns it.
     */
    val reloadAction = createAction { uiState.update { it.copy(cryptoNetworkParentMethod = loadCardMethod()) } }
    val loadAction = createFlowAction { loadCardMethod() }
    val feeInfoFlow = uiState.transformFlow { it.cryptoNetworks }
    val accountFlow = uiState.transformFlow { it.enable }
    val cardFlow = uiState.transformFlow { it.savedCardMethod }
    val amountFlow = uiState.transformState { it.methodAvailability }
    /**
     * flatMapLatest drops any pending value when the source changes, and each source maps to
     * exactly one resolved account.
     */
    val eventFlow = uiState.transformFlow { it.source }
        .flatMapLatest { method -> flowOf(resolveSourceAccount(method)) }
    val feeFlow = uiState.transformFlow { it.cryptoNetworkParentMethod }

    var pollJob: Job? = null
    var retryJob: Job? = null

    /**
     * Returns null unless the selected source is a Card with a walletId. Otherwise it refreshes
     * withdrawal info and chooses among available card methods from all groups.
     */
    private suspend fun loadCardMethod(): CardMethod? {
        val selected = uiState.value.source
        if (selected?.walletId == null || selected.methodType != PaymentType.Card) {
            return null
        }
        paymentGateway.loadWithdrawalInfo(false)
        // Takes a single emission; if it is null, the method returns null.
        val info = paymentGateway.withdrawalInfo.firstOrNull() ?: return null
        val cards = info.groups
            .flatMap { it.methods }
            .filter { it.methodType == PaymentType.Card && it.isAvailable }
        // Prefer the generic "card" method, otherwise fall back to the first available card.
        val card = cards.firstOrNull { it.accountNumber == "card" } ?: cards.firstOrNull()
        // Only accountNumber, displayName and icon are carried into CardMethod.
        return card?.let { CardMethod(it.accountNumber, it.displayName, it.icon) }
    }

    private suspend fun submit() {
        // Runs first, so if it throws, no state is resolved and the gateway is not called.
        validate()
        val state = resolveTransferState()
        // Stored before the Allowed check, so a blocking state stays in uiState.
        uiState.update { it.copy(transferState = state) }
        if (state !is Allowed) {
            return
        }
        // Submission always calculates from the amount field (TransferKind.Amount), whereas
        // calculate follows the edited field.
        val calculation = paymentGateway.calculate(buildTransferRequest("amount"))
        calculation.transfer?.let { formController.setValue("transfer", InputValue(it)) }
        calculation.amount?.let { formController.setValue("amount", InputValue(it)) }
        // Unlike calculate, the result is kept in info.
        uiState.update { it.copy(info = calculation) }
    }

    private suspend fun validate() {
        g1_2.c(formController.validation, Unit, null, 6)
        // Waits for the first non-null validation result and passes it to throwIfFailure.
        formController.validation.state.results(false).filterNotNull().first().throwIfFailure()
    }

    // Repeats the calculation while the server answers with an ApiError, at most API_ERROR_RETRIES times.
    private suspend fun calculate(fieldName: String): WithdrawalCalculation {
        // calculate never sets info back, so after a field edit info stays null until submit fills
        // it.
        uiState.update { it.copy(info = null) }
        // Only an ApiError starts another pass, and it does so at once. Any other error, or the
        // last retry's ApiError, leaves the loop by propagating to the caller.
        var retries = 0
        while (true) {
            val result = try {
                val calculation = paymentGateway.calculate(buildTransferRequest(fieldName))
                calculation.transfer?.let { formController.setValue("transfer", InputValue(it)) }
                calculation.amount?.let { formController.setValue("amount", InputValue(it)) }
                Success(calculation)
            } catch (e: Throwable) {
                Failure(e)
            }
            when (result) {
                is Success -> return result.value
                is Failure -> {
                    val error = result.error
                    // Cancellation is rethrown at once, so catching Throwable does not swallow
                    // coroutine cancellation.
                    if (error is CancellationException) throw error
                    // retries++ compares the old value. With API_ERROR_RETRIES = 2, ApiErrors on
                    // passes one and two compare 0 and 1 and loop, and on pass three the
                    // comparison is 2 and the error is thrown, so up to three requests are made.
                    if (error !is ApiError || retries++ == API_ERROR_RETRIES) throw error
                }
            }
        }
    }

    /**
     * Requires a selected source and returns null for anything but a Card with a walletId. For
     * such cards, InProcess gives NeedAddWallet before rejection is checked. Rejected with isValid
     * false gives NeedReplenishMethod, isValid true gives null, and any other mix (isValid null,
     * or false but not rejected) gives NotVerified.
     */
    fun resolveCardStatus(): WithdrawalMethodType? {
        val state = uiState.value
        val invoice = requireNotNull(state.source)
        val insuranceWithdrawal = invoice.isValid
        val swift = invoice.status
        val isWithdrawalAvailable = invoice.methodType == PaymentType.Card && invoice.walletId != null
        val isWithdrawalRejected = insuranceWithdrawal == false && swift == VerificationStatus.Rejected
        val isWithdrawalInProcess = swift == VerificationStatus.InProcess

        val verificationState = when {
            !isWithdrawalAvailable -> null
            isWithdrawalInProcess -> NeedAddWallet
            isWithdrawalRejected -> NeedReplenishMethod
            insuranceWithdrawal == true -> null
            else -> NotVerified
        }

        return verificationState
    }

    suspend fun checkSettings(): TransferState? {
        if (origin == InternalTransferOption.Affiliate) {
            return null
        }
        profileRepository.refreshProfile(false)
        profileRepository.refreshSettings(false)
        val user = profileRepository.profile().first()
        val settings = profileRepository.settings().first()
        return if (user.isRestricted && !settings.isRestrictionAccepted) SettingsRequired else null
    }

    /**
     * The enable flag selects one of two chains, and each ?: step runs only when the step before
     * it returned null. When enabled, an "ra" source without a walletId is Allowed at once, then
     * the wallet and card checks follow, defaulting to Allowed. Otherwise verification, settings,
     * card status and a replenish method are tried in order, ending in Unavailable.
     */
    suspend fun resolveTransferState(): TransferState {
        val enable = requireNotNull(uiState.value.enable)
        if (enable) {
            val method = requireNotNull(uiState.value.source)
            return (if (method.accountNumber == "ra" && method.walletId == null) Allowed else null)
                ?: run {
                    // Reads the same source as method again.
                    val selected = requireNotNull(uiState.value.source)
                    // For example, a source with accountNumber "x" and no walletId, while the form
                    // has a purse field, yields WalletRequired("x").
                    if (selected.walletId == null && formController.state.value.field("purse") is FormFieldLike) {
                        WalletRequired(selected.accountNumber)
                    } else {
                        null
                    }
                }
                ?: resolveCardStatus()
                ?: Allowed
        }
        return checkVerification()
            ?: checkSettings()
            ?: resolveCardStatus()
            ?: findReplenishMethod()
            ?: Unavailable
    }

    /**
     * Looks for the replenish method whose id equals getRecipientName(). It returns null when
     * replenish info is absent or no method matches.
     */
    suspend fun findReplenishMethod(): TransferState? {
        profileRepository.refreshProfile(false)
        val user = profileRepository.profile().first()
        accountStore.load(false)
        val replenishInfo = accountStore.replenishInfo.first() ?: return null
        val method = replenishInfo.groups
            .flatMap { it.methods }
            .firstOrNull { it.id == getRecipientName() }
        return method?.let { ReplenishRequired(it, user.isRestricted) }
    }

    suspend fun checkVerification(): TransferState? {
        profileRepository.refreshProfile(false)
        profileRepository.refreshSettings(false)
        val user = profileRepository.profile().first()
        val settings = profileRepository.settings().first()
        // VerificationRequired unless the user is verified and the phone is confirmed.
        return if (user.isVerified && settings.isPhoneConfirmed) null else VerificationRequired
    }

    /**
     * Flattens a field value to text: a checkbox becomes "1" or "0", a date uses ISO yyyy-MM-dd,
     * and selectors, options and absent fields give null.
     */
    fun getFieldText(name: String): String? {
        return when (val value = formController.state.value.field(name)?.value) {
            is InputValue -> value.value
            is PasswordValue -> value.value
            is RangeText -> value.value
            is DateValue -> value.date.format(DateTimeFormatter.ISO_LOCAL_DATE)
            is CheckboxValue -> if (value.value) "1" else "0"
            is NotSelected, is SelectorPlaceholder -> null
            is FormOption, null -> null
        }
    }

    fun buildTransferRequest(name: String): WithdrawalInfoParams {
        // "currency" maps to Transfer, and any unlisted name, such as "account", maps to Amount.
        val type = when (name) {
            "amount" -> TransferKind.Amount
            "transfer" -> TransferKind.Transfer
            "currency" -> TransferKind.Transfer
            else -> TransferKind.Amount
        }
        // The kind decides whether the amount text or the transfer text becomes origin.
        val opponentCode = when (type) {
            TransferKind.Amount -> getFieldText("amount")
            TransferKind.Transfer -> getFieldText("transfer")
        }
        val purse = resolveSourceAccount(uiState.value.source)
        // A missing account text, recipient or origin throws IllegalArgumentException, and
        // calculate does not retry it because it is not an ApiError.
        val balanceStateRequisites = requireNotNull(getFieldText("account"))
        val accessAgentRequisites = requireNotNull(getRecipientName())
        val origin = requireNotNull(opponentCode)
        val direction = getFieldText("currency")
        return WithdrawalInfoParams(
            source = purse,
            balanceStateRequisites = balanceStateRequisites,
            accessAgentRequisites = accessAgentRequisites,
            origin = origin,
            type = type,
            direction = direction,
        )
    }

    fun launchSubmit() {
        // Starts submit in scope without waiting for it.
        scope.launch {
            submit()
        }
    }

    fun getRecipientName(): String? {
        val state = uiState.value
        // The loaded card method's beneficiary takes precedence over the source's account number.
        val selectedCard = state.cryptoNetworkParentMethod
        val beneficiary = selectedCard?.beneficiary
        val beneficaryNumber = state.source?.accountNumber
        val recipientName = beneficiary ?: beneficaryNumber
        return recipientName
    }

    /**
     * Returns walletId only when it is listed in the first ValuesRange option of the purse field,
     * otherwise the source's name. A null source or walletId gives null.
     */
    fun resolveSourceAccount(item: Withdrawal?): String? {
        val payAccount = item?.walletId ?: return null
        val purseField = (formController.state.value.field("purse") as? FormFieldLike)?.options
        val foundBalanceState = purseField?.firstOrNull { it is ValuesRange } as? ValuesRange
        return if (foundBalanceState != null && payAccount in foundBalanceState.values) payAccount else item.name
    }

    fun updateFields(name: String, values: List<FormValue>) {
        // Sets banners and destinationOrigin in one update, so derived flows never see one changed
        // without the other.
        uiState.update { it.copy(banners = values, destinationOrigin = name) }
    }

    companion object {
        fun isKnownField(key: String): Boolean {
            // A new set is built on each call, and matching is exact and case-sensitive.
            return key in setOf("amount", "account", "currency", "transfer")
        }
    }
}
