/*
 * Shows one transaction's details in a modal bottom sheet, driven by an MVI view model.
 * TransactionDetailsScreen gets a view model for the current flow key, and MviScreen hands its
 * state and intents to SheetColumn. SheetColumn stacks the icon, amount, description, status, an
 * optional card verification status, the detail rows and the action buttons, and lays a loader
 * over all of it while state.loading is true. rememberTransactionDetails builds the label and
 * value pairs from the transaction's type, accounts, wallet name and date, with the date formatted
 * in both a local and a server time zone, and TransactionDetails draws those pairs as rows.
 */
package com.garmetor.common.feature.finances.ui.transaction.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionIcon
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionIconSize
import com.garmetor.common.feature.finances.ui.transaction.history.component.TransactionStatus
import com.garmetor.common.feature.finances.ui.wallets.component.WalletVerificationStatus
import com.garmetor.core.domain.entity.TimeZone
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.LocalTimeZone
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.ButtonColors
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.touch.disableClickThrough
import ru.evlarex.mvi.MviScreen
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

@Composable
internal fun TransactionDetailsScreen(
    transaction: Transaction,
    onBackPressed: () -> Unit,
    viewModel: TransactionDetailsViewModel = run {
        val viewModelStore = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // The remember block is keyed only on viewModelStore, so get runs again only when the
        // store changes; a later recomposition with a different transaction but the same store
        // does not call get again.
        remember(viewModelStore) {
            // The cast throws ClassCastException if the store returns a different type.
            viewModelStore.get(flowKey, TransactionDetailsViewModel::class, false, transaction) as TransactionDetailsViewModel
        }
    },
) {
    // Dismissing the sheet and a system back press both call onBackPressed.
    MviScreen(viewModel) { state, intents ->
        ModalBottomSheet(
            onDismissRequest = onBackPressed,
            content = { SheetColumn(onBackPressed, state, transaction, intents) }
        )
    }
}

@Composable
private fun ColumnScope.SheetColumn(
    onBackPressed: () -> Unit,
    state: ViewState,
    transaction: Transaction,
    intents: ViewIntents
) {
    OnBackPressedHandler(onBackPressed)

    // The Box stacks the loader overlay declared further down on top of the content column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarPaddings(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopAppBar(
                navigationIcon = { TopBarBack(onBackPressed) }
            )

            // Only the content below the TopAppBar scrolls, so the back action stays in view.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VSpacer(height = 16.dp)

                TransactionIcon(
                    transaction,
                    false,
                    backgroundColor = AppTheme.colors.surfaceLayer1,
                    statusBackgroundColor = AppTheme.colors.surfaceLayer2,
                    size = TransactionIconSize.Medium,
                )

                VSpacer(height = 40.dp)

                Text(
                    text = transaction.amountText,
                    style = AppTheme.typography.headline5,
                    color = if (transaction.amount.isNegative()) {
                        AppTheme.colors.contentNegative
                    } else {
                        AppTheme.colors.contentPositive
                    },
                    textAlign = TextAlign.Center
                )

                VSpacer(height = 4.dp)

                HtmlText(
                    text = transaction.description,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.contentTertiary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                )

                VSpacer(height = 24.dp)

                TransactionStatus(transaction = transaction)

                // The verification status appears only when the state holds a wallet whose method
                // is Card; any other method, or no wallet, renders nothing.
                state.wallet?.let { wallet ->
                    when (val method = wallet.method) {
                        is Wallet.Method.Card -> WalletVerificationStatus(
                            status = method.status,
                            onClick = remember(intents) {
                                {
                                    intents.verifyWallet()
                                }
                            }
                        )

                        else -> Unit
                    }
                }

                VSpacer(height = 24.dp)

                TransactionDetails(transaction)

                WSpacer()

                // The cancel action appears only for cancelable transactions and uses the danger
                // colours from dangerButtonColors.
                if (transaction.cancelable) {
                    SecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        onClick = remember(intents, transaction) {
                            {
                                intents.cancelTransaction(transaction.id)
                            }
                        },
                        colors = { dangerButtonColors(it) },
                    ) {
                        Text(text = stringResource(R.string.transactionDetail_action_cancel))
                    }
                }

                if (state.repeatActionIsAvailable) {
                    // The repeat button shows its loading state while
                    // state.getRepeatTransactionMethodIsInProgress is true.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        loading = state.getRepeatTransactionMethodIsInProgress,
                        onClick = remember(intents, transaction) {
                            {
                                intents.repeatTransaction(transaction.id)
                            }
                        },
                    ) {
                        Text(text = stringResource(R.string.transactionDetail_action_repeat))
                    }
                }

                VSpacer(height = 16.dp)
            }
        }

        // This is declared after the content column, so it draws above it, fills the Box and uses
        // disableClickThrough over the sheet while loading.
        if (state.loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .disableClickThrough(),
                contentAlignment = Alignment.Center
            ) {
                CircularLoader()
            }
        }
    }
}

