/*
 * Draws one row of the transaction history list and the icon that goes with it.
 * TransactionListItem puts the icon on the left, then a column with two lines: the title and
 * amount on top, the description and date or status below. TransactionIcon loads the remote icon
 * through Coil, shows a shimmer while it loads, and falls back to a tinted default drawable chosen
 * from the transaction type and method type. It also draws a small status badge over the icon. The
 * one isUnverified flag drives three things together: the warning badge, the description text and
 * the description colour. The extension helpers at the bottom map status, type and method enums to
 * colours, drawables and string resources.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The caller's modifier comes first, so the 16.dp by 12.dp padding is added inside whatever size
 * or click handling the caller sets.
 */
@Composable
internal fun TransactionListItem(
    transaction: Transaction,
    isUnverified: Boolean,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier
        .padding(
            horizontal = 16.dp,
            vertical = 12.dp
        ),
    verticalAlignment = Alignment.CenterVertically
) {
    // No size is passed here, so list rows always use TransactionIconSize.Small and the theme's
    // default background colours.
    TransactionIcon(transaction, isUnverified)

    // MIDDLE
    HSpacer(12.dp)
    // weight(1f) lets the text column take all the width left after the fixed-size icon and the
    // 12.dp spacer.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The title takes the weight, so a long title is cut with an ellipsis while the amount
            // beside it keeps its full natural width.
            Text(
                text = stringResource(transaction.type.titleRes),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body1
            )
            HSpacer(12.dp)
            // The amount text is shown exactly as given. Its colour comes only from isNegative():
            // any amount for which that returns false gets the positive colour.
            Text(
                text = transaction.amountText,
                color = if (transaction.amount.isNegative())
                    AppTheme.colors.contentNegative
                else
                    AppTheme.colors.contentPositive,
                style = AppTheme.typography.body1
            )
        }
        VSpacer(4.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is rendered as HTML, so the description can carry markup. When isUnverified is
            // true the colour becomes contentNegative for every transaction type, not only card
            // payments.
            HtmlText(
                text = toDescription(transaction = transaction, isUnverified = isUnverified),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.caption1,
                color = if (isUnverified)
                    AppTheme.colors.contentNegative
                else
                    AppTheme.colors.contentSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            HSpacer(12.dp)
            // The date is formatted fresh on every recomposition, using the shared day-month-year
            // formatter.
            val date = transaction.dateTime.format(UI_DATE_FORMATTER_DAY_MONTH_YEAR)
            // Only Canceling and Returned put the status text before the date, joined by " • ".
            // For Pending the text shows just the date, and the pending state appears only as the
            // icon badge.
            val statusText = when (transaction.status.type) {
                Transaction.Status.Type.Canceling,
                Transaction.Status.Type.Returned -> "${transaction.status.text} • $date"

                Transaction.Status.Type.Successful,
                Transaction.Status.Type.Pending,
                Transaction.Status.Type.Unknown -> date
            }
            Text(
                text = statusText,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }
    }
}

/**
 * The modifier order matters here: size sets the outer box, padding shrinks the area inside it by
 * 4.dp, and the rounded background is painted only inside that padded area. The 4.dp margin that
 * remains is where the badge can overhang.
 */
