/*
 * Shows a transaction's details as a card of labelled rows and wraps that card in a bottom sheet
 * backed by a store. TransactionDetail turns the current time setting into a local and server pair
 * and formats the transaction time under each. It then builds an ordered list of label-resource
 * and value pairs, leaving out any row whose value is null. Each pair is drawn as a caption label
 * above a body value. TransactionDetailBottomSheet gets a TransactionCancelStore from the registry
 * and gives the sheet content the same transaction.
 */
package feature.transactioncancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import animation.LocalFlowAnimation
import animation.animationName
import com.litefinance.cabinet.R
import components.FixedSpacer
import components.withBorder
import composeutils.resolveText
import composeutils.singleFilter
import composeutils.surface
import locals.LocalAppTimeSettings
import locals.LocalBooleanValue2
import theme.LocalThemeColors
import theme.LocalThemeTypography
import cache.model.DefaultSettings
import cache.model.LocalOffset
import cache.model.ServerOffset
import app.finance.Transaction
import transactions.TransactionType
import uitext.PlainText
import uitext.UiDontFollowStyle
import utils.StoreBottomSheet
import utils.dateTimeShortFormatter
import utils.formatDateTimeWithFlags
import viewmodels.LocalViewModelRegistry

@Composable
public fun TransactionDetail(transaction: Transaction) {
    val colors = LocalThemeColors.current
    val typography = LocalThemeTypography.current
    val appTimeSettings = LocalAppTimeSettings.current
    // Pairs the local and the server variant of the current time setting
    val paymentMethod = remember(appTimeSettings) {
        // For example, LocalOffset with serverOffset X gives (the setting, ServerOffset(X)).
        // DefaultSettings puts the same value in both slots, so the two time rows show identical
        // text.
        when (appTimeSettings) {
            is LocalOffset -> appTimeSettings to ServerOffset(appTimeSettings.serverOffset)
            is ServerOffset -> LocalOffset(appTimeSettings.serverOffset) to appTimeSettings
            is DefaultSettings -> appTimeSettings to appTimeSettings
        }
    }
    val localPaymentMethod = paymentMethod.first
    val serverPaymentMethod = paymentMethod.second
    val dateString = transaction.dateTime.formatDateTimeWithFlags(
        dateTimeShortFormatter(),
        localPaymentMethod
    )
    val serverMethod = transaction.dateTime.formatDateTimeWithFlags(
        dateTimeShortFormatter(),
        serverPaymentMethod
    )
    // The keys include both formatted strings, so the rows are rebuilt when the time setting
    // changes, even if the transaction does not.
    val rows = remember(transaction, dateString, serverMethod) {
        // BALANCE_CALIBRATION gives no category row. INCOME or EXPENSE with a null methodName also
        // drops that row.
        val transactionTypeText: UiDontFollowStyle? = when (transaction.transactionType) {
            TransactionType.INTERNAL_TRANSFER -> singleFilter(R.string.internalTransfer)
            TransactionType.INCOME, TransactionType.EXPENSE -> transaction.methodName?.let(::PlainText)
            TransactionType.PARTNER_TRANSFER -> singleFilter(R.string.partnerTransfer)
            TransactionType.BALANCE_CALIBRATION -> null
        }
        val incomingWalletTransaction = transactionTypeText?.let { incoming ->
            R.string.category to incoming
        }
        // sourceAccount wins and walletName is the fallback. The destination below uses the same
        // fallback, so when both account fields are null, the from and to rows show the same
        // wallet name.
        val localWallet: UiDontFollowStyle? = transaction.sourceAccount?.let(::PlainText)
            ?: transaction.walletName?.let(::PlainText)
        val incomingWallet = localWallet?.let { wallet ->
            R.string.payment_from to wallet
        }
        val uiDontFollowStyle: UiDontFollowStyle? = transaction.destinationAccount?.let(::PlainText)
            ?: transaction.walletName?.let(::PlainText)
        val destWallet = uiDontFollowStyle?.let { wallet ->
            R.string.payment_to to wallet
        }
        val incomingPrefix = R.string.transactionDetail_info_localTime to PlainText(dateString)
        val destPrefix = R.string.transactionDetail_info_serverTime to PlainText(serverMethod)
        // The rows come out in this order: category, from, to, local time, server time. The two
        // time rows are never null, so the list holds 2 to 5 entries.
        listOfNotNull(
            incomingWalletTransaction,
            incomingWallet,
            destWallet,
            incomingPrefix,
            destPrefix
        )
    }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .surface(colors.cardBackground, RoundedCornerShape(20.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val destPrefix = typography.caption
        val items = remember(rows) { rows }
        items.forEachIndexed { index, item ->
            val (labelResId, value) = item
            val bottomBorderWidth = Modifier.fillMaxWidth()
            val borderColor = colors.divider
            Column(
                modifier = withBorder(
                    modifier = bottomBorderWidth,
                    color = borderColor,
                    addBottom = index != 0
                ).padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(
                    text = stringResource(labelResId),
                    color = colors.textSecondary,
                    style = destPrefix
                )
                FixedSpacer(4f)
                Text(
                    text = resolveText(value),
                    color = colors.textPrimary,
                    style = typography.body
                )
            }
        }
    }
}

@Composable
public fun TransactionDetailBottomSheet(
    transaction: Transaction,
    onRepeated: () -> Unit,
    viewModel: TransactionCancelStore = run {
        val registry = LocalViewModelRegistry.current
        val name = animationName(LocalFlowAnimation.current)
        // Keyed on the registry only, so a new transaction passed to the same composition reuses
        // the store it already has. The cast throws ClassCastException if the registry returns
        // another type.
        remember(registry) {
            registry.getOrCreate(name, TransactionCancelStore::class, false, transaction) as TransactionCancelStore
        }
    },
) {
    StoreBottomSheet(
        viewModel = viewModel,
        useFullPadding = !LocalBooleanValue2.current
    ) {
        TransactionDetailSheetContent(transaction = transaction, onRepeated = onRepeated)
    }
}