/**
 * SecondaryButton supplies its default colours, and only the container and content colours are
 * replaced.
 */
@Composable
private fun dangerButtonColors(colors: ButtonColors): ButtonColors =
    colors.copy(
        containerColor = AppTheme.colors.surfaceLayerTranslucent,
        contentColor = AppTheme.colors.contentNegative
    )

@Composable
private fun TopBarBack(onBackPressed: () -> Unit) {
    TopAppBar.BackAction(onBackPressed)
}

private fun Transaction.getCategoryRef(): TextRef? {
    // The when is an expression over Transaction.Type, so a new type must be handled here before
    // the code compiles. Withdrawal and Deposit show the method name as literal text, or nothing
    // if it is null. Transfers use fixed string resources, and Unknown gives no row.
    return when (type) {
        Transaction.Type.Withdrawal -> methodName?.strRef()
        Transaction.Type.Deposit -> methodName?.strRef()
        Transaction.Type.InternalTransfer -> resRef(R.string.internalTransfer)
        Transaction.Type.AffiliateTransfer -> resRef(R.string.partnerTransfer)
        Transaction.Type.Unknown -> null
    }
}

private fun Transaction.getPaymentFromRef(): TextRef? {
    return when {
        // The source account wins over the wallet name; the wallet name is used only when no
        // source account is set.
        sourceAccount != null -> sourceAccount.strRef()
        walletName != null -> walletName.strRef()
        else -> null
    }
}

private fun Transaction.getPaymentToRef(): TextRef? {
    return when {
        // This mirrors getPaymentFromRef with the destination account. When neither account is set
        // but walletName is, the "from" and "to" rows both show the same wallet name.
        destinationAccount != null -> destinationAccount.strRef()
        walletName != null -> walletName.strRef()
        else -> null
    }
}

@Composable
private fun rememberTransactionDetails(transaction: Transaction): List<Pair<Int, TextRef>> {
    val timeZone = LocalTimeZone.current

    // Derives the pair of local and server time zones from the selected one
    val (localTimeZone, serverTimeZone) = remember(timeZone) {
        // Both time zones are always filled in. Undefined is used for both, Local builds its
        // Server partner from its own serverOffset, and Server builds a Local from its
        // serverOffset.
        when (timeZone) {
            is TimeZone.Undefined -> timeZone to timeZone
            is TimeZone.Local -> timeZone to TimeZone.Server(timeZone.serverOffset)
            is TimeZone.Server -> TimeZone.Local(timeZone.serverOffset) to timeZone
        }
    }

    // The formatting runs on every recomposition, but the strings also serve as keys for the
    // remember below.
    val localTime = transaction.dateTime.formatWithTimeZone(
        UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME,
        localTimeZone
    )

    val serverTime = transaction.dateTime.formatWithTimeZone(
        UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME,
        serverTimeZone
    )

    // The list is rebuilt only when the transaction or either formatted time string changes, such
    // as after a time zone switch.
    return remember(transaction, localTime, serverTime) {
        // listOfNotNull drops the category, from and to rows when they are absent, while both time
        // rows are always present, so the list has two to five entries. For example, an
        // InternalTransfer with a source account, no destination account and no wallet name yields
        // category, from, local time and server time, which is four rows.
        listOfNotNull(
            transaction.getCategoryRef()?.let { R.string.category to it },
            transaction.getPaymentFromRef()?.let { R.string.payment_from to it },
            transaction.getPaymentToRef()?.let { R.string.payment_to to it },
            R.string.transactionDetail_info_localTime to localTime.strRef(),
            R.string.transactionDetail_info_serverTime to serverTime.strRef()
        )
    }
}

@Composable
private fun TransactionDetails(transaction: Transaction) {
    val details = rememberTransactionDetails(transaction)
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(20.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each pair is destructured into a string resource id and a TextRef. The top divider is
        // enabled for every row except index 0, so lines separate rows without one above the
        // first.
        details.forEachIndexed { index, (label, value) ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .dividerTop(
                        color = AppTheme.colors.borderRegular,
                        enabled = index != 0
                    )
                    .padding(
                        vertical = 12.dp,
                        horizontal = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is resolved from its resource id here, while the value TextRef, which
                // may be literal text or a resource, is resolved by resolveRef below.
                Text(
                    text = stringResource(label),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1
                )

                VSpacer(height = 4.dp)

                Text(
                    text = value.resolveRef(),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1
                )
            }
        }
    }
}
