package com.garmetor.common.feature.finances.ui.withdrawal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethodAvailability
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethodAvailability.Unavailable
import com.garmetor.common.feature.finances.ui.component.form.CardMethodSelectorField
import com.garmetor.common.feature.finances.ui.withdrawal.component.AccountWithdrawalOperationInfo
import com.garmetor.common.feature.finances.ui.withdrawal.component.WithdrawalAccounts
import com.garmetor.common.feature.finances.ui.withdrawal.component.WithdrawalAmount
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.CustomFormState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.handle
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen

// Form fields that this screen draws itself (accounts, amounts); the form draws the others.
private val CUSTOM_FIELD_IDS = setOf("amount", "account", "purse", "currency", "transfer")

/**
 * The withdrawal screen: accounts, banners and the saved card method above the form, amounts,
 * totals and the continue button below it. Its results reach the flow through the engine.
 */
@Composable
fun AccountWithdrawalScreen(
    model: AccountWithdrawalViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, AccountWithdrawalViewModel::class, false) as AccountWithdrawalViewModel
        }
    },
): AccountWithdrawalResult? {
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        BottomBarStateRestoreEffect(false)
        Column(modifier = Modifier.fillMaxSize().navigationBarPaddings().imePadding()) {
            TopAppBar(
                title = stringResource(R.string.fundsWithdrawal),
                navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
                actions = {
                    TopAppBar.IconAction(
                        icon = com.garmetor.uikit.R.drawable.ic_headset_24,
                        contentDescription = "support icon",
                        onClick = intents.contactSupport,
                        modifier = Modifier.padding(end = 6.dp),
                    )
                },
            )
            LceContent(
                state = state.formState,
                loading = { ContentStateLoading(state) },
                error = { error -> ContentStateError(state, error.error, intents) },
                ready = {
                    when (val availability = state.methodAvailability) {
                        // The form needs an account to debit; without one the no-accounts state shows.
                        is WithdrawalMethodAvailability.Available ->
                            if (!state.source?.customValues.isNullOrEmpty()) ContentStateReady(model, state, intents)
                            else ContentStateEmptyAccounts(state, intents)
                        is Unavailable -> ContentStateUnavailable(state, availability, intents)
                        null -> Unit
                    }
                },
            )
        }
    }

    LaunchedEffect(model) {
        model.screenEvents.collectLatest { event -> flowEngine.handle(event) }
    }
    return null
}

