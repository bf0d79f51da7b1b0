/*
 * Runs the deposit screen as a state machine: the start action launches the replenishment data
 * fetch, and each onEach block folds a DepositModel or form flow into ViewState or turns a user
 * intent into a view event, a screen result or a model job. Form fields are looked up by string id
 * in the deposit form generator and grouped into screen fields only when every part is present.
 * Each field write here goes through the onFieldChange override, which tells the model after the
 * base updates the form. A Message submit result starts a job whose success shows the result sheet
 * and finishes.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.ui.entity.transfer.Commission
import com.garmetor.common.feature.finances.ui.extension.mapBadPayMethodErrorMessage
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.analytics.AppsFlyerEngine
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import ru.evlarex.remo.JobState
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.finances.ui.deposit.entity.AmountField
import com.garmetor.common.feature.finances.ui.deposit.entity.BankCardField
import com.garmetor.common.feature.finances.ui.deposit.entity.PaymentDateTimeField
import com.garmetor.common.feature.finances.ui.deposit.mapper.toUiModel
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

/**
 * Name of the AppsFlyer event sent on the next intent; it carries no parameters.
 */
private const val DEPOSIT_REQUESTED_EVENT_NAME = "af_deposit_request"

// Field of the given id, or null when it is absent or of another type.
private inline fun <reified Field : FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> {
    // reified lets the as? Field cast check the actual field type at run time, so each caller
    // chooses the expected type by type argument alone.
    return form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }
}

/**
 * The base class is constructed with depositModel.depositFormGenerator, the same generator whose
 * field flows and clearFieldError are used below.
 */
