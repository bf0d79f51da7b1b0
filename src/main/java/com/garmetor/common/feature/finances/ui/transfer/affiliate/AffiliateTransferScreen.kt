/*
 * Compose screen for an affiliate transfer, driven by AffiliateTransferViewModel through
 * MviScreen, which supplies the current ViewState and the intent callbacks. The top area always
 * shows the app bar and the source and destination pickers. Below them, the body depends on the
 * form load state and on whether both selectors hold a chosen option. When both do, a form is
 * drawn whose footer holds the amount input, commission and total, and the submit button. One-off
 * screen events from the view model are collected in a LaunchedEffect and passed to the flow
 * engine for back navigation or results.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.ui.transfer.affiliate.component.AffiliateTransferAccounts
import com.garmetor.common.feature.finances.ui.transfer.affiliate.component.AffiliateTransferOperationInfo
import com.garmetor.common.feature.finances.ui.transfer.affiliate.component.NoReferralsState
import com.garmetor.common.feature.finances.ui.transfer.component.TransferAmount
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.CustomFormState
import com.garmetor.common.feature.form.ui.FormDelegate
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.R as UiR
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Label for a continue button, in accent-contrast colour.
 */
private val continueButtonContent: @Composable ButtonScope.() -> Unit = {
    Text(
        text = stringResource(R.string.continue_action),
        style = AppTheme.typography.subhead1,
        color = AppTheme.colors.contentOnAccent,
    )
}

/**
 * Matches the account, referral and amount field ids, but every branch draws nothing, as does any
 * other id.
 */
private val fieldContent: @Composable (field: FormField, scaffoldPaddingValues: PaddingValues) -> Unit =
    { field, _ ->
        when (field.id.value) {
            "account" -> {
            }

            "referral" -> {
            }

            "amount" -> {
            }
        }
    }

/**
 * When no model is passed, the default is looked up in the view model store under the current
 * flow's key.
 */
@Composable
public fun AffiliateTransferScreen(
    model: AffiliateTransferViewModel = run {
        // View model is taken from the store of the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so the lookup runs again when the store changes, but not when
        // only the flow key changes.
        remember(store) {
            store.get(flowKey, AffiliateTransferViewModel::class, false) as AffiliateTransferViewModel
        }
    }
) {
    // Read during composition because a CompositionLocal cannot be read inside the LaunchedEffect
    // coroutine below.
    val flowEngine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        BottomBarStateRestoreEffect(false)

        Column(
            modifier = Modifier.fillMaxSize().navigationBarPaddings().imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The headset action sends the contactSupport intent, which the view model forwards as
            // a support UI message.
            TopAppBar(
                title = stringResource(R.string.partnerTransfer),
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
                actions = {
                    TopAppBar.IconAction(
                        icon = UiR.drawable.ic_headset_24,
                        contentDescription = "support icon",
                        onClick = intents.contactSupport,
                        modifier = Modifier.padding(end = 6.dp)
                    )
                }
            )

            VSpacer(16.dp)

            // Tapping either account sends an intent; the view model answers by opening a
            // bottom-sheet selector.
            AffiliateTransferAccounts(
                source = state.source,
                destination = state.destination,
                onSourceClick = intents.changeSource,
                onDestinationClick = intents.changeDestination,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )

            VSpacer(8.dp)

            // The branches below are drawn through LceContent using the form's load state.
            LceContent(state.formState) {
                val from = state.source
                val to = state.destination

                // The form is shown only when both selectors have a Selector.Option.Id value. For
                // example, with the source chosen but destination null, the next check sees an
                // empty referral list and NoReferralsState is drawn.
                if (from != null && from.valueIsNotEmpty() && to != null && to.valueIsNotEmpty()) {
                    ContentStateReady(state, model)
                } else if (state.destination?.referrals.orEmpty().isNotEmpty()) {
                    ContentEmptyState()
                } else {
                    NoReferralsState()
                }
            }
        }
    }

    // Keyed on model, so collection restarts if the view model instance changes. A newer event
    // cancels the handling of the previous one if it is still running.
    LaunchedEffect(model) {
        // A NavigateBack event pops the flow; a ScreenResult is handed to the flow engine as the
        // screen's result.
        model.screenEvents
            .collectLatest { result ->
                when (result) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> {
                        flowEngine.accept(result)
                    }
                }
            }
    }
}

