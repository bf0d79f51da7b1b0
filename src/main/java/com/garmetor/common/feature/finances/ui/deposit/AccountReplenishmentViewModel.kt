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
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

private const val DEPOSIT_REQUESTED_EVENT_NAME = "af_deposit_request"

// Field of the given id, or null when it is absent or of another type.
private inline fun <reified Field : FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> {
    // A field with this id but of another type becomes null through as? and does not throw.
    return form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }
}

/**
 * Deposit screen state machine: mirrors DepositModel flows into ViewState, routes intents to
 * bottom sheets, results and form changes, and handles submit outcomes.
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

    /**
     * Goes through the overridden onFieldChange, so depositModel is told about each cleared field.
     */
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
        // Replenishment data is fetched as soon as the machine starts, without waiting for a
        // reload.
        initial = ViewState() to { depositModel.fetchReplenishmentData.start() }
        onEach(intent { reload }) {
            action { _, _, _ -> depositModel.fetchReplenishmentData.start() }
        }
        // take(1) ends this flow after the first form emission following the first reload, so
        // replenishment info is fetched once. Later reloads refetch only replenishment data.
        onEach(intent { reload }.flatMapLatest { depositModel.depositFormGenerator.form }.take(1)) {
            action { _, _, _ -> depositModel.fetchReplenishmentInfo.start() }
        }
        onEach(depositModel.scannedCard) {
            // Filling is launched in viewModelScope so a slow fill does not hold up the machine.
            action { _, _, recognizedCard ->
                viewModelScope.launch { depositModel.fillCardInfo(recognizedCard) }
            }
        }
        onEach(intent { setSource }) {
            action { _, _, _ ->
                clearCardData()
                navigateBack()
            }
        }
        onEach(depositModel.methodAvailability) {
            transitionTo { state, methodAvailability -> state.copy(methodAvailability = methodAvailability) }
        }
        onEach(depositModel.sourceMethod) {
            transitionTo { state, sourceMethod -> state.copy(sourceMethod = sourceMethod) }
        }
        onEach(depositModel.fetchReplenishmentInfo.jobFlow.state) {
            transitionTo { state, loadState -> state.copy(replenishmentInfoState = loadState) }
        }
        onEach(depositModel.depositFormGenerator.form.mapDistinctChanges { it.fields }) {
            transitionTo { state, fields -> state.copy(fields = fields) }
        }
        onEach(depositModel.agent) {
            transitionTo { state, agent -> state.copy(agent = agent) }
        }
        onEach(intent { agentDetailsOpen }.flatMapLatest { depositModel.agent }) {
            // A null agent opens nothing. The agent flow stays collected after the click.
            action { _, _, agent ->
                agent?.let { sendViewEvent(agentInformationBottomSheet(it)) }
            }
        }
        onEach(intent { accountDetailsOpen }.flatMapLatest { depositModel.accountDetails }) {
            action { _, _, accountDetails ->
                accountDetails?.let { sendViewEvent(accountDetailsBottomSheet(it)) }
            }
        }
        onEach(depositModel.accountDetails) {
            transitionTo { state, accountDetails -> state.copy(accountDetails = accountDetails) }
        }
        onEach(intent { copyOption }) {
            action { _, _, detail -> appLauncher.copyToClipboard(detail.value) }
        }
        onEach(intent { amountUnlock }) {
            action { _, _, _ ->
                sendViewEvent(amountUnlockBottomSheet())
            }
        }
        // preselectedAmounts is collected again each time form availability changes; repeated
        // equal lists are not re-applied.
        onEach(
            depositModel.depositFormGenerator.form
                .mapDistinctChanges { it is Form }
                .flatMapLatest { depositModel.preselectedAmounts }
                .distinctUntilChanged()
        ) {
            transitionTo { state, preselectedAmounts -> state.copy(preselectedAmounts = preselectedAmounts) }
        }
        onEach(
            combine(
                depositModel.depositFormGenerator.form.mapDistinctChanges { it is Form },
                depositModel.depositFormGenerator.form.mapDistinctChanges { it is Form },
                depositModel.preselectedAmounts,
                depositModel.replenishmentInfo.mapDistinctChanges { it?.amount },
            ) { _, isFormAvailable, preselectedAmounts, amount ->
                preselectedAmounts?.all { it.availableAmount != amount } == true &&
                        isFormAvailable
            }
        ) {
            transitionTo { state, amountUnlockNeeded -> state.copy(amountUnlockNeeded = amountUnlockNeeded) }
        }
        // Card fields currently present in the form
        onEach(
            combine(
                depositModel.depositFormGenerator.form.mapDistinctChanges { it.field(FormField.Id("number")) },
                depositModel.depositFormGenerator.form.mapDistinctChanges { it.field(FormField.Id("holder")) },
                depositModel.depositFormGenerator.form.mapDistinctChanges { it.field(FormField.Id("expire")) },
                depositModel.depositFormGenerator.form.mapDistinctChanges { it.field(FormField.Id("cvv")) },
            ) { cardFields -> cardFields.filterNotNull() }
        ) {
            transitionTo { state, cardFields -> state.copy(cardFields = cardFields) }
        }
        onEach(
            combine(
                depositModel.depositFormGenerator.form.mapDistinctChanges { it is Form },
                depositModel.depositFormGenerator.form.mapDistinctChanges { it is Form },
            ) { isFormAvailable, isFormLoaded ->
                isFormAvailable && isFormLoaded
            }
        ) {
            transitionTo { state, isFormReady -> state.copy(isFormReady = isFormReady) }
        }
        onEach(depositModel.replenishmentInfo) {
            transitionTo { state, info ->
                state.copy(
                    amount = info?.amount,
                    commission = extractCommission(info?.commission)
                )
            }
        }
        onEach(intent { commissionDetailsOpen }) {
            action { _, _, _ ->
                sendViewEvent(commissionCoveredByCompanyBottomSheet())
            }
        }
        onEach(intent { setSourceMethod }) {
            action { _, _, _ ->
                emitResult(ReplenishmentResult.SelectSource)
            }
        }
        onEach(
            intent { openSelector }.flatMapLatest {
                depositModel.depositFormGenerator.form.mapDistinctChanges {
                    it.field(FormField.Id("account")) as? Selector
                }
            }
        ) {
            // Only a Selector-typed account field opens the picker; anything else is ignored.
            action { _, _, selector ->
                if (selector != null) {
                    sendViewEvent(
                        destinationSelector(selector)
                    )
                }
            }
        }
        onEach(
            intent { optionSelected },
        ) {
            action { _, _, optionId ->
                onFieldChange(
                    FormField.Id("account"),
                    optionId
                )
            }
        }
        onEach(
            intent { promoCodeAsked }.flatMapLatest {
                depositModel.depositFormGenerator.form.mapDistinctChanges { it.field(FormField.Id("promo_code")) }
            }
        ) {
            action { _, _, field ->
                if (field is Input) {
                    sendViewEvent(promoCodeInputBottomSheet(field))
                }
            }
        }
        onEach(intent { promoCodeChanged }) {
            action { _, _, inputValue ->
                val newPromoCode = inputValue.value
                val oldPromoCode = (form.value
                    .field(FormField.Id("promo_code"))?.value as? Input.InputValue)
                    ?.value
                // Skips repeated values so unchanged input neither clears a shown error nor
                // restarts validation.
                if (oldPromoCode != newPromoCode) {
                    // The error is cleared first, then the new value is stored before the check
                    // starts, so the check reads the updated promo code.
                    depositModel.depositFormGenerator.clearFieldError(FormField.Id("promo_code"))
                    onFieldChange(FormField.Id("promo_code"), Input.InputValue(newPromoCode))
                    depositModel.checkPromoCodeIsValid.start()
                }
            }
        }
        onEach(depositModel.checkPromoCodeIsValid.jobFlow.successResults()) {
            action { _, _, promoCode ->
                if (promoCode is ReplenishmentInfo.PromoCode.Invalid) {
                    sendViewEvent(
                        Snackbar(resRef(R.string.promocode_promocodeNotValid), isError = true)
                    )
                }
            }
        }
        onEach(
            combine(
                depositModel.replenishmentInfo.map { it?.promoCode },
                depositModel.depositFormGenerator.form.mapDistinctChanges { it.field(FormField.Id("promo_code")) }
            ) { promoCode, promoCodeField -> if (promoCodeField != null) promoCode else null }
        ) {
            transitionTo { state, promoCode -> state.copy(promoCode = promoCode) }
        }
        onEach(depositModel.replenishmentBanners) {
            transitionTo { state, banners -> state.copy(banners = banners) }
        }
        onEach(intent { onProfileOverviewClick }) {
            action { _, _, _ -> emitResult(ReplenishmentResult.OpenProfile) }
        }
        onEach(intent { verifyUserClick }) {
            action { _, _, _ -> emitResult(ReplenishmentResult.VerifyProfile) }
        }
        onEach(depositModel.cardMethods) {
            transitionTo { state, cardMethods -> state.copy(savedCardMethods = cardMethods) }
        }
        onEach(depositModel.selectedCardMethod) {
            transitionTo { state, selectedCardMethod -> state.copy(selectedCardMethod = selectedCardMethod) }
        }
        onEach(intent { changeSavedCardMethod }) {
            action { state, _, _ ->
                val selectedMethod = state.selectedCardMethod
                val methodItems = state.savedCardMethods
                // A selector is shown only when there is a choice: more than one saved method and
                // one already selected.
                if (methodItems != null && methodItems.size > 1 && selectedMethod != null) {
                    sendViewEvent(
                        depositSavedCardMethodSelector(selectedMethod, methodItems)
                    )
                }
            }
        }
        onEach(intent { selectSavedCardMethod }) {
            action { _, _, method ->
                depositModel.selectSavedCardMethod.start(method)
            }
        }
        onEach(depositModel.prepareTransferResultMessage.jobFlow.successResults()) {
            action { _, _, result ->
                bottomSheetMediator.showTransferResult(result)
                emitResult(ReplenishmentResult.Finish)
            }
        }
        onEach(intent { showSupport }) {
            action { _, _, _ ->
                mediator.accept(UiMessage.Action.Support)
            }
        }
        onEach(intent { requestDeposit }) {
            action { _, _, _ ->
                appsFlyerEngine.sendEvent(
                    event = AnalyticsEvent("af_deposit_request"),
                )
            }
        }
        // Form actions configuration
        configureFormActions(
            withFormState = { state, formState ->
                state.copy(formState = formState.mapBadPayMethodErrorMessage())
            },
            getFormState = { state -> state.formState },
            onSubmitResult = { result ->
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
            onSubmitError = { error ->
                if (error !is BlockingError) {
                    // BlockingError never gets a snackbar here.
                    sendViewEvent(
                        Snackbar(error.snackBarDescription(), isError = true)
                    )
                }
            },
            resetFormOnSuccess = false,
        )
    }

    override fun onFieldChange(id: FormField.Id, value: FormField.Value) {
        // The form is updated first so depositModel sees the new value when notified.
        super.onFieldChange(id, value)
        depositModel.formFieldChanged(id)
    }

    override fun postDetach() {
        super.postDetach()
        // Runs on every detach, so card data left by this screen is always dropped.
        depositModel.deleteCard.start()
    }

    /**
     * Returns null when commission is null, does not match, or its amount does not parse.
     */
    private fun extractCommission(commission: String?): Commission? {
        if (commission == null) return null

        // Accepts a number with optional decimals, whitespace, then three or more capital letters,
        // optionally wrapped in Unicode LEFT-TO-RIGHT EMBEDDING (U+202A) and POP DIRECTIONAL
        // FORMATTING (U+202C) marks. Groups: 1 is the amount, 3 the currency.
        val pattern = """\b\u202A*(\d+(\.\d+)?)\s([A-Z]{3,})\u202C*\b""".toRegex()
        val matchResult = pattern.find(commission)

        return matchResult?.let {
            val currency = it.groupValues[3]
            val amount = it.groupValues[1].toDoubleOrNull()

            // "1.5 USD" gives CoveredByCompany("1.5 USD", "0 USD"); "0 USD" or "0.00 USD" gives
            // Zero("0 USD"). Text with no match gives null.
            amount?.let { amt ->
                val zeroCommission = "0 $currency"
                // Any positive amount is shown as covered by the company, with the zero text
                // alongside the original.
                if (amt > 0) Commission.CoveredByCompany(commission, zeroCommission)
                else Commission.Zero(zeroCommission)
            }
        }
    }
}