@Stable
@ViewModel(scope = FinancesScope::class)
class AccountReplenishmentViewModel @Inject constructor(
    private val depositModel: DepositModel,
    private val appLauncher: AppLauncher,
    private val bottomSheetMediator: BottomSheetMediator,
    private val permissionAdapter: PermissionAdapter,
    private val mediator: UiActionsMediator,
    @AppsFlyerEngine private val appsFlyerEngine: AnalyticsEngine
) : FormViewModel<ViewState, ViewIntents, ReplenishmentResult>(depositModel.depositFormGenerator) {

    override val intents: ViewIntents = ViewIntents()

    private fun clearCardData() {
        onFieldChange(
            FormField.Id("number"),
            Input.InputValue("")
        )
        onFieldChange(
            FormField.Id("holder"),
            Input.InputValue("")
        )
        onFieldChange(
            FormField.Id("expire"),
            Input.InputValue("")
        )
        onFieldChange(
            FormField.Id("cvv"),
            Input.InputValue("")
        )
    }

    override fun buildMachine(): Machine<ViewState> = machine {
        // The machine starts from a default ViewState, and entering it starts the
        // fetchReplenishmentData job.
        initial = ViewState() to { depositModel.fetchReplenishmentData.start() }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        // A scanned card fills the number and expiry (MMYY) fields, then is dropped from storage.
        onEach(depositModel.scannedCard) {
            action { _, _, recognizedCard ->
                if (recognizedCard != null) {
                    // A missing number writes an empty string, clearing any typed number instead
                    // of keeping it.
                    onFieldChange(FormField.Id("number"), Input.InputValue(recognizedCard.number ?: ""))
                    // Expiry is written as MMYY: month 3 and year 2027 give "03" + "27" = "0327",
                    // and year 5 gives "05"; if month or year is missing the field is cleared with
                    // "".
                    val expiry = if (recognizedCard.expiryMonth != null && recognizedCard.expiryYear != null) {
                        recognizedCard.expiryMonth.toString().padStart(2, '0') +
                            (recognizedCard.expiryYear % 100).toString().padStart(2, '0')
                    } else ""
                    onFieldChange(FormField.Id("expire"), Input.InputValue(expiry))
                    depositModel.deleteCard.start()
                }
            }
        }
        onEach(depositModel.methodAvailability) {
            transitionTo { state, methodAvailability -> state.copy(methodAvailability = methodAvailability) }
        }
        onEach(depositModel.sourceMethod) {
            transitionTo { state, sourceMethod -> state.copy(source = sourceMethod) }
        }
        onEach(depositModel.fetchReplenishmentInfo.jobFlow.state) {
            // Loading is true only while the fetchReplenishmentInfo job state equals
            // JobState.Running; every other state clears it.
            transitionTo { state, loadState -> state.copy(paymentIsLoading = loadState == JobState.Running) }
        }
        onEach(depositModel.depositFormGenerator.field<Selector>("account")) {
            // A missing or non-Selector account field keeps the last destination rather than
            // clearing it, unlike the amount and card fields below.
            transitionTo { state, selector -> if (selector != null) state.copy(destination = selector) else state }
        }
        onEach(depositModel.agent) {
            transitionTo { state, agent -> state.copy(hasAgentInfo = agent != null) }
        }
        // flatMapLatest with take(1) reads the agent's current value once per tap, and a newer tap
        // cancels a read that has not emitted yet.
        onEach(intent0(ViewIntents::showAgentInformation).flatMapLatest { depositModel.agent.take(1) }) {
            // A null agent opens nothing.
            action { _, _, agent ->
                agent?.let { sendViewEvent(agentInformationBottomSheet(it)) }
            }
        }
        // The same once-per-tap read is used for account details; an empty list opens no sheet.
        onEach(intent0(ViewIntents::showAccountRequisites).flatMapLatest { depositModel.accountDetails.take(1) }) {
            action { _, _, accountDetails ->
                if (accountDetails.isNotEmpty()) sendViewEvent(accountDetailsBottomSheet(accountDetails))
            }
        }
        onEach(depositModel.accountDetails) {
            transitionTo { state, accountDetails -> state.copy(hasAccountRequisites = accountDetails.isNotEmpty()) }
        }
        onEach(intent1(ViewIntents::copy)) {
            // Only the detail's value is copied to the clipboard.
            action { _, _, detail -> appLauncher.copyToClipboard(detail.value) }
        }
        // The amount field exists only while the form holds an "amount" input and a "currency"
        // selector.
        onEach(
            combine(
                depositModel.depositFormGenerator.field<Input>("amount"),
                depositModel.depositFormGenerator.field<Selector>("currency"),
                depositModel.preselectedAmounts,
                depositModel.replenishmentInfo.map { it?.minAmount },
            ) { amount, currency, preselectedAmounts, minAmount ->
                if (amount != null && currency != null) {
                    // Preset amounts are turned into strings; minAmount is null while
                    // replenishmentInfo is null.
                    AmountField(amount, currency, preselectedAmounts.map { it.toString() }, minAmount)
                } else null
            }
        ) {
            // amount is set to null whenever either part is missing, so it leaves the state
            // together with the form field.
            transitionTo { state, amount -> state.copy(amount = amount) }
        }
        // Card fields currently present in the form; all four are needed.
        onEach(
            combine(
                depositModel.depositFormGenerator.field<Input>("number"),
                depositModel.depositFormGenerator.field<Input>("expire"),
                depositModel.depositFormGenerator.field<Input>("cvv"),
                depositModel.depositFormGenerator.field<Input>("holder"),
            ) { number, expire, cvv, holder ->
                if (number != null && expire != null && cvv != null && holder != null) {
                    BankCardField(number, expire, cvv, holder)
                } else null
            }
        ) {
            transitionTo { state, bankCardField -> state.copy(bankCardField = bankCardField) }
        }
        // The date must be a DatePicker and the time an Input; if either is missing or of another
        // type, paymentDateTimeField is null.
        onEach(
            combine(
                depositModel.depositFormGenerator.field<DatePicker>("user_date"),
                depositModel.depositFormGenerator.field<Input>("user_time"),
            ) { date, time -> if (date != null && time != null) PaymentDateTimeField(date, time) else null }
        ) {
            transitionTo { state, field -> state.copy(paymentDateTimeField = field) }
        }
        onEach(depositModel.replenishmentInfo) {
            // With no info both values reset to null; the commission text is parsed by
            // extractCommission.
            transitionTo { state, info ->
                state.copy(
                    totalAmount = info?.amount,
                    commission = extractCommission(info?.commission)
                )
            }
        }
        onEach(intent0(ViewIntents::showCommissionCoveredByCompanyMessage)) {
            action { _, _, _ ->
                sendViewEvent(commissionCoveredByCompanyBottomSheet())
            }
        }
        onEach(intent0(ViewIntents::changeSource)) {
            action { _, _, _ ->
                emitResult(ReplenishmentResult.SelectSource)
            }
        }
        // Only a Selector-typed account field opens the picker.
        onEach(intent0(ViewIntents::changeDestination)) {
            action { state, _, _ ->
                state.destination?.let { sendViewEvent(destinationSelector(it)) }
            }
        }
        onEach(intent1(ViewIntents::selectDestination)) {
            // The chosen option id is written to the account field through onFieldChange, so the
            // model is told as well.
            action { _, _, optionId ->
                onFieldChange(FormField.Id("account"), optionId)
            }
        }
        // The promo sheet gets the field as it is at tap time; a form without a promo_code Input
        // opens nothing.
        onEach(intent0(ViewIntents::changePromoCode).flatMapLatest {
            depositModel.depositFormGenerator.field<Input>("promo_code").take(1)
        }) {
            action { _, _, field ->
                if (field != null) {
                    sendViewEvent(promoCodeInputBottomSheet(field))
                }
            }
        }
        onEach(intent1(ViewIntents::applyPromoCode)) {
            action { _, _, inputValue ->
                val oldPromoCode = form.value.field(FormField.Id("promo_code"))?.value as? Input.InputValue
                // Reapplying the same code does nothing: no error is cleared and no new validity
                // check runs.
                if (oldPromoCode != inputValue) {
                    depositModel.depositFormGenerator.clearFieldError(FormField.Id("promo_code"))
                    onFieldChange(FormField.Id("promo_code"), inputValue)
                    depositModel.checkPromoCodeIsValid.start()
                }
            }
        }
        // Only an Invalid result reacts here, with an error snackbar; other outcomes add nothing
        // at this point.
        onEach(depositModel.checkPromoCodeIsValid.jobFlow.successResults()) {
            action { _, _, promoCode ->
                if (promoCode is ReplenishmentInfo.PromoCode.Invalid) {
                    sendViewEvent(
                        Snackbar(resRef(R.string.promocode_promocodeNotValid), isError = true)
                    )
                }
            }
        }
        // The promo UI model is rebuilt whenever the fetched promo code or the promo_code Input
        // changes; toUiModel is called on a nullable code with a nullable field.
        onEach(
            combine(
                depositModel.replenishmentInfo.map { it?.promoCode },
                depositModel.depositFormGenerator.field<Input>("promo_code"),
            ) { promoCode, promoCodeField -> promoCode.toUiModel(promoCodeField) }
        ) {
            transitionTo { state, promoCodeField -> state.copy(promoCodeField = promoCodeField) }
        }
        onEach(depositModel.replenishmentBanners) {
            transitionTo { state, banners -> state.copy(banners = banners) }
        }
        onEach(intent0(ViewIntents::openProfile)) {
            action { _, _, _ -> emitResult(ReplenishmentResult.OpenProfile) }
        }
        onEach(intent0(ViewIntents::verifyProfile)) {
            action { _, _, _ -> emitResult(ReplenishmentResult.VerifyProfile) }
        }
        onEach(depositModel.cardMethods) {
            transitionTo { state, cardMethods -> state.copy(savedCardMethods = cardMethods) }
        }
        onEach(depositModel.selectedCardMethod) {
            transitionTo { state, selectedCardMethod -> state.copy(selectedCardMethod = selectedCardMethod) }
        }
        onEach(intent0(ViewIntents::changeCardMethod)) {
            // The picker opens only with a selected method and at least two saved methods; with
            // none or one there is nothing to switch to.
            action { state, _, _ ->
                val selectedMethod = state.selectedCardMethod
                val methodItems = state.savedCardMethods
                if (methodItems != null && methodItems.size > 1 && selectedMethod != null) {
                    sendViewEvent(
                        depositSavedCardMethodSelector(selectedMethod, methodItems)
                    )
                }
            }
        }
        onEach(intent1(ViewIntents::selectCardMethod)) {
            // The choice is handed to the selectSavedCardMethod job; selectedCardMethod in state
            // changes only when the model's flow emits it.
            action { _, _, method ->
                depositModel.selectSavedCardMethod.start(method)
            }
        }
        // Camera access is checked on each tap: granted opens card scan, denied asks again,
        // permanently denied offers the app settings.
        onEach(intent0(ViewIntents::scanCard)) {
            action { _, _, _ ->
                when (permissionAdapter.check(Permission.Camera)) {
                    Permission.State.Granted -> emitResult(ReplenishmentResult.NavigateToCardScan)
                    Permission.State.Denied -> permissionAdapter.requestPermissions(listOf(Permission.Camera))
                    Permission.State.DeniedPermanently -> sendViewEvent(cameraPermissionRationaleDialog {
                        viewModelScope.launch { appLauncher.openSettings() }
                    })
                }
            }
        }
        // mapNotNull drops permission results that hold no Camera entry, so only camera answers
        // reach this block.
        onEach(permissionAdapter.requestPermissionsResult.mapNotNull { results ->
            results.firstOrNull { it.permission == Permission.Camera }
        }) {
            action { _, _, result ->
                when (result.state) {
                    Permission.State.Granted -> emitResult(ReplenishmentResult.NavigateToCardScan)
                    Permission.State.DeniedPermanently -> sendViewEvent(cameraPermissionRationaleDialog {
                        viewModelScope.launch { appLauncher.openSettings() }
                    })
                    // A plain refusal right after the request does nothing, so the user is asked
                    // again only on the next scan tap.
                    Permission.State.Denied -> Unit
                }
            }
        }
        // The transfer result sheet is shown before Finish is emitted.
        onEach(depositModel.prepareTransferResultMessage.jobFlow.successResults()) {
            action { _, _, result ->
                bottomSheetMediator.showTransferResult(result)
                emitResult(ReplenishmentResult.Finish)
            }
        }
        onEach(intent0(ViewIntents::contactSupport)) {
            action { _, _, _ ->
                mediator.accept(UiMessage.Action.Support)
            }
        }
        // The screen's Continue submits the form itself right after this intent.
        onEach(intent0(ViewIntents::next)) {
            action { _, _, _ ->
                appsFlyerEngine.sendEvent(
                    event = AnalyticsEvent(DEPOSIT_REQUESTED_EVENT_NAME),
                )
            }
        }
        // Form actions configuration
        configureFormActions<SubmitDepositResult>(
            { state, formState ->
                state.copy(formState = formState.mapBadPayMethodErrorMessage())
            },
            { state -> state.formState },
            onFormSubmitted = { result ->
                when (result) {
                    is SubmitDepositResult.Crypto -> emitResult(ReplenishmentResult.Crypto)
                    is SubmitDepositResult.Form -> emitResult(ReplenishmentResult.WebView)
                    is SubmitDepositResult.Message -> depositModel.prepareTransferResultMessage.start(
                        Unit
                    )

                    is SubmitDepositResult.Redirect -> emitResult(ReplenishmentResult.WebView)
                    is SubmitDepositResult.AccountDetails -> sendViewEvent(
                        bankDetailsBottomSheet(result.entries)
                    )
                }
            },
        )
    }

    /**
     * The base update runs first, then depositModel.formFieldChanged with the id, so every write
     * made in this class (scan, destination, promo code) reaches the model.
     */
    override fun onFieldChange(id: FormField.Id, value: FormField.Value) {
        super.onFieldChange(id, value)
        depositModel.formFieldChanged(id)
    }

    /**
     * Detaching also starts deleteCard, so a scanned card not yet applied is dropped with the
     * view.
     */
    override fun postDetach() {
        super.postDetach()
        depositModel.deleteCard.start()
    }

    /**
     * Parses the commission text into a Commission; null text, text without an amount and currency
     * code, or an unparsable amount all give null.
     */
    private fun extractCommission(commission: String?): Commission? {
        if (commission == null) return null

        // Matches a number with an optional decimal part, one whitespace, and a code of three or
        // more capital letters, allowing U+202A before and U+202C after; group 2 is the decimal
        // part, so the currency is group 3.
        val pattern = """\b\u202A*(\d+(\.\d+)?)\s([A-Z]{3,})\u202C*\b""".toRegex()
        val matchResult = pattern.find(commission)

        return matchResult?.let {
            val currency = it.groupValues[3]
            val amount = it.groupValues[1].toDoubleOrNull()

            amount?.let { amt ->
                val zeroCommission = "0 $currency"
                if (amt > 0) Commission.CoveredByCompany(commission, zeroCommission)
                else Commission.Zero(zeroCommission)
            }
        }
    }
}
