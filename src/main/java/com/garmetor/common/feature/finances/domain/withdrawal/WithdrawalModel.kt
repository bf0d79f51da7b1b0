/*
 * Runs the withdrawal flow: one MutableStateFlow of State collects the chosen destination method,
 * side data from the fetched form, the fee and limit info and an availability verdict, and the
 * public flows are mapped views of it. Selecting a method resets State and picks a default saved
 * card. fetchWithdrawalData then loads the form through withdrawalFormGenerator, whose fetch
 * callback writes banners, agent, banks and enable into State, and checks availability. It
 * requests withdrawal info only when the verdict is Available. Form edits go through
 * formFieldChanged, which debounces and restarts the info request so only the latest edit is
 * applied. Submitting reads the current method, purse and info, so info must already be loaded.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.github.michaelbull.result.getOrThrow
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.entity.FeedbackTrigger
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.common.feature.finances.domain.common.initValueWithCustomValues
import com.garmetor.common.feature.finances.domain.deposit.DepositRepository
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.finances.domain.entity.TransferBanner
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.withdrawal.entity.GetWithdrawalInfoParams
import com.garmetor.common.feature.finances.domain.withdrawal.entity.InPaymentCurrency
import com.garmetor.common.feature.finances.domain.withdrawal.entity.SubmitWithdrawalFormParams
import com.garmetor.common.feature.finances.domain.withdrawal.entity.SubmitWithdrawalResult
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalInfo
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethodAvailability
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.model.jobResults
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn

import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import me.tatarka.inject.annotations.Inject

import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1

/**
 * coroutineScope is passed only to ReactiveModel, and every launch below uses the inherited scope.
 */