@Composable
fun TransactionIcon(
    transaction: Transaction,
    isUnverified: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surfaceLayer2,
    statusBackgroundColor: Color = AppTheme.colors.surfaceLayer1,
    size: TransactionIconSize = TransactionIconSize.Small
) = Box(
    modifier = modifier
        .size(size.container)
        .padding(4.dp)
        .background(backgroundColor, RoundedCornerShape(12.dp)),
    contentAlignment = Alignment.Center
) {
    // With no URL, no image request is made and the default drawable is drawn right away.
    if (transaction.iconUrl != null) {
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(transaction.iconUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(size.icon)
        ) {
            // Empty and Loading show a shimmer that fills the icon slot. Error falls back to the
            // same tinted default that a missing URL gives. Success draws the loaded image
            // stretched to the slot.
            when (painter.state) {
                is AsyncImagePainter.State.Empty,
                is AsyncImagePainter.State.Loading -> ShimmerSpacer(
                    Dp.Unspecified,
                    Modifier.matchParentSize()
                )

                is AsyncImagePainter.State.Error -> Image(
                    painter = painterResource(toDefaultIconRes(transaction)),
                    contentDescription = null,
                    modifier = Modifier.size(size.icon),
                    colorFilter = ColorFilter.tint(AppTheme.colors.contentAccent)
                )

                is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent(
                    modifier = Modifier.matchParentSize()
                )
            }
        }
    } else {
        Image(
            painter = painterResource(toDefaultIconRes(transaction)),
            contentDescription = null,
            modifier = Modifier.size(size.icon),
            colorFilter = ColorFilter.tint(AppTheme.colors.contentAccent)
        )
    }

    // The unverified warning takes priority over the status: a pending or returned transaction
    // still shows only the warning badge.
    if (isUnverified) {
        // StatusIcon aligns to the bottom-end corner and then moves outward by a quarter of the
        // overlay size. With a 16.dp overlay, for example, it moves 4.dp, which is exactly the box
        // padding.
        StatusIcon(
            size = size,
            backgroundColor = statusBackgroundColor,
            tint = AppTheme.colors.contentNegative,
            icon = R.drawable.ic_warning_solid_12
        )
    } else {
        // Only Canceling, Returned and Pending get a badge. Its tint and drawable come from the
        // color and toDrawableRes extensions on the status type.
        when (transaction.status.type) {
            Transaction.Status.Type.Canceling,
            Transaction.Status.Type.Returned,
            Transaction.Status.Type.Pending -> StatusIcon(
                size = size,
                backgroundColor = statusBackgroundColor,
                tint = transaction.status.type.color,
                icon = transaction.status.type.toDrawableRes()
            )

            // Successful and Unknown draw nothing over the icon.
            Transaction.Status.Type.Successful,
            Transaction.Status.Type.Unknown -> Unit
        }
    }
}

// Small status badge drawn in the bottom-end corner of the transaction icon
@Composable
private fun BoxScope.StatusIcon(
    size: TransactionIconSize,
    backgroundColor: Color,
    tint: Color,
    @DrawableRes icon: Int
) = Icon(
    painter = painterResource(icon),
    contentDescription = null,
    modifier = Modifier
        .size(size.overlay)
        .align(Alignment.BottomEnd)
        .offset(size.overlay / 4, size.overlay / 4)
        .surface(backgroundColor, CircleShape)
        .padding(4.dp),
    tint = tint
)

/**
 * The getter is composable because it reads AppTheme.colors, so it can only be used from
 * composition. Unknown maps to Color.Unspecified.
 */
internal val Transaction.Status.Type.color: Color
    @Composable
    @JvmName("getColor")
    get() = when (this) {
        Transaction.Status.Type.Canceling,
        Transaction.Status.Type.Returned -> AppTheme.colors.contentNegative

        Transaction.Status.Type.Successful -> AppTheme.colors.contentPositive
        Transaction.Status.Type.Pending -> AppTheme.colors.contentWarning
        Transaction.Status.Type.Unknown -> Color.Unspecified
    }

/**
 * Gives the badge drawable for each status type. Canceling and Returned share the same close icon.
 */
private fun Transaction.Status.Type.toDrawableRes() = when (this) {
    Transaction.Status.Type.Canceling,
    Transaction.Status.Type.Returned -> R.drawable.ic_close_circle_solid_12

    Transaction.Status.Type.Successful -> R.drawable.ic_checklist_circle_solid_16
    Transaction.Status.Type.Pending -> R.drawable.ic_clock_circle_solid_12
    Transaction.Status.Type.Unknown -> 0
}

/**
 * Gives the string resource used for the row title. It is a plain resource id, so callers resolve
 * it with stringResource.
 */
internal val Transaction.Type.titleRes
    get() = when (this) {
        Transaction.Type.InternalTransfer -> TranslationsR.string.internalTransfer
        Transaction.Type.Withdrawal -> TranslationsR.string.withdrawal
        Transaction.Type.Deposit -> TranslationsR.string.replenishment
        Transaction.Type.AffiliateTransfer -> TranslationsR.string.partnerTransfer
        Transaction.Type.Unknown -> TranslationsR.string.transactionHistory_unknown
    }

/**
 * Builds the second-line subtitle. Internal transfers show "source -> destination". Withdrawals
 * and deposits show localized text for each method type, and any method not listed falls back to
 * the transaction's own description. ReadOnlyComposable fits because the function only reads
 * resources.
 */
