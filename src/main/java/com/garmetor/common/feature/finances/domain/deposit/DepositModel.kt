/*
 * Drives the deposit screen: it loads deposit methods, fetches and submits a dynamic deposit form,
 * decides whether the selected method may be used, and loads replenishment info for the entered
 * amount, account and currency. All screen data lives in one private MutableStateFlow of State,
 * which tasks update and public flows read through distinct-change mappings. Selecting a method
 * resets State, picks a default saved card, fetches the form, checks availability, applies
 * preselected data once, fills the card field and then loads replenishment info, in that order.
 * Edits to the amount, account or currency fields trigger a debounced refetch of replenishment
 * info.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.github.michaelbull.result.getOrThrow
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.domain.cardscanner.CardScanStorage
import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.common.feature.finances.domain.common.initValueWithCustomValues
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositForm
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethodAvailability
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.common.feature.finances.domain.deposit.entity.GetDepositInfoParams
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResult
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.domain.deposit.entity.PreselectedData
import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.TransferBanner
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.domain.formGenerator
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.model.jobResults
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import java.time.format.DateTimeFormatter
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task1

private const val CARD_METHOD_NAME = "card"

// Card methods are only looked up for a card deposit bound to a wallet; otherwise a single null is emitted.
internal suspend fun DepositModel.getCardMethods(deposit: Deposit?): Flow<List<CardMethod>?> =
  if (deposit?.walletId != null && deposit.methodType == Deposit.Type.Card) {
    // Flattens every method group and keeps card methods that have saved cards enabled; a null
    // method list stays null rather than becoming empty, unlike the cardMethods flow in the class.
    depositRepository
      .methods
      .map { methods ->
        methods?.allTypes
          ?.flatMap { it.methods }
          ?.filter { it.methodType == Deposit.Type.Card && it.savedCardsEnabled }
      }
      .map { methods -> methods?.map { CardMethod(it.method, it.name, it.commission) } }
  } else {
    flowOf(null)
  }

/**
 * One instance per finances scope; the injected flow coroutine scope is passed to ReactiveModel
 * for its tasks.
 */
