/*
 * Builds the Compose screen for a transfer between two accounts, driven by an MVI view model taken
 * from the view model store under the current flow key. The screen shows a top bar and the account
 * pickers, then either a prompt to choose accounts or the transfer form with amount, commission,
 * total and a submit button. The form is drawn by CustomFormState with the view model as its
 * FormDelegate. isCustomField marks the account and amount fields as custom, and
 * customFieldContent draws nothing for them, while this screen draws the accounts above the form
 * and the amount in its footer. Screen events from the model go to the flow engine: results are
 * accepted and NavigateBack pops the flow.
 */
package com.garmetor.common.feature.finances.ui.transfer.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.ui.transfer.component.TransferAmount
import com.garmetor.common.feature.finances.ui.transfer.internal.component.InternalTransferAccounts
import com.garmetor.common.feature.finances.ui.transfer.internal.component.InternalTransferOperationInfo
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.CustomFormState
import com.garmetor.common.feature.form.ui.FormDelegate
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UiR
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun InternalTransferScreen(
    model: InternalTransferViewModel = run {
        // The default model is looked up once per store instance, because remember is keyed only
        // on store; the cast assumes the store returns an InternalTransferViewModel for this flow
        // key.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, InternalTransferViewModel::class, false) as InternalTransferViewModel
        }
    }
) {
    // The engine is read during composition because a CompositionLocal cannot be read from inside
    // the LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        OnBackPressedHandler(
            onBack = intents.navigateBack
        )
        BottomBarStateRestoreEffect(false)

        // imePadding shrinks the column when the keyboard opens, so the amount field and submit
        // button stay above it.
        Column(modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .imePadding()) {

            TopAppBar(
                title = stringResource(id = R.string.internalTransfer),
                actions = {
                    TopAppBar.IconAction(
                        icon = UiR.drawable.ic_headset_24,
                        contentDescription = "support icon",
                        onClick = intents.contactSupport,
                        modifier = Modifier.padding(end = 6.dp)
                    )
                },
                navigationIcon = {
                    TopAppBar.BackAction(onClick = intents.navigateBack)
                },
            )

            VSpacer(height = 16.dp)

            // The account pickers sit outside LceContent, so they are shown whatever the current
            // formState is.
            InternalTransferAccounts(
                sourceSelector = state.source,
                destinationSelector = state.destination,
                onSourceClick = intents.changeSource,
                onDestinationClick = intents.changeDestination,
                state = state.accountsValidation,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            VSpacer(height = 8.dp)

            LceContent(
                state = state.formState,
            ) {
                // The prompt appears unless both selectors exist and both hold an Option.Id; for
                // example, a chosen source with a null destination still shows the prompt.
                if (state.source == null || !state.source.valueIsNotEmpty() || state.destination == null || !state.destination.valueIsNotEmpty()) {
                    ContentEmptyState()
                } else {
                    ContentStateReady(
                        state = state,
                        delegate = model
                    )
                }
            }
        }
    }

    // Restarts only when the model instance changes. collectLatest cancels handling of an event
    // still running when the next arrives.
    LaunchedEffect(model) {
        // Only ScreenResult and NavigateBack are handled; any other event passes through the when
        // without effect.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is ScreenResult -> {
                        engine.accept(event)
                    }

                    is NavigateBack -> {
                        engine.back()

                    }
                }
            }
    }
}

/**
 * Renders the form for the chosen accounts, routing field edits and submission through the
 * delegate. Extra content goes in the footer: the amount input, the commission and total block,
 * the submit button and the security note.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun ContentStateReady(
    state: ViewState,
    delegate: FormDelegate,
    modifier: Modifier = Modifier
) {
    CustomFormState(
        state = state.formState,
        delegate = delegate,
        modifier = modifier,
        values = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        useCustomFieldDelegate = ::isCustomField,
        footer = { _ ->
            Column {
                // The amount block is drawn only when the state carries an amount. The change
                // callback is remembered by delegate and state, so it is rebuilt whenever state
                // changes and always writes to the current amount field id as an Input.InputValue.
                if (state.amount != null) {
                    RoundedHorizontalDivider()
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

                Box {
                    RoundedHorizontalDivider(Modifier, 16.dp, 8.dp)

                    // Inside the Box the operation info is padded 24 dp from the top, which places
                    // it below the divider drawn before it.
                    InternalTransferOperationInfo(
                        commission = state.commission,
                        totalAmount = state.totalAmount,
                        isLoading = state.transferInfoIsLoading,
                        modifier = Modifier.padding(top = 24.dp)
                    )
                }

                VSpacer(height = 16.dp)

                // The button is disabled while transferInfoIsLoading is true, the same flag that
                // puts the operation info into its loading state.
                PrimaryButton(
                    onClick = delegate::submitForm,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    enabled = !state.transferInfoIsLoading
                ) {
                    Text(text = "Перевести")
                }

                VSpacer(height = 8.dp)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The lock icon has no content description, so screen readers skip it and read
                    // only the text beside it.
                    Icon(
                        painter = painterResource(UiR.drawable.ic_lock_16),
                        contentDescription = null,
                        tint = AppTheme.colors.contentAccent
                    )
                    HSpacer(width = 8.dp)
                    Text(
                        text = stringResource(R.string.finance_httpAndSslSecure),
                        color = AppTheme.colors.contentTertiary,
                        style = AppTheme.typography.caption1
                    )
                }

                VSpacer(height = 16.dp)
            }
        },
        customFieldContent = { _, _ -> },
    )
}

@Composable
private fun ContentEmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RoundedHorizontalDivider()

        // weight(1f) gives the Box all the column height left under the divider, so the message is
        // centred in that space.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.internalTransfer_selectAccountForTransfer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                color = AppTheme.colors.contentTertiary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2
            )
        }
    }
}

/*------------------------------------ Form ---------------------------------------*/

@Suppress("UnusedParameter", "UNUSED_PARAMETER")
private fun isCustomField(form: Form, field: FormField): Boolean = when (field.id.value) {
    "account_from" -> form.isCustomAccountField()
    "account_to" -> form.isCustomAccountField()
    "amount" -> form.isCustomAmountField()
    else -> false
}


// Both account fields are selectors
private fun Form.isCustomAccountField(): Boolean {
    // The account fields count as custom only when both exist and both are Selectors. If either is
    // missing or of another type, both ids get false, and customFieldContent is not used for them.
    val fieldFrom = field(id = FormField.Id(value = "account_from")) as? Selector
    val fieldTo = field(id = FormField.Id(value = "account_to")) as? Selector
    return fieldFrom != null && fieldTo != null
}

private fun Form.isCustomAmountField(): Boolean {
    // The amount field counts as custom only when a field with id amount exists and is an Input.
    val fieldAmount = field(id = FormField.Id(value = "amount")) as? Input
    return fieldAmount != null
}

/**
 * A selector counts as filled only when its value is a Selector.Option.Id; any other value,
 * including null, reads as empty.
 */
private fun Selector.valueIsNotEmpty() = value is Selector.Option.Id
