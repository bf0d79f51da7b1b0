package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.domain.withdrawal.entity.SubmitWithdrawalResult
import com.garmetor.common.feature.finances.ui.extension.mapBadPayMethodErrorMessage
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import ru.evlarex.remo.JobState
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

// Emits the form field with the given id, or null while it is absent or of another type.
private inline fun <reified Field: FormField> FormGenerator<*, *>.field(id: String): Flow<Field?> =
    form.mapDistinctChanges { it.field(FormField.Id(id)) as? Field }

@ViewModel(scope = FinancesScope::class)
@Stable
class AccountWithdrawalViewModel @Inject constructor(
    withdrawalModel: WithdrawalModel,
    private val depositModel: DepositModel,
    private val walletsModel: WalletsModel,
    private val mediator: UiActionsMediator,
    private val bottomSheetMediator: BottomSheetMediator,
    private val appLauncher: AppLauncher
) : FormViewModel<ViewState, ViewIntents, AccountWithdrawalResult>(
    withdrawalModel.withdrawalFormGenerator
) {
    /**
     * The constructor parameter is also handed to the base class for its form generator, so it is
     * kept here as a property for the machine.
     */
    private val withdrawalModel: WithdrawalModel = withdrawalModel

    override val intents: ViewIntents = ViewIntents()

    /**
     * The base form records the value first. The model is then told which field id changed.
     */
    override fun onFieldChange(id: FormField.Id, value: FormField.Value) {
        super.onFieldChange(id, value)
        withdrawalModel.formFieldChanged(id)
    }

    override fun buildMachine(): Machine<ViewState> {
        return machine<ViewState> {
            // Loads withdrawal data, methods and wallets as soon as the screen starts
            initial = ViewState() to {
                withdrawalModel.fetchWithdrawalData.start()
                // Methods and wallets may come from cache. Withdrawal data is started without a
                // cache strategy.
                depositModel.fetchMethods.start(CacheStrategy.TryUseCache)
                withdrawalModel.fetchMethods.start(CacheStrategy.TryUseCache)
                walletsModel.fetchWallets.start(CacheStrategy.TryUseCache)
            }

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }

            onEach(withdrawalModel.destinationMethod) {
                transitionTo { state, destinationMethod ->
                    state.copy(destination = destinationMethod)
                }
            }
            onEach(withdrawalModel.methodAvailability) {
                transitionTo { state, availability ->
                    state.copy(methodAvailability = availability)
                }
            }
            onEach(withdrawalModel.fetchWithdrawalInfo.jobFlow.state) {
                transitionTo { state, jobState ->
                    state.copy(paymentIsLoading = jobState == JobState.Running)
                }
            }
            // A null "account" selector keeps the previous source.
            onEach(withdrawalModel.withdrawalFormGenerator.field<Selector>("account")) {
                transitionTo { state, account ->
                    if (account == null) state else state.copy(source = account)
                }
            }
            onEach(withdrawalModel.agent) {
                transitionTo { state, agent ->
                    state.copy(hasAgentInfo = agent != null)
                }
            }
            // flatMapLatest with take(1) reads the current agent once per tap. A newer tap cancels
            // a lookup still waiting for a value, and a null agent opens nothing.
            onEach(
                intent0(ViewIntents::showAgentInformation).flatMapLatest {
                    withdrawalModel.agent.take(1)
                }
            ) {
                action { _, _, agent ->
                    if (agent != null) {
                        sendViewEvent(agentInformationBottomSheet(agent))
                    }
                }
            }
            // Same one-shot read as the agent sheet. With no account details, the tap does
            // nothing.
            onEach(
                intent0(ViewIntents::showAccountRequisites).flatMapLatest {
                    withdrawalModel.accountDetails.take(1)
                }
            ) {
                action { _, _, details ->
                    if (details.isNotEmpty()) {
                        sendViewEvent(accountDetailsBottomSheet(details))
                    }
                }
            }
            onEach(withdrawalModel.accountDetails) {
                transitionTo { state, details ->
                    state.withBankDetailsFlag(details)
                }
            }
            // The amount field exists only while both the "amount" and "transfer" inputs are in the
            // form; the account's currency is shown beside the amount withdrawn.
            onEach(
                combine(
                    withdrawalModel.withdrawalFormGenerator.field<Input>("amount"),
                    withdrawalModel.withdrawalInfo.map { it?.accountCurrency },
                    withdrawalModel.withdrawalFormGenerator.field<Input>("transfer"),
                    withdrawalModel.withdrawalFormGenerator.field<Selector>("currency"),
                ) { amount, accountCurrency, transfer, currency ->
                    buildWithdrawalAmountField(amount, accountCurrency.orEmpty(), transfer, currency)
                }
            ) {
                transitionTo { state, amount -> state.withWithdrawalAmountField(amount) }
            }
            onEach(withdrawalModel.withdrawalInfo) {
                transitionTo { state, info ->
                    state.withWithdrawalInfo(info)
                }
            }
            // A null source selector means no sheet is sent.
            onEach(intent0(ViewIntents::changeSource)) {
                action { state, _, _ ->
                    state.source?.let { sendViewEvent(sourceSelector(it)) }
                }
            }
            onEach(intent0(ViewIntents::changeDestination)) {
                action { _, _, _ ->
                    emitResult(AccountWithdrawalResult.SelectDestination)
                }
            }
            // This goes through onFieldChange, so the model is notified just as for a typed
            // change. The new value reaches the state through the "account" field subscription.
            onEach(intent1(ViewIntents::selectSource)) {
                action { _, _, optionId ->
                    onFieldChange(FormField.Id("account"), optionId)
                }
            }
            onEach(withdrawalModel.withdrawalBanners) {
                transitionTo { state, banners ->
                    state.withTransferBanners(banners)
                }
            }
            onEach(intent0(ViewIntents::openProfile)) {
                action { _, _, _ -> emitResult(AccountWithdrawalResult.Profile) }
            }
            // The deposit model's source method is started before the result is emitted, so the
            // top-up flow is handed a deposit the model already knows.
            onEach(intent1(ViewIntents::replenishMethod)) {
                action { _, _, deposit ->
                    depositModel.selectSourceMethod.start(deposit)
                    emitResult(AccountWithdrawalResult.TopUp(deposit))
                }
            }
            // The tap is ignored unless the current destination has a wallet id.
            onEach(intent0(ViewIntents::verifyCard)) {
                action { state, _, _ ->
                    val walletId = state.destination?.walletId
                    if (walletId != null) {
                        emitResult(AccountWithdrawalResult.VerifyCard(Wallet.Id(walletId)))
                    }
                }
            }
            onEach(intent0(ViewIntents::verifyProfile)) {
                action { _, _, _ ->
                    emitResult(AccountWithdrawalResult.VerifyProfile)
                }
            }
            onEach(intent1(ViewIntents::addWallet)) {
                action { _, _, method -> emitResult(AccountWithdrawalResult.AddWallet(method)) }
            }
            onEach(withdrawalModel.cardMethods) {
                transitionTo { state, methods -> state.withCardMethods(methods) }
            }
            onEach(withdrawalModel.selectedCardMethod) {
                transitionTo { state, method -> state.withSelectedCardMethod(method) }
            }
            onEach(intent1(ViewIntents::copy)) {
                action { _, _, detail -> appLauncher.copyToClipboard(detail.value) }
            }
            onEach(intent0(ViewIntents::next)) {
                action { _, _, _ -> submitForm() }
            }
            // The selector only opens when there are at least two saved methods and one is
            // selected. With zero or one method, the tap is ignored.
            onEach(intent0(ViewIntents::changeCardMethod)) {
                action { state, _, _ ->
                    if (state.savedCardMethods != null && state.savedCardMethods.size > 1 &&
                        state.selectedCardMethod != null
                    ) {
                        sendViewEvent(
                            withdrawalSavedCardMethodSelector(state.selectedCardMethod, state.savedCardMethods)
                        )
                    }
                }
            }
            onEach(intent1(ViewIntents::selectCardMethod)) {
                action { _, _, method ->
                    withdrawalModel.selectSavedCardMethod.start(method)
                }
            }
            // Form state passes through mapBadPayMethodErrorMessage before it is stored.
            // clearOnSuccess = false keeps the entered values after a successful submit.
            configureFormActions<SubmitWithdrawalResult>(
                { state, formState -> state.copy(formState = formState.mapBadPayMethodErrorMessage()) },
                { state -> state.formState },
                onFormSubmitted = { result ->
                    when (result) {
                        is SubmitWithdrawalResult.NeedOtp -> {
                            emitResult(
                                AccountWithdrawalResult.NeedOtp(
                                    result.method,
                                    result.otpType,
                                    result.transferResultData
                                )
                            )
                        }

                        is SubmitWithdrawalResult.SuccessTransfer -> {
                            // The transfer result sheet is requested before Success is emitted.
                            bottomSheetMediator.showTransferResult(
                                result.transferResultData
                            )
                            emitResult(AccountWithdrawalResult.Success)
                        }
                    }
                },
                onFormSubmitError = { error ->
                    if (error is ApiError.WithdrawalBlock) {
                        sendViewEvent(
                            withdrawalBlockingError(
                                error.description,
                                R.string.finance_withdrawal_is_blocked_error,
                            )
                        )
                    } else if (error !is BlockingError) {
                        sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
                    }
                },
            )
            onEach(intent0(ViewIntents::contactSupport)) {
                action { _, _, _ ->
                    mediator.accept(UiMessage.Action.Support)
                }
            }
        }
    }
}