@SingleIn(FinancesScope::class)
class DepositModel @Inject constructor(
    internal val depositRepository: DepositRepository,
    private val cardScanStorage: CardScanStorage,
    private val commonRepository: CommonRepository,
    private val targetApp: TargetApp,
    @FlowCoroutineScope(scope = FinancesScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {
    /**
     * Holds the pending debounced refresh so that a newer field change can cancel it before it
     * fires.
     */
    private var updateFormOnFieldChangedJob: Job? = null

    /**
     * fetchForm reads method(), so sourceMethod or savedCardMethod must be in State before a
     * method-specific form can be fetched. submitForm requires a method, sends the wallet id only
     * for card source methods, and stores the result only when it is a SubmitDepositResult,
     * otherwise null.
     */
    val depositFormGenerator = formGenerator<SubmitDepositResult>(
        fetchForm = {
            val form = depositRepository.readDepositForm(method(), targetApp)
            state.update {
                // An existing preselection is kept; otherwise the form's active amount becomes an
                // Amount preselection, which fetchReplenishmentDataWithMethod later applies to the
                // amount field and clears. The enable flag stored here is required by
                // checkMethodAvailability.
                return@update it.copy(
                    preselectedData = it.preselectedData
                        ?: PreselectedData.Amount(form.amounts.active.orEmpty()),
                    amounts = form.amounts,
                    banners = form.info.banners,
                    agent = form.agent,
                    banks = form.banks,
                    enable = form.info.enable,
                )
            }

            form.form.initValueWithCustomValues()
        },
        submitForm = { form ->
            val method = requireNotNull(method())
            val cardId = state.value.sourceMethod
                ?.takeIf { it.methodType == Deposit.Type.Card }
                ?.walletId

            depositRepository.submitDepositForm(method = method, cardWalletId = cardId, form = form)
                .also { submitDepositResult ->
                    state.update { it.copy(submitDepositResult = submitDepositResult as? SubmitDepositResult) }
                }
        }
    )

    /**
     * Debounces replenishment refreshes: only amount, account and currency edits count, and each
     * one cancels the pending job and starts a new 200 ms wait, so five quick keystrokes lead to a
     * single fetch started 200 ms after the last one.
     */
    fun formFieldChanged(id: FormField.Id) {
        if (shouldUpdateInfo(id)) {
            updateFormOnFieldChangedJob?.cancel()
            updateFormOnFieldChangedJob = updateFormOnFieldChanged.start(id)
        }
    }

    /**
     * Last scanned card, with repeats and nulls dropped so collectors only see newly recognized
     * cards.
     */
    val scannedCard = cardScanStorage.scannedCard
        .distinctUntilChanged()
        .filterNotNull()

    val setRecognizedCard = task { recognizedCard: RecognizedCard ->
        cardScanStorage.set(recognizedCard)
    }

    val deleteCard = task { cardScanStorage.delete() }

    private val state = MutableStateFlow(State())

    /**
     * Only CacheStrategy.SkipCache forces a refresh; every other strategy lets the repository use
     * its cache. The loaded list arrives through methods, not as the task's result.
     */
    val fetchMethods = task { cacheStrategy: CacheStrategy ->
        depositRepository.fetchMethods(skipCache = cacheStrategy == CacheStrategy.SkipCache)
    }
    val methods = depositRepository.methods.distinctUntilChanged()

    val selectSourceMethod = task { regularMethod: Deposit ->
        state.update {
            // Replaces the whole State and keeps only preselectedData, so amounts, banners,
            // availability, saved card and replenishment info from the previous method are cleared
            // before the new method loads.
            State(sourceMethod = regularMethod, preselectedData = it.preselectedData)
        }

        // Runs after the new sourceMethod is stored, because defaultSavedCardMethod reads it from
        // State.
        defaultSavedCardMethod().let { savedCardMethod ->
            state.update {
                it.copy(savedCardMethod = savedCardMethod)
            }
        }

        fetchReplenishmentDataWithMethod()
    }

    /**
     * Passing null drops the saved card, so method() falls back to the source method's own method
     * on the following form fetch.
     */
    val selectSavedCardMethod = task { savedCardMethod: CardMethod? ->
        state.update {
            it.copy(savedCardMethod = savedCardMethod)
        }

        fetchReplenishmentDataWithMethod()
    }

    val demoAccountDeposit = task { amount: BigDecimal ->
        depositRepository.demoAccountDeposit(amount = amount)
    }

    /*
    * Payment flow
    * */
    val replenishmentBanners = state
        .mapDistinctChanges { it.banners }

    val agent = state
        .mapDistinctChanges { it.agent }

    // Details of the bank selected in the form
    val accountDetails = combine(
        depositFormGenerator.form.mapDistinctChanges { form -> form.field(FormField.Id("bank"))?.value },
        state.mapDistinctChanges { it.banks },
    ) { selectedBank, banks ->
        banks.orEmpty()
            .firstOrNull { bank -> selectedBank == Selector.Option.Id(bank.id.value) }
            ?.details
            .orEmpty()
    }

    /**
     * Runs after the 200 ms debounce; a cancellation during the delay skips the fetch. The field
     * id is checked again before fetchReplenishmentInfo starts.
     */
    private val updateFormOnFieldChanged = task { formFieldId: FormField.Id ->
        delay(200)
        if (shouldUpdateInfo(formFieldId)) {
            fetchReplenishmentInfo.start()
        }
    }
    val fetchReplenishmentInfo = task {
        // loadReplenishmentInfo clears the stored info first, so replenishmentInfo emits null
        // while the request and its retries run, then the new value.
        state.update { it.copy(replenishmentInfo = loadReplenishmentInfo()) }
    }

    /**
     * Fetches info with the current promo_code field and returns the promo code the server sent
     * back; a failed fetch is rethrown, and a response without a promo code throws
     * IllegalArgumentException from requireNotNull.
     */
    val checkPromoCodeIsValid = task {
        fetchReplenishmentInfo.start()
        // Wait for the fetch to finish
        fetchReplenishmentInfo.jobFlow.jobResults(false).first().getOrThrow()

        return@task requireNotNull(state.value.replenishmentInfo?.promoCode)
    }

    /**
     * Without a selected source method only the form is loaded; availability and replenishment
     * info need a method.
     */
    val fetchReplenishmentData = task {
        if (state.value.sourceMethod != null) {
            fetchReplenishmentDataWithMethod()
        } else {
            fetchReplenishmentDataWithoutMethod()
        }
    }

    /**
     * With no payment id no result is requested, and the transfer data carries a null payment
     * result.
     */
    val sendResult = task { paymentId: PaymentResultId?, paymentResultType: PaymentResultType ->
        val paymentResult = paymentId?.let { id ->
            depositRepository.getPaymentResult(id, paymentResultType)
        }
        prepareTransferResultData(paymentResult, paymentResultType)
    }

    val sourceMethod = state
        .mapDistinctChanges { it.sourceMethod }

    val preselectedAmounts = state
        .mapDistinctChanges { it.amounts?.values.orEmpty() }

    val replenishmentInfo = state
        .mapDistinctChanges { it.replenishmentInfo }

    val methodAvailability = state
        .mapDistinctNotNullChanges { it.methodAvailability }

    /**
     * flatMapLatest drops the previous source method's subscription to methods each time the
     * source changes; a non-card source yields an empty list, not null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val cardMethods = state
        .mapDistinctChanges { it.sourceMethod }
        .flatMapLatest { sourceMethod ->
            depositRepository.methods.map { methods ->
                if (sourceMethod?.methodType != Deposit.Type.Card) {
                    emptyList()
                } else {
                    methods?.allTypes.orEmpty()
                        .flatMap(DepositMethods.Type::methods)
                        .filter { it.methodType == Deposit.Type.Card && it.savedCardsEnabled }
                        .map {
                            CardMethod(
                                method = it.method,
                                name = it.name,
                                commission = it.commission,
                            )
                        }
                }
            }
        }

    val selectedCardMethod = state
        .mapDistinctChanges { it.savedCardMethod }

    /**
     * Builds result data for a submit that returned a message; check throws IllegalStateException
     * for any other or missing submit result, and the source method, account and amount must all
     * be present.
     */
    val prepareTransferResultMessage: Task1<Unit, TransferResultData> = task { _: Unit ->
        val currentState = state.value
        val submitDepositResult = currentState.submitDepositResult

        check(submitDepositResult is SubmitDepositResult.Message) { "Wrong result type" }

        val formValues = depositFormGenerator.form.value
        val method = requireNotNull(currentState.sourceMethod)
        val account = requireNotNull(getFormFieldStringValue(FormField.Id("account")))
        val amountField = requireNotNull(formValues.field(FormField.Id("amount")))
        val currency = Currency.fromCode(
            code = getFormFieldStringValue(FormField.Id("currency")).orEmpty(),
            unknownCurrencyUnitsPerValue = 100,
        )
        TransferResultData.Deposit.Message(
            comment = submitDepositResult.text,
            sourceMethod = method,
            destinationAccount = account,
            amount = Money(
                amount = requireNotNull(getFormFieldStringValue(amountField.id)),
                currency = currency,
            )
        )
    }

    /**
     * Only the Affiliate target app is refused here.
     */
    private fun checkIsAffiliateApp() = when (targetApp) {
        TargetApp.Affiliate -> DepositMethodAvailability.Unavailable.TargetAppIsPartner
        else -> null
    }

    /**
     * Refreshes user and verification data through the cache, then reads one snapshot of each;
     * only EU users without a filled questionnaire are blocked.
     */
    private suspend fun checkIsEuQuestionnaireFilled(): DepositMethodAvailability? {
        commonRepository.fetchUser(skipCache = false)
        commonRepository.fetchVerificationInfo(skipCache = false)

        val user = commonRepository.user().first()
        val verificationInfo = commonRepository.verificationInfo().first()

        return when {
            user.isEu && !verificationInfo.questionnaireFilled -> DepositMethodAvailability.Unavailable.EuQuestionnaireNotFilled
            else -> null
        }
    }

    /**
     * The enable flag from the form wins: when true the method is available without further calls.
     * Otherwise the first matching reason is returned, in the order not verified, partner app, EU
     * questionnaire, and UnknownStatus when none applies. enable must have been set by a form
     * fetch, or requireNotNull throws.
     */
    private suspend fun checkMethodAvailability(): DepositMethodAvailability {
        val enabled = requireNotNull(state.value.enable)
        if (enabled) {
            return DepositMethodAvailability.Available
        }

        checkUserVerificationStatus()?.let { return it }
        checkIsAffiliateApp()?.let { return it }
        checkIsEuQuestionnaireFilled()?.let { return it }

        return DepositMethodAvailability.Unavailable.UnknownStatus
    }

    /**
     * Verified means both the user's verified flag and the email status are true; either being
     * false gives NotVerified.
     */
    private suspend fun checkUserVerificationStatus(): DepositMethodAvailability? {
        commonRepository.fetchUser(skipCache = false)
        commonRepository.fetchVerificationInfo(skipCache = false)

        val user = commonRepository.user().first()
        val verificationInfo = commonRepository.verificationInfo().first()

        val userVerified = user.isVerified && verificationInfo.emailStatus

        return when {
            !userVerified -> DepositMethodAvailability.Unavailable.NotVerified
            else -> null
        }
    }

    /**
     * Only for a card source method with a wallet id. Among card methods with saved cards enabled,
     * the one whose method is "card" is preferred, else the first such method, else null: enabled
     * methods [x, card] give card, [x, y] give x.
     */
    private suspend fun defaultSavedCardMethod(): CardMethod? {
        val reg = state.value.sourceMethod ?: return null
        if (reg.walletId == null || reg.methodType != Deposit.Type.Card) return null

        // Makes sure methods are loaded before the first emitted value is read.
        depositRepository.fetchMethods(skipCache = false)

        val allDepositMethods = depositRepository.methods.firstOrNull() ?: return null

        val savedCardMethodIds = allDepositMethods
            .allTypes
            .flatMap(DepositMethods.Type::methods)
            .filter { it.methodType == Deposit.Type.Card && it.savedCardsEnabled }

        return savedCardMethodIds
            .firstOrNull { it.method == "card" }
            ?.let {
                CardMethod(
                    method = it.method,
                    name = it.name,
                    commission = it.commission,
                )
            }
            ?: savedCardMethodIds.firstOrNull()?.let {
                CardMethod(
                    method = it.method,
                    name = it.name,
                    commission = it.commission,
                )
            }
    }

    /**
     * Order matters: the form fetch sets enable for the availability check, preselection and the
     * card field need the fetched form, and deposit info is built from the filled fields. A failed
     * form fetch is rethrown and stops the rest.
     */
    private suspend fun fetchReplenishmentDataWithMethod() {
        depositFormGenerator.fetch.start(Unit)
        depositFormGenerator.fetch.jobFlow.jobResults(false).first().getOrThrow()

        val methodAvailability = checkMethodAvailability()
        state.update { it.copy(methodAvailability = methodAvailability) }

        // When unavailable, the preselected data stays pending and no info is requested.
        if (methodAvailability !is DepositMethodAvailability.Available) {
            return
        }

        // getAndUpdate clears the preselection and returns the previous state, so the data is
        // applied only once even if the method is reloaded.
        state.getAndUpdate { it.copy(preselectedData = null) }
            .preselectedData
            ?.let { preselectedData -> preselectData(preselectedData) }

        overrideCardForm()

        // Unlike loadReplenishmentInfo, this call is not retried on ApiError.
        val replenishmentInfo = depositRepository.getDepositInfo(
            params = buildDepositInfoParams(),
        )
        state.update { it.copy(replenishmentInfo = replenishmentInfo) }
    }

    private suspend fun fetchReplenishmentDataWithoutMethod() {
        depositFormGenerator.fetch.start(Unit)
        depositFormGenerator.fetch.jobFlow.jobResults(false).first().getOrThrow()
    }

    /**
     * The type comes from the id of the first method group containing an equal method; a null
     * method list or no matching group gives Unknown.
     */
    private suspend fun getDepositMethodTypeFromMethods(method: Deposit): Deposit.Type {
        depositRepository.fetchMethods(skipCache = false)

        val methods = depositRepository.methods.first()
            ?: return Deposit.Type.Unknown

        val depositTypes = methods.allTypes.firstOrNull { depositTypes ->
            depositTypes.methods.contains(method)
        } ?: return Deposit.Type.Unknown

        return Deposit.Type.fromCode(depositTypes.id)
    }

    /**
     * Turns a field's value into the string sent to the server: a checkbox as "1" or "0", dates in
     * ISO local date form, text as typed, a selector as its option id; unselected, file and absent
     * fields give null.
     */
    private fun getFormFieldStringValue(
        formFieldId: FormField.Id,
    ): String? = when (val value = depositFormGenerator.form.value.field(formFieldId)?.value) {
        is Checkbox.CheckboxValue -> when (value.isChecked) {
            true -> "1"
            false -> "0"
        }

        is Input.InputValue -> value.text
        Selector.Option.NotSelected -> null
        is Selector.Option.Id -> value.value

        is DatePicker.Date -> value.value.format(DateTimeFormatter.ISO_LOCAL_DATE)
        DatePicker.NotSelected -> null
        is File.FileValue -> null
        null -> null
        is Password.PasswordValue -> value.text
    }

    /**
     * Only ApiError is retried; any other exception leaves the loop at once.
     */
    private suspend fun loadReplenishmentInfo(): ReplenishmentInfo {
        state.update { it.copy(replenishmentInfo = null) }

        var retries = 0
        while (true) { // retry if ApiError, at most API_ERROR_RETRIES times
            try {
                return depositRepository.getDepositInfo(params = buildDepositInfoParams())
            } catch (exception: ApiError) {
                // Post-increment compares the old count, so with API_ERROR_RETRIES of 2 the third
                // consecutive ApiError is rethrown, allowing API_ERROR_RETRIES + 1 attempts in
                // all.
                if (retries++ == API_ERROR_RETRIES) throw exception
            }
        }
    }

    /**
     * Throws IllegalArgumentException if account, method, amount or currency is missing; the promo
     * code is optional, and the wallet id is sent only for card source methods.
     */
    private fun buildDepositInfoParams(): GetDepositInfoParams {
        return GetDepositInfoParams(
            cardId = state.value.sourceMethod?.takeIf { it.methodType == Deposit.Type.Card }?.walletId,
            accountNumber = requireNotNull(getFormFieldStringValue(FormField.Id("account"))),
            method = requireNotNull(method()),
            amount = requireNotNull(getFormFieldStringValue(FormField.Id("amount"))),
            currency = requireNotNull(getFormFieldStringValue(FormField.Id("currency"))),
            promo = getFormFieldStringValue(FormField.Id("promo_code")),
        )
    }

    /**
     * A selected saved card method takes precedence over the source method's own method.
     */
    private fun method() = state.value.let {
        it.savedCardMethod?.method ?: it.sourceMethod?.method
    }

    /**
     * Fills a missing method type from the method list and stores the completed method, so the
     * card checks in buildDepositInfoParams and submit see the resolved type.
     */
    private suspend fun overrideCardForm() {
        val regularMethod = requireNotNull(state.value.sourceMethod)

        val methodType = regularMethod.methodType ?: getDepositMethodTypeFromMethods(regularMethod)

        val updatedRegularMethod = regularMethod.copy(methodType = methodType)
        state.update {
            it.copy(sourceMethod = updatedRegularMethod)
        }

        // Select the card's wallet in the card field
        if (updatedRegularMethod.methodType == Deposit.Type.Card) {
            depositFormGenerator.apply(
                id = FormField.Id("card"),
                value = Selector.Option.Id(updatedRegularMethod.walletId.orEmpty())
            )
        }
    }

    /**
     * Reads the current form to build result data for the given payment outcome; throws
     * IllegalArgumentException if the source method, account or amount is missing.
     */
    private fun prepareTransferResultData(
        paymentResult: PaymentResult?,
        paymentResultType: PaymentResultType,
    ): TransferResultData {
        val currentState = state.value
        val formValues = depositFormGenerator.form.value
        val method = requireNotNull(currentState.sourceMethod)
        val account = requireNotNull(getFormFieldStringValue(FormField.Id("account")))
        val amountField = requireNotNull(formValues.field(FormField.Id("amount")))
        val currency = Currency.fromCode(
            code = getFormFieldStringValue(FormField.Id("currency")).orEmpty(),
            unknownCurrencyUnitsPerValue = 100,
        )

        return TransferResultData.Deposit.Form(
            paymentResult = paymentResult,
            paymentResultType = paymentResultType,
            sourceMethod = method,
            destinationAccount = account,
            amount = Money(
                amount = requireNotNull(getFormFieldStringValue(amountField.id)),
                currency = currency,
            )
        )
    }

    private fun preselectAmount(data: PreselectedData.Amount) {
        depositFormGenerator.apply(
            id = FormField.Id("amount"),
            value = Input.InputValue(data.amount),
        )
    }

    private fun preselectData(data: PreselectedData) {
        when (data) {
            is PreselectedData.RepeatTransaction -> preselectDataForRepeatTransaction(data)
            is PreselectedData.Amount -> preselectAmount(data)
            is PreselectedData.RepeatTransfer -> preselectDataForRepeatTransfer(data)
        }
    }

    /**
     * formValues is a snapshot taken before amount and currency are applied; the account field is
     * set only when it is a Selector and the transaction has a destination account.
     */
    private fun preselectDataForRepeatTransaction(data: PreselectedData.RepeatTransaction) {
        val formValues = depositFormGenerator.form.value

        depositFormGenerator.apply(
            id = FormField.Id("amount"),
            value = Input.InputValue(data.transaction.amount.value.toString()),
        )

        depositFormGenerator.apply(
            id = FormField.Id("currency"),
            value = Selector.Option.Id(data.transaction.amount.currency.code),
        )

        if (data.transaction.destinationAccount != null) {
            (formValues.field(FormField.Id("account"))
                    as? Selector)
                ?.let { sourceAccountSelector ->
                    val option = when (
                        val customValue = sourceAccountSelector
                            .customValues
                            .firstOrNull { customValue ->
                                customValue.id.value == data.transaction.destinationAccount
                            }
                    ) {
                        // No custom value matches the destination, so the first custom value is
                        // chosen, or NotSelected when there are none.
                        null -> sourceAccountSelector
                            .customValues
                            .firstOrNull()
                            ?.let { firstCustomValue ->
                                firstCustomValue.id
                            }
                            ?: Selector.Option.NotSelected

                        else -> customValue.id
                    }

                    FormField.Id("account").let { id ->
                        depositFormGenerator.apply(id, option)
                    }
                }
        }
    }

    /**
     * Same steps as the repeat-transaction case, except that the account is set without first
     * checking the destination for null.
     */
    private fun preselectDataForRepeatTransfer(data: PreselectedData.RepeatTransfer) {
        val formValues = depositFormGenerator.form.value

        depositFormGenerator.apply(
            id = FormField.Id("amount"),
            value = Input.InputValue(data.result.amount.value.toString()),
        )

        depositFormGenerator.apply(
            id = FormField.Id("currency"),
            value = Selector.Option.Id(data.result.amount.currency.code),
        )

        (formValues.field(FormField.Id("account"))
                as? Selector)
            ?.let { sourceAccountSelector ->
                val option = when (
                    val customValue = sourceAccountSelector
                        .customValues.firstOrNull { customValue ->
                            customValue.id.value == data.result.destinationAccount
                        }
                ) {
                    null -> sourceAccountSelector
                        .customValues
                        .firstOrNull()
                        ?.let { firstCustomValue ->
                            firstCustomValue.id
                        }
                        ?: Selector.Option.NotSelected

                    else -> customValue.id
                }

                FormField.Id("account").let { id ->
                    depositFormGenerator.apply(id, option)
                }
            }
    }

    /**
     * Kept until the next method load that passes the availability check applies and clears it; a
     * form fetch in between keeps it instead of replacing it with the active amount.
     */
    fun setPreselectedData(data: PreselectedData) {
        state.update { it.copy(preselectedData = data) }
    }

    /**
     * Only these three fields affect replenishment info.
     */
    private fun shouldUpdateInfo(id: FormField.Id) =
        when (id.value) {
            "amount", "account", "currency" -> true
            else -> false
        }

    /**
     * Holds all screen data; every field starts null until a fetch or selection fills it.
     */
    data class State(
        val sourceMethod: Deposit? = null,
        val preselectedData: PreselectedData? = null,
        val replenishmentInfo: ReplenishmentInfo? = null,
        val amounts: DepositForm.PreselectedAmounts? = null,
        val banners: List<TransferBanner>? = null,
        val agent: Agent? = null,
        val banks: List<Bank>? = null,
        val enable: Boolean? = null,
        val methodAvailability: DepositMethodAvailability? = null,
        val savedCardMethod: CardMethod? = null,
        val submitDepositResult: SubmitDepositResult? = null,
    )
}