@SingleIn(FinancesScope::class)
class WithdrawalModel @Inject constructor(
    private val withdrawalRepository: WithdrawalRepository,
    private val commonRepository: CommonRepository,
    private val depositRepository: DepositRepository,
    private val targetApp: TargetApp,
    private val feedbackModel: FeedbackModel,
    @FlowCoroutineScope(FinancesScope::class) coroutineScope: CoroutineScope
) : ReactiveModel(coroutineScope) {

    val otpHandler: OtpResultHandler = object : OtpResultHandler {
        override suspend fun handle(result: OtpResult) {}
    }

    /**
     * The callbacks read state, declared further down, only when they run, so the form must not be
     * fetched during construction. fetchForm copies the form's side data into State before it
     * returns the form. submitForm builds the params and the success data in that order, and both
     * throw while info is null.
     */
    val withdrawalFormGenerator: FormGenerator<Unit, SubmitWithdrawalResult> = formGenerator(
        fetchForm = {
            val method = method()
            val form = withdrawalRepository.readWithdrawalForm(method, targetApp)
            state.update {
                // The copy keeps destinationMethod, info and savedCardMethod. It sets enable,
                // which checkMethodAvailability later reads with requireNotNull, so the form has
                // to be fetched before that check.
                it.copy(
                    banners = form.info.banners,
                    agent = form.agent,
                    banks = form.banks,
                    enable = form.info.enable,
                )
            }
            form.form.initValueWithCustomValues()
        },
        submitForm = { form ->
            val createSubmitFormParams = createSubmitFormParams(form)
            val transferData = prepareSuccessTransferData()
            withdrawalRepository.submitWithdrawalForm(createSubmitFormParams, transferData)
        },
    )

    /**
     * All writes go through update, so edits from concurrent tasks each apply to the latest value.
     */
    private val state = MutableStateFlow(State())

    /**
     * Only CacheStrategy.SkipCache bypasses the cache. Any other strategy passes skipCache =
     * false.
     */
    val fetchMethods = task { cache: CacheStrategy ->
        withdrawalRepository.fetchMethods(skipCache = cache == CacheStrategy.SkipCache)
    }

    /**
     * Holds the running info request so a newer edit can cancel it before starting its own.
     */
    private var fetchWithdrawalInfoJob: Job? = null

    /**
     * Holds the running debounce task, and the mutex makes cancel-then-start atomic across the
     * launches made by formFieldChanged.
     */
    private var updateFormOnFieldChangedJob: Job? = null
    private val updateFormOnFieldChangedMutex = Mutex()

    val methods = withdrawalRepository.methods
        .distinctUntilChanged()

    /**
     * This builds a fresh State rather than a copy, so info, banners, banks, enable, availability
     * and the previous card are dropped. The default card is computed only after the method is
     * stored, because defaultSavedCardMethod reads it from state. No data is fetched here.
     */
    val selectDestinationMethod = task { method: Withdrawal ->
        state.update { State(destinationMethod = method) }
        val savedCardMethod = defaultSavedCardMethod()
        state.update { it.copy(savedCardMethod = savedCardMethod) }
    }

    /**
     * Storing the card first makes method() return the card's code, so the refetched form and info
     * use that method.
     */
    val selectSavedCardMethod = task { cardMethod: CardMethod ->
        state.update { it.copy(savedCardMethod = cardMethod) }
        fetchWithdrawalDataWithMethod()
    }

    val withdrawalBanners = state.mapDistinctChanges { it.banners }

    val agent = state.mapDistinctChanges { it.agent }

    /**
     * The result is the details of the bank whose id matches the form's "bank" selector. It is
     * empty when nothing is selected, when banks is null or when no id matches.
     */
    val accountDetails = combine(
        withdrawalFormGenerator.form.mapDistinctChanges { form ->
            (form.field(FormField.Id("bank"))?.value as? Selector.Option.Id)?.value
        },
        state.mapDistinctChanges { it.banks },
    ) { bankId, banks ->
        banks?.firstOrNull { it.id.value == bankId }?.details.orEmpty()
    }

    /**
     * Вызывается из [formFieldChanged] после изменения значения поля формы.
     */
    private val updateFormOnFieldChanged = task { formFieldId: FormField.Id ->
        delay(200)
        // The check repeats the filter from formFieldChanged. The 200 ms delay acts as a debounce:
        // a newer edit cancels this task while it is still waiting.
        if (shouldUpdateInfo(formFieldId)) {
            // Joining waits until the old request has finished cancelling, so its state update
            // cannot land after the new request starts.
            fetchWithdrawalInfoJob?.cancelAndJoin()
            fetchWithdrawalInfoJob = fetchWithdrawalInfo.start(formFieldId)
        }
    }

    /**
     * loadWithdrawalInfo clears info first, so State holds null info while this runs.
     */
    val fetchWithdrawalInfo = task { formFieldId: FormField.Id ->
        val newInfo = loadWithdrawalInfo(formFieldId)
        state.update { it.copy(info = newInfo) }
    }

    /**
     * Without a destination method only the form is loaded, and no availability check or info
     * request is made.
     */
    val fetchWithdrawalData = task {
        if (state.value.destinationMethod != null) {
            fetchWithdrawalDataWithMethod()
        } else {
            fetchWithdrawalDataWithoutMethod()
        }
    }

    val destinationMethod = state.mapDistinctChanges { it.destinationMethod }

    val withdrawalInfo = state.mapDistinctChanges { it.info }

    /**
     * Null values are skipped, so a reset by selectDestinationMethod does not emit. Subscribers
     * see only real verdicts.
     */
    val methodAvailability = state.mapDistinctNotNullChanges { it.methodAvailability }

    /**
     * flatMapLatest drops the previous inner flow when the method changes. Any non-card method, or
     * no method, gives an empty list, and a card method follows the live methods flow.
     */
    val cardMethods = state
        .mapDistinctChanges { it.destinationMethod }
        .flatMapLatest { destinationMethod ->
            if (destinationMethod?.methodType != Withdrawal.Type.Card) {
                flowOf(emptyList<CardMethod>())
            } else {
                methods.map { withdrawalMethods ->
                    withdrawalMethods?.allTypes.orEmpty()
                        .flatMap { it.methods }
                        .filter { it.methodType == Withdrawal.Type.Card && it.savedCardsEnabled }
                        .map { CardMethod(method = it.method, name = it.name, commission = it.commission) }
                }
            }
        }

    val selectedCardMethod = state.mapDistinctChanges { it.savedCardMethod }

    /**
     * The checks run in order and the first non-null result wins. For an enabled method, "ra"
     * without a wallet returns Available before the card check. For example, an enabled card
     * method with a walletId and status InProcess gives ApplicationInProgress. A disabled method
     * that passes every check gives UnknownStatus and never Available.
     */
    private suspend fun checkMethodAvailability(): WithdrawalMethodAvailability {
        val state = state.value
        // Throws IllegalArgumentException if the form was not fetched, because enable is set only
        // by fetchForm.
        val methodIsEnable = requireNotNull(state.enable)

        if (methodIsEnable) {
            val isAvailableRa = checkMethodIsRa()
            if (isAvailableRa != null) {
                return isAvailableRa
            }
            val needAddWallet = checkNeedAddWallet()
            if (needAddWallet != null) {
                return needAddWallet
            }
        } else {
            val notVerified = checkUserVerificationStatus()
            if (notVerified != null) {
                return notVerified
            }

            val isNotFilledEuQuestionnaire = checkIsEuQuestionnaireFilled()
            if (isNotFilledEuQuestionnaire != null) {
                return isNotFilledEuQuestionnaire
            }

            val notVerifiedCard = checkCardVerificationStatus()
            if (notVerifiedCard != null) {
                return notVerifiedCard
            }

            val needReplenish = checkNeedMethodReplenishment()
            if (needReplenish != null) {
                return needReplenish
            }

            return WithdrawalMethodAvailability.Unavailable.UnknownStatus
        }

        val notVerifiedCard = checkCardVerificationStatus()
        if (notVerifiedCard != null) {
            return notVerifiedCard
        }

        return WithdrawalMethodAvailability.Available
    }

    /**
     * The Affiliate target skips this check entirely and never fetches the user for it.
     */
    private suspend fun checkIsEuQuestionnaireFilled(): WithdrawalMethodAvailability.Unavailable? {
        if (targetApp == TargetApp.Affiliate) {
            return null
        }

        // Both fetches are awaited before first() reads the repository flows.
        commonRepository.fetchUser(skipCache = false)
        commonRepository.fetchVerificationInfo(skipCache = false)

        val user = commonRepository.user().first()
        val verificationInfo = commonRepository.verificationInfo().first()

        if (user.isEu && !verificationInfo.questionnaireFilled) {
            return WithdrawalMethodAvailability.Unavailable.EuQuestionnaireNotFilled
        }

        return null
    }

    private suspend fun checkUserVerificationStatus(): WithdrawalMethodAvailability.Unavailable? {
        commonRepository.fetchUser(skipCache = false)
        commonRepository.fetchVerificationInfo(skipCache = false)

        val user = commonRepository.user().first()
        val verificationInfo = commonRepository.verificationInfo().first()

        // Either an unverified user or a false emailStatus is enough to block.
        if (!user.isVerified || !verificationInfo.emailStatus) {
            return WithdrawalMethodAvailability.Unavailable.NotVerified
        }

        return null
    }

    /**
     * Returns NeedReplenishMethod only when a deposit method has the same code as method(). It
     * returns null when deposit methods are null or when no method matches.
     */
    private suspend fun checkNeedMethodReplenishment(): WithdrawalMethodAvailability.Unavailable? {
        commonRepository.fetchUser(skipCache = false)

        val user = commonRepository.user().first()

        depositRepository.fetchMethods(false)
        val methods: DepositMethods? = depositRepository.methods.first()

        if (methods == null) {
            return null
        }

        // method() prefers the saved card's code, so matching uses that card's code when one is
        // selected.
        val depositMethod = methods.allTypes
            .flatMap { it.methods }
            .firstOrNull { it.method == method() }

        if (depositMethod == null) {
            return null
        }

        return WithdrawalMethodAvailability.Unavailable.NeedReplenishMethod(
            method = depositMethod,
            isEu = user.isEu
        )
    }

    private fun checkMethodIsRa(): WithdrawalMethodAvailability? {
        // Throws if no destination method is selected. The same holds for the other checks below.
        val destinationMethod = requireNotNull(state.value.destinationMethod)

        if (destinationMethod.method == "ra" && destinationMethod.walletId == null) {
            return WithdrawalMethodAvailability.Available
        }

        return null
    }

    /**
     * Asks to add a wallet only when the method has no walletId and the fetched form offers
     * "purse" as a Selector. Any other field type, or no field, passes.
     */
    private fun checkNeedAddWallet(): WithdrawalMethodAvailability? {
        val destinationMethod = requireNotNull(state.value.destinationMethod)

        if (destinationMethod.walletId != null) {
            return null
        }
        val purseField = withdrawalFormGenerator.form.value.field(FormField.Id("purse"))
        if (purseField !is Selector) {
            return null
        }

        return WithdrawalMethodAvailability.Unavailable.NeedAddWallet(destinationMethod.method)
    }

    /**
     * Non-card methods and cards without a wallet pass. Otherwise InProcess comes first, then a
     * verified card passes, and only unverified plus Rejected gives Rejected. Every other
     * combination, including a null cardIsVerified, gives NotVerified.
     */
    private fun checkCardVerificationStatus(): WithdrawalMethodAvailability? {
        val method = requireNotNull(state.value.destinationMethod)

        if (method.methodType != Withdrawal.Type.Card || method.walletId == null) {
            return null
        }

        if (method.cardStatus == Withdrawal.CardStatus.InProcess) {
            return WithdrawalMethodAvailability.Unavailable.Card.ApplicationInProgress
        }

        if (method.cardIsVerified == true) {
            return null
        }

        if (method.cardIsVerified == false && method.cardStatus == Withdrawal.CardStatus.Rejected) {
            return WithdrawalMethodAvailability.Unavailable.Card.Rejected
        }

        return WithdrawalMethodAvailability.Unavailable.Card.NotVerified
    }

    /**
     * Unrelated fields return without launching. Each relevant edit launches a coroutine that
     * cancels the previous debounce under the mutex and starts a new one.
     */
    fun formFieldChanged(formFieldId: FormField.Id) {
        if (shouldUpdateInfo(formFieldId)) {
            scope.launch {
                updateFormOnFieldChangedMutex.withLock {
                    updateFormOnFieldChangedJob?.cancelAndJoin()
                    updateFormOnFieldChangedJob = updateFormOnFieldChanged.start(formFieldId)
                }
            }
        }
    }

    /**
     * Only these four fields change the server-side amounts. All others, such as "bank", are
     * ignored.
     */
    private fun shouldUpdateInfo(formFieldId: FormField.Id) = when (formFieldId.value) {
        "amount" -> true
        "account" -> true
        "currency" -> true
        "transfer" -> true
        else -> false
    }

    /**
     * Throws unless both a method and a loaded info are present. The purse may be null.
     */
    private fun createSubmitFormParams(form: Form): SubmitWithdrawalFormParams {
        val method = requireNotNull(method())
        val purse = methodPurseForWithdrawal(state.value.destinationMethod)
        val inPaymentCurrency = requireNotNull(state.value.info?.inPaymentCurrency)

        return SubmitWithdrawalFormParams(
            method = method,
            purse = purse,
            inPaymentCurrency = inPaymentCurrency,
            form = form
        )
    }

    /**
     * Fetches withdrawal methods with the cache allowed. Among card methods with saved cards
     * enabled, the one coded "card" wins, otherwise the first such method. The result is null when
     * none exist.
     */
    private suspend fun defaultSavedCardMethod(): CardMethod? {
        val destinationMethod = state.value.destinationMethod
        if (
            destinationMethod == null ||
            destinationMethod.walletId == null ||
            destinationMethod.methodType != Withdrawal.Type.Card
        ) {
            return null
        }

        withdrawalRepository.fetchMethods(skipCache = false)
        val methods = withdrawalRepository.methods.firstOrNull()
        if (methods == null) {
            return null
        }

        val cards = methods.allTypes.flatMap { it.methods }
            .filter {
                it.methodType == Withdrawal.Type.Card && it.savedCardsEnabled
            }
        val defaultMethod = cards.firstOrNull { it.method == "card" } ?: cards.firstOrNull()

        return defaultMethod?.let { method ->
            CardMethod(
                method = method.method,
                name = method.name,
                commission = method.commission
            )
        }
    }

    /**
     * Reads the current form and State, so it has to run before anything changes them. A blank or
     * missing amount becomes "0". Multiplying by -1 records the withdrawal as an outflow, so "150"
     * becomes Money of -150 in the account currency.
     */
    private fun prepareSuccessTransferData(): TransferResultData.SuccessWithdrawal {
        val state = state.value
        val form = withdrawalFormGenerator.form.value
        val destinationMethod = requireNotNull(state.destinationMethod)
        val account = requireNotNull(getFormFieldStringValue(FormField.Id("account")))
        val field = requireNotNull(form.field(FormField.Id("amount")))
        val accountCurrency = requireNotNull(state.info?.accountCurrency)
        val amount = getFormFieldStringValue(field.id)?.takeIf { it.isNotBlank() }
            ?: "0"
        val currency = Currency.fromCode(accountCurrency, 100)

        return TransferResultData.SuccessWithdrawal(
            sourceAccount = account,
            destinationMethod = destinationMethod,
            amount = Money(amount, currency) * -1L,
        )
    }

    /**
     * Starts the form fetch and waits for its first job result. getOrThrow turns a failed result
     * into an exception, so availability is never checked against the form from before this fetch.
     */
    private suspend fun fetchWithdrawalDataWithMethod() {
        withdrawalFormGenerator.fetch.start(Unit)
        withdrawalFormGenerator.fetch.jobFlow.jobResults(false).first().getOrThrow()

        val methodAvailability = checkMethodAvailability()
        state.update { it.copy(methodAvailability = methodAvailability) }
        // The verdict is stored either way. Info is requested only when the method is Available.
        if (methodAvailability !is WithdrawalMethodAvailability.Available) {
            return
        }

        // The first request treats "amount" as the edited field, so the amount is sent in account
        // currency terms.
        val requestParams = getWithdrawalInfoRequestParams(FormField.Id("amount"))
        val withdrawalInfo = withdrawalRepository.getWithdrawalInfo(requestParams)
        // Values that the server recalculates are written back into the form. Fields with a null
        // value keep what the user entered.
        withdrawalInfo.transfer?.also { withdrawalFormGenerator.apply(FormField.Id("transfer"), Input.InputValue(it)) }
        withdrawalInfo.amount?.also { withdrawalFormGenerator.apply(FormField.Id("amount"), Input.InputValue(it)) }
        state.update { it.copy(info = withdrawalInfo) }
    }

    private suspend fun fetchWithdrawalDataWithoutMethod() {
        withdrawalFormGenerator.fetch.start(Unit)
        withdrawalFormGenerator.fetch.jobFlow.jobResults(false).first().getOrThrow()
    }

    // Повторяет запрос, пока сервер отвечает ApiError, не более API_ERROR_RETRIES раз
    private suspend fun loadWithdrawalInfo(formFieldId: FormField.Id): WithdrawalInfo {
        // Clearing info first keeps createSubmitFormParams and prepareSuccessTransferData failing
        // on requireNotNull until a fresh answer arrives. The loop retries at once after each
        // ApiError up to API_ERROR_RETRIES times, and any other exception ends it. Only cancelAndJoin from
        // updateFormOnFieldChanged replaces a running loop.
        state.update { it.copy(info = null) }
        // The counter is compared before it is incremented, so the request runs up to
        // API_ERROR_RETRIES + 1 times. With a limit of 2, the first two ApiErrors retry and the
        // third is rethrown.
        var retries = 0
        while (true) {
            try {
                val withdrawalInfo = withdrawalRepository.getWithdrawalInfo(
                    getWithdrawalInfoRequestParams(formFieldId)
                )
                // Writing back through apply changes form values, which keeps the form in step
                // with the info that this call returns.
                withdrawalInfo.transfer?.also { withdrawalFormGenerator.apply(FormField.Id("transfer"), Input.InputValue(it)) }
                withdrawalInfo.amount?.also { withdrawalFormGenerator.apply(FormField.Id("amount"), Input.InputValue(it)) }
                return withdrawalInfo
            } catch (e: ApiError) {
                if (retries++ == API_ERROR_RETRIES) throw e
            }
        }
    }

    /**
     * Turns any field value into request text: a checkbox gives "1" or "0" and a date gives ISO
     * yyyy-MM-dd. An unselected selector, an unselected date and a file give null.
     */
    private fun getFormFieldStringValue(formFieldId: FormField.Id): String? {
        return when (val value = withdrawalFormGenerator.form.value.field(formFieldId)?.value) {
            is Checkbox.CheckboxValue -> if (value.isChecked) "1" else "0"
            is Selector.Option.Id -> value.value
            is Input.InputValue -> value.text
            is Password.PasswordValue -> value.text
            is Selector.Option.NotSelected -> null
            is DatePicker.Date -> value.value.format(DateTimeFormatter.ISO_LOCAL_DATE)
            is DatePicker.NotSelected -> null
            is File.FileValue -> null
            // A missing field also gives null, and callers that need a value wrap the result in
            // requireNotNull.
            null -> null
        }
    }

    private fun getWithdrawalInfoRequestParams(
        updatedField: FormField.Id
    ): GetWithdrawalInfoParams {
        // Editing "currency" sends the transfer value, the same as editing "transfer". Editing
        // "amount" or any other field sends the amount value.
        val inPaymentCurrency = when (updatedField.value) {
            "amount" -> InPaymentCurrency.Amount
            "transfer", "currency" -> InPaymentCurrency.Transfer
            else -> InPaymentCurrency.Amount
        }

        val amountOrTransfer = when (inPaymentCurrency) {
            InPaymentCurrency.Transfer -> {
                getFormFieldStringValue(FormField.Id("transfer"))
            }
            InPaymentCurrency.Amount -> {
                getFormFieldStringValue(FormField.Id("amount"))
            }
        }

        // Computed before the required values, and may be null when no method is selected or the
        // method has no wallet.
        val purse = methodPurseForWithdrawal(state.value.destinationMethod)
        val account = requireNotNull(getFormFieldStringValue(FormField.Id("account")))
        val method = requireNotNull(method())
        // Throws when the chosen field is missing or holds a null value. A blank text still
        // passes.
        val amount = requireNotNull(amountOrTransfer)
        val inPaymentCurrencyParam = getFormFieldStringValue(FormField.Id("currency"))

        return GetWithdrawalInfoParams(
            accountNumber = account,
            amount = amount,
            currency = inPaymentCurrencyParam,
            inPaymentCurrency = inPaymentCurrency,
            method = method,
            purse = purse
        )
    }

    /**
     * A saved card's code overrides the destination's code. With a card "card_x" selected on
     * destination "card", the result is "card_x".
     */
    private fun method(): String? {
        val state = state.value
        return state.savedCardMethod?.method ?: state.destinationMethod?.method
    }

    /**
     * Returns null when there is no method or no walletId. Otherwise it returns walletId only if
     * the purse selector's ValuesRange rule contains it. In every other case, including a missing
     * purse field, it returns method.purse.
     */
    private fun methodPurseForWithdrawal(method: Withdrawal?): String? {
        if (method == null) {
            return null
        }

        val purseField = withdrawalFormGenerator.form.value.field(FormField.Id("purse")) as? Selector
        val valuesRange = purseField
            ?.rules
            ?.firstNotNullOfOrNull {
                it as? Rule.SelectorRule.ValuesRange
            }
        if (method.walletId == null) {
            return null
        }

        return if (valuesRange?.range?.contains(method.walletId) == true) {
            method.walletId
        } else {
            method.purse
        }
    }

    /**
     * Only an explicit true sends the feedback trigger. Null or false does nothing.
     */
    fun handleSuccessfulWithdrawal() {
        scope.launch {
            val isPortfolioSuccessful = commonRepository.readIsPortfolioSuccessful()
            if (isPortfolioSuccessful == true) {
                feedbackModel.sendTrigger(FeedbackTrigger.SuccessfulWithdrawal)
            }
        }
    }

    /**
     * All fields default to null, so State() is the empty starting point that
     * selectDestinationMethod also rebuilds from.
     */
    data class State(
        val destinationMethod: Withdrawal? = null,
        val info: WithdrawalInfo? = null,
        val banners: List<TransferBanner>? = null,
        val agent: Agent? = null,
        val banks: List<Bank>? = null,
        val enable: Boolean? = null,
        val methodAvailability: WithdrawalMethodAvailability? = null,
        val savedCardMethod: CardMethod? = null,
    )
}
