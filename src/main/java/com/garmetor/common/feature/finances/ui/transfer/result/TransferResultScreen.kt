/*
 * Renders the outcome of a money transfer inside a modal bottom sheet, driven by
 * TransferResultViewModel through MviScreen. TransferResultScreen gets its view model from the
 * flow's view model store through rememberViewModel unless a model is passed in. It then draws a
 * fixed top bar above a scrollable column built from ViewState: the icon, the signed amount, the
 * description, any status other than success, card verification, an optional comment, detail rows,
 * and the repeat and done buttons. Button taps go to the view model's intents. Dismissing the
 * sheet, the back action and the system back press all call onClose. Comment and Details draw the
 * same rounded surface card, one for a single text and one for label/value rows.
 */
package com.garmetor.common.feature.finances.ui.transfer.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.transfer.result.component.TransferIcon
import com.garmetor.common.feature.finances.ui.transfer.result.component.TransferStatus
import com.garmetor.common.feature.finances.ui.wallets.component.WalletVerificationStatus
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.MviScreen
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.orEmpty

@Composable
private fun ButtonScope.doneButtonContent() {
    Text(stringResource(R.string.done))
}

@Composable
private fun ButtonScope.repeatButtonContent() {
    Text(stringResource(R.string.repeatOperation))
}

/**
 * Shows the result sheet for one transfer. The default model argument is evaluated in composition,
 * so the view model comes from the store unless a caller injects one, for example in a preview or
 * a test.
 */
@Composable
fun TransferResultScreen(
    data: TransferResultData,
    onClose: () -> Unit,
    model: TransferResultViewModel = rememberViewModel(data),
) {
    // MviScreen gives the lambda the current ViewState and the ViewIntents; each new state
    // recomposes the sheet content.
    MviScreen(model, { state, intents ->
        ModalBottomSheet(onClose) {
            // Registers the same onClose for system back, so a back press closes the sheet just as
            // the top bar back action does.
            OnBackPressedHandler(onClose)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarPaddings(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TopAppBar(navigationIcon = { TopAppBar.BackAction(onClose) })

                // Only this inner column scrolls, so the top bar stays pinned while long detail
                // lists scroll under it.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VSpacer(16.dp)
                    TransferIcon(state.methodIcon, state.status, false)
                    VSpacer(40.dp)
                    // The amount always carries a sign. Zero and positive amounts use the positive
                    // colour; only negative ones use contentNegative.
                    Text(
                        text = state.amount.formatMoney(withSign = true),
                        color = if (state.amount.isNegative()) {
                            AppTheme.colors.contentNegative
                        } else {
                            AppTheme.colors.contentPositive
                        },
                        style = AppTheme.typography.headline5,
                        textAlign = TextAlign.Center,
                    )
                    VSpacer(4.dp)
                    // A null description resolves to an empty string, so the HtmlText slot and its
                    // spacing are always laid out, even for cash or unknown methods.
                    HtmlText(
                        text = state.description.orEmpty().resolveRef(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.contentTertiary,
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                    VSpacer(24.dp)
                    // Success is shown only through the icon and amount; Process, Fail and Cancel
                    // add the status block.
                    if (state.status !is ViewState.Status.Success) {
                        TransferStatus(status = state.status)
                    }
                    // wallet is null until the wallets stream yields a wallet whose id matches the
                    // data's walletId, and the verification row appears only for card methods.
                    val method = state.wallet?.method
                    if (method is Wallet.Method.Card) {
                        WalletVerificationStatus(
                            method.status,
                            onClick = { intents.verifyWallet() }
                        )
                    }
                    // Only Deposit.Message data carries a comment, so the other result types never
                    // show this card.
                    state.comment?.let { comment -> Comment(comment) }
                    // Deposit.Message produces no fields, so the details card is skipped entirely
                    // for it.
                    if (state.fields.isNotEmpty()) Details(state.fields)
                    VSpacer(24.dp)
                    // Only a Deposit.Form can be repeatable. A declined form shows only this
                    // button, while a successful one shows both buttons.
                    if (state.isRepeatable) {
                        PrimaryButton(
                            onClick = intents.repeat,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            Text(text = stringResource(R.string.repeat))
                        }
                        VSpacer(16.dp)
                    }
                    // The done button is hidden for declined, cancelled and failed deposit forms,
                    // which leaves repeat as the only action there.
                    if (state.showDoneAction) {
                        SecondaryButton(
                            onClick = intents.done,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            Text(text = stringResource(R.string.done))
                        }
                        VSpacer(16.dp)
                    }
                }
            }
        }
    })
}

/**
 * Draws a free-text comment as a captioned card. Outer padding sits outside the rounded surface,
 * and inner padding sits inside it.
 */
@Composable
private fun Comment(comment: String) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .surface(shape = RoundedCornerShape(20.dp), color = AppTheme.colors.surfaceLayer1)
            .padding(vertical = 12.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.comment),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
        VSpacer(4.dp)
        Text(
            text = comment,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
    }
}

/**
 * Draws label/value pairs as rows in a single rounded card. Both parts of each pair are TextRefs
 * and are resolved during composition.
 */
@Composable
private fun Details(fields: List<Pair<TextRef, TextRef>>) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .surface(shape = RoundedCornerShape(20.dp), color = AppTheme.colors.surfaceLayer1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every row except the first gets a top divider, so lines appear only between rows. For
        // three fields, that gives two dividers.
        fields.forEachIndexed { idx, field ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .dividerTop(AppTheme.colors.borderRegular, enabled = idx != 0)
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = field.first.resolveRef(),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
                VSpacer(4.dp)
                Text(
                    text = field.second.resolveRef(),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1,
                )
            }
        }
    }
}

// Takes the view model for the current flow from the view model store.
@Composable
private fun rememberViewModel(data: TransferResultData): TransferResultViewModel {
    val vmStore = LocalViewModelStore.current
    val vmProvider = LocalFlowProvider.current
    val vmKey = vmProvider.flowKey
    // The lookup is remembered with the store as its key, so the store is queried once per store
    // instance rather than on each recomposition.
    val viewModel = remember(vmStore) {
        vmStore.get(vmKey, TransferResultViewModel::class, false, data) as TransferResultViewModel
    }
    return viewModel
}