@Composable
private fun ContentEmptyState(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RoundedHorizontalDivider()

        // weight(1f) makes the box take all height left below the divider, so the message is
        // centred in that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.partnerTransfer_selectReferralForTransfer),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AppTheme.colors.contentTertiary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2
            )
        }
    }
}

@Composable
private fun ContentStateReady(
    state: ViewState,
    delegate: FormDelegate,
    modifier: Modifier = Modifier
) {
    // Fields the delegate below flags as custom get an empty customFieldContent, so the form body
    // does not draw them; the accounts are drawn above the form and the amount in this footer.
    CustomFormState(
        state = state.formState,
        delegate = delegate,
        modifier = modifier,
        values = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        footer = { _ ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Amount is null when the form has no Input amount field, so the amount block is
                // skipped in that case.
                if (state.amount != null) {
                    RoundedHorizontalDivider()

                    // The change lambda is remembered on both delegate and state, because it reads
                    // the field id from the current state's amount.
                    TransferAmount(
                        input = state.amount.amountField,
                        suffix = state.amount.currency,
                        onAmountChanged = remember(delegate, state) {
                            { value: String ->
                                delegate.onFieldChange(state.amount.amountField.id, Input.InputValue(value))
                            }
                        },
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }

                Box(contentAlignment = Alignment.TopStart) {
                    // The operation info is padded down 24dp so it sits below this divider inside
                    // the same Box.
                    RoundedHorizontalDivider(Modifier, 16.dp, 8.dp)
                    AffiliateTransferOperationInfo(
                        state.commission,
                        state.totalAmount,
                        state.transferInfoIsLoading,
                        modifier = Modifier.padding(top = 24.dp)
                    )
                }

                VSpacer(16.dp)

                // Submitting is disabled while transfer info (commission and total) is loading;
                // the remembered method reference gives a stable callback.
                PrimaryButton(
                    onClick = remember(delegate) { delegate::submitForm },
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    enabled = !state.transferInfoIsLoading
                ) {
                    Text(text = stringResource(R.string.partnerTransfer))
                }

                VSpacer(8.dp)

                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(UiR.drawable.ic_lock_16),
                        contentDescription = null,
                        tint = AppTheme.colors.contentAccent
                    )
                    HSpacer(8.dp)
                    Text(
                        text = stringResource(R.string.finance_httpAndSslSecure),
                        color = AppTheme.colors.contentTertiary,
                        style = AppTheme.typography.caption1
                    )
                }

                VSpacer(16.dp)
            }
        },
        // Amount, account and referral fields are drawn by this screen, not by the form
        useCustomFieldDelegate = remember {
            { form: Form, field: FormField ->
                when (field.id) {
                    // Amount is custom only when the form's amount field is an Input.
                    FormField.Id("amount") -> isCustomAmountField(form)
                    // Account and referral use the same check, so both are custom only when the
                    // form holds both as Selector fields.
                    FormField.Id("account") -> isCustomAccountField(form)
                    FormField.Id("referral") -> isCustomAccountField(form)
                    else -> false
                }
            }
        },
        customFieldContent = { _, _ -> }
    )
}

/**
 * A missing field or one of another type is not an Input, so the result is false.
 */
private fun isCustomAmountField(form: Form): Boolean {
    return form.field(FormField.Id("amount")) is Input
}

private fun isCustomAccountField(form: Form): Boolean {
    val accountField = form.field(FormField.Id("account"))
    val referralField = form.field(FormField.Id("referral"))
    return accountField is Selector && referralField is Selector
}

/**
 * A selector counts as filled only when its value is an Id option; any other kind of value counts
 * as empty.
 */
private fun Selector.valueIsNotEmpty(): Boolean {
    return value is Selector.Option.Id
}