@Composable
@ReadOnlyComposable
private fun toDescription(
    transaction: Transaction,
    isUnverified: Boolean
) = when (transaction.type) {
    Transaction.Type.InternalTransfer ->
        "${transaction.sourceAccount} -> ${transaction.destinationAccount}"

    Transaction.Type.Withdrawal ->
        when (transaction.methodType) {
            Transaction.MethodType.Electronic -> stringResource(
                TranslationsR.string.transaction_additionalInformation_withdrawal_electronic
            )

            Transaction.MethodType.Crypto -> stringResource(
                TranslationsR.string.transaction_additionalInformation_withdrawal_crypto
            )

            Transaction.MethodType.Bank -> stringResource(
                TranslationsR.string.transaction_additionalInformation_withdrawal_bank
            )

            // For card withdrawals, an unverified card swaps the normal card text for the
            // unverified subtitle. Deposits use the same subtitle in this case.
            Transaction.MethodType.Card -> if (isUnverified)
                stringResource(TranslationsR.string.transactionHistory_transaction_subtitle_cardUnverified)
            else
                stringResource(TranslationsR.string.transaction_additionalInformation_withdrawal_card)

            Transaction.MethodType.LocalWithdrawal -> stringResource(
                TranslationsR.string.transaction_additionalInformation_withdrawal_local
            )

            else -> transaction.description
        }

    Transaction.Type.Deposit ->
        when (transaction.methodType) {
            Transaction.MethodType.Electronic -> stringResource(
                TranslationsR.string.transaction_additionalInformation_deposit_electronic
            )

            Transaction.MethodType.Crypto -> stringResource(
                TranslationsR.string.transaction_additionalInformation_deposit_crypto
            )

            Transaction.MethodType.Bank -> stringResource(
                TranslationsR.string.transaction_additionalInformation_deposit_bank
            )

            // This is the same unverified-card swap as for withdrawals, using the deposit card
            // text otherwise.
            Transaction.MethodType.Card -> if (isUnverified)
                stringResource(TranslationsR.string.transactionHistory_transaction_subtitle_cardUnverified)
            else
                stringResource(TranslationsR.string.transaction_additionalInformation_deposit_card)

            Transaction.MethodType.LocalDeposit -> stringResource(
                TranslationsR.string.transaction_additionalInformation_deposit_local
            )

            else -> transaction.description
        }

    // An affiliate transfer shows the source account when it is present and the description when
    // it is null.
    Transaction.Type.AffiliateTransfer -> {
        transaction.sourceAccount ?: transaction.description
    }

    Transaction.Type.Unknown -> transaction.description
}

/**
 * Gives the fallback icon used when there is no URL or when loading fails. Withdrawals and
 * deposits use their method type's icon, and the other transaction types each have a fixed
 * drawable.
 */
@DrawableRes
private fun toDefaultIconRes(transaction: Transaction) = when (transaction.type) {
    Transaction.Type.InternalTransfer -> R.drawable.ic_arrow_transfer_bulk_24
    Transaction.Type.Withdrawal -> transaction.methodType.toDefaultIconRes()
    Transaction.Type.Deposit -> transaction.methodType.toDefaultIconRes()
    Transaction.Type.AffiliateTransfer -> R.drawable.ic_users_bulk_24
    Transaction.Type.Unknown -> R.drawable.ic_image_placeholder_40
}

/**
 * The when has no else branch, so every MethodType constant needs an icon here, Cash included.
 * Cash has no text of its own in toDescription.
 */
@DrawableRes
private fun Transaction.MethodType.toDefaultIconRes() = when (this) {
    Transaction.MethodType.Electronic -> R.drawable.ic_wallet_bulk_24
    Transaction.MethodType.Crypto -> R.drawable.ic_crypto_btc_bulk_24
    Transaction.MethodType.Bank -> R.drawable.ic_bank_bulk_24
    Transaction.MethodType.Card -> R.drawable.ic_card_bulk_24
    Transaction.MethodType.LocalWithdrawal -> R.drawable.ic_money_out_bulk_24
    Transaction.MethodType.LocalDeposit -> R.drawable.ic_money_in_bulk_24
    Transaction.MethodType.Cash -> R.drawable.ic_money_24
    Transaction.MethodType.Unknown -> R.drawable.ic_image_placeholder_40
}