@Composable
private fun ContentStateReady(model: AccountWithdrawalViewModel, state: ViewState, intents: ViewIntents) {
    CustomFormState(
        state = state.formState,
        delegate = model,
        values = PaddingValues(16.dp, 16.dp, 16.dp, 0.dp),
        header = {
            Column {
                WithdrawalAccounts(
                    withdrawal = state.destination,
                    selector = state.source,
                    onSourceClick = intents.changeSource,
                    onDestinationClick = intents.changeDestination,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
                // The banners come between dividers with 8 dp around them and 12 dp only between
                // them; a saved card method has its own divider above it.
                val banners = state.banners
                if (!banners.isNullOrEmpty()) {
                    VSpacer(8.dp)
                    RoundedHorizontalDivider()
                    VSpacer(8.dp)
                    banners.forEachIndexed { i, banner ->
                        Banner(
                            title = banner.title,
                            description = banner.content,
                            style = BannerStyle.Accent,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            iconRes = com.garmetor.uikit.R.drawable.ic_information_bulk_24,
                        )
                        if (i < banners.lastIndex) VSpacer(12.dp)
                    }
                }
                VSpacer(8.dp)
                // A saved card method can be changed only when there is more than one to pick.
                val selected = state.selectedCardMethod
                if (selected != null && (state.savedCardMethods?.size ?: 0) > 1) {
                    RoundedHorizontalDivider()
                    VSpacer(8.dp)
                    CardMethodSelectorField(
                        title = stringResource(R.string.payment_method),
                        method = selected,
                        onClick = intents.changeCardMethod,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                    VSpacer(8.dp)
                }
            }
        },
        footer = {
            Column {
                if (state.hasAccountRequisites) {
                    VSpacer(24.dp)
                    Banner(
                        title = stringResource(R.string.accountRequisites_title),
                        description = stringResource(R.string.accountRequisites_description),
                        style = BannerStyle.Accent,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        iconRes = com.garmetor.uikit.R.drawable.ic_doc_bulk_24,
                        onClick = intents.showAccountRequisites,
                    )
                }
                state.amount?.let { amount ->
                    RoundedHorizontalDivider()
                    WithdrawalAmount(
                        amount = amount.withdrawFromAccountAmountField,
                        trailingText = amount.withdrawFromAccountCurrency,
                        minSum = state.minAmount,
                        receiveAmount = amount.amountToReceiveAmountField,
                        selector = amount.amountToReceiveCurrencyField,
                        onAmountChanged = {
                            model.onFieldChange(amount.withdrawFromAccountAmountField.id, Input.InputValue(it))
                        },
                        onReceiveAmountChanged = {
                            model.onFieldChange(amount.amountToReceiveAmountField.id, Input.InputValue(it))
                        },
                        onSelectAmountToReceiveCurrency = { id ->
                            amount.amountToReceiveCurrencyField?.let { model.onFieldChange(it.id, id) }
                        },
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                }
                AccountWithdrawalOperationInfo(
                    showAgentInformation = state.hasAgentInfo,
                    commission = state.commission,
                    totalAmount = state.totalAmount,
                    commissionEnabled = state.paymentIsLoading,
                    onAgentInformationClick = intents.showAgentInformation,
                    modifier = Modifier.padding(top = 24.dp),
                )
                PrimaryButton(
                    onClick = intents.next,
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    enabled = !state.paymentIsLoading,
                    content = AccountWithdrawalScreenLambdas.continueButtonContent,
                )
            }
        },
        useCustomFieldDelegate = { _, field -> field.id.value in CUSTOM_FIELD_IDS },
        customFieldContent = AccountWithdrawalScreenLambdas.fieldContent,
    )
}

// The accounts above a divider, as every state other than the form shows them.
@Composable
private fun ColumnScope.AccountsHeader(state: ViewState, selector: Selector?, onSourceClick: () -> Unit) {
    WithdrawalAccounts(
        withdrawal = state.destination,
        selector = selector,
        onSourceClick = onSourceClick,
        onDestinationClick = {},
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
    VSpacer(8.dp)
    RoundedHorizontalDivider()
}

@Composable
private fun ContentStateLoading(state: ViewState) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Neither side can be changed while the form loads.
        AccountsHeader(state, state.source) {}
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) { CircularLoader() }
    }
}

@Composable
private fun ContentStateEmptyAccounts(state: ViewState, intents: ViewIntents) {
    Column(modifier = Modifier.fillMaxSize()) {
        AccountsHeader(state, state.source, intents.changeSource)
        Message(
            stringResource(R.string.payment_emptyState_noAccounts_title),
            stringResource(R.string.payment_emptyState_noAccounts_subtitle),
        )
    }
}

@Composable
private fun ContentStateError(state: ViewState, error: UiError, intents: ViewIntents) {
    Column(modifier = Modifier.fillMaxSize()) {
        AccountsHeader(state, state.source, intents.changeSource)
        Message(error.message.title.resolveRef(), error.message.description?.resolveRef()) {
            error.message.primaryAction?.let { action ->
                VSpacer(32.dp)
                PrimaryButton(onClick = error.message.rememberPrimaryAction(), modifier = Modifier.fillMaxWidth()) {
                    Text(action.name.resolveRef())
                }
            }
        }
    }
}

// Why the withdrawal can't go on: each restriction has its own title (where there is one),
// subtitle and the one action that resolves it (where there is one).
@Composable
private fun ContentStateUnavailable(state: ViewState, unavailable: Unavailable, intents: ViewIntents) {
    val title = when (unavailable) {
        is Unavailable.Card, is Unavailable.NeedAddWallet, is Unavailable.NeedReplenishMethod -> null
        is Unavailable.EuQuestionnaireNotFilled -> R.string.payment_emptyState_needFillQuestionnaire_title
        is Unavailable.NotVerified -> R.string.needVerification
        is Unavailable.UnknownStatus -> R.string.payment_emptyState_paymentUnavailable_title
    }
    val subtitle = when (unavailable) {
        is Unavailable.Card.ApplicationInProgress -> stringResource(R.string.payment_emptyState_cardVerificationInProcess_subtitle)
        is Unavailable.Card.NotVerified, is Unavailable.Card.Rejected -> stringResource(R.string.payment_emptyState_needCardVerification_subtitle)
        is Unavailable.EuQuestionnaireNotFilled -> stringResource(R.string.payment_emptyState_needFillQuestionnaire_subtitle)
        is Unavailable.NeedAddWallet -> stringResource(R.string.payment_emptyState_needAddWallet_subtitle)
        is Unavailable.NeedReplenishMethod -> stringResource(
            R.string.payment_emptyState_needTopUp_subtitle,
            stringResource(if (unavailable.isEu) R.string.company_name_eu else R.string.company_name),
        )
        is Unavailable.NotVerified -> stringResource(R.string.payment_emptyState_needVerification_subtitle)
        is Unavailable.UnknownStatus -> stringResource(R.string.payment_emptyState_paymentUnavailable_subtitle)
    }
    val action = when (unavailable) {
        is Unavailable.Card.ApplicationInProgress, is Unavailable.UnknownStatus -> null
        is Unavailable.Card.NotVerified, is Unavailable.Card.Rejected ->
            R.string.payment_emptyState_needCardVerification_actionTitle to { intents.verifyCard() }
        is Unavailable.EuQuestionnaireNotFilled ->
            R.string.payment_emptyState_needFillQuestionnaire_actionTitle to { intents.openProfile() }
        is Unavailable.NeedAddWallet ->
            R.string.payment_emptyState_needAddWallet_actionTitle to { intents.addWallet(unavailable.method) }
        is Unavailable.NeedReplenishMethod ->
            R.string.payment_emptyState_needTopUp_actionTitle to { intents.replenishMethod(unavailable.method) }
        is Unavailable.NotVerified -> R.string.verifyProfile to { intents.verifyProfile() }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // No account is shown while a restriction holds.
        AccountsHeader(state, null, intents.changeSource)
        Message(title?.let { stringResource(it) }, subtitle) {
            action?.let { (actionTitle, onClick) ->
                VSpacer(32.dp)
                PrimaryButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(actionTitle)) }
            }
        }
    }
}

@Composable
private fun ColumnScope.Message(title: String?, subtitle: String?, action: @Composable () -> Unit = {}) {
    Column(
        modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        title?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The gap comes before the subtitle with or without a title.
        subtitle?.let {
            VSpacer(12.dp)
            Text(
                text = it,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body2,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        action()
    }
}
