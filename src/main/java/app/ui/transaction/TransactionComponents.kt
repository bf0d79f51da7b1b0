/*
 * Builds the rows of a withdrawal method picker: one row per Withdrawal, one row per MethodGroup,
 * and plain section headers. Both row kinds share AvatarWithStatus, which draws a 44dp icon tile
 * with at most one corner badge. groupItems and methodItems are LazyListScope extensions, so a
 * caller can mix both row kinds and SectionLabel headers in one LazyColumn; TransactionList is a
 * ready list holding only method rows. Click handling is attached in the item builders through the
 * modifier each row receives, so the row composables take no callbacks. The lock flag comes from
 * WithdrawalMethods.isLocked and applies to every method row at once, dimming text and icons and
 * replacing any status badge with a lock.
 */
package app.ui.transaction

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.litefinance.cabinet.R
import common.localizedText
import common.methodIcon
import common.statusMessage
import components.HorizontalSpacer
import components.VerticalSpacer
import icon.IconSource
import icon.ResourceIcon
import icon.UrlIcon
import model.MethodGroup
import app.withdrawal.TransactionIconType
import app.withdrawal.VerificationStatus
import app.withdrawal.Withdrawal
import app.withdrawal.WithdrawalMethods
import modifiers.badgeBackground
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Draws one withdrawal method as avatar, title, optional subtitle and a trailing chevron. The
 * caller's modifier comes first and padding is appended, so a clip and click handler set by the
 * caller cover the padded area too.
 */
@Composable
fun TransactionRow(
    transaction: Withdrawal,
    isLocked: Boolean,
    modifier: Modifier
) {
    // Computed once; it decides the colors and typography of both lines and whether a subtitle
    // appears. When it is null the title is the prominent line; when present the title drops to
    // caption style and the message becomes the body-styled line.
    val message = statusMessage(transaction)
    val account = transaction.account
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(16.dp)
        // A blank or whitespace-only account counts as no account, so the avatar shows no wallet
        // or status badge for it.
        AvatarWithStatus(
            icon = methodIcon(transaction),
            status = transaction.accountStatus,
            hasAccount = !account.isNullOrBlank(),
            isLocked = isLocked
        )
        HorizontalSpacer(8.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = transaction.name,
                modifier = Modifier.fillMaxWidth(),
                color = when {
                    // isLocked is checked first, so a locked row is tertiary even when a status
                    // message exists.
                    isLocked -> LocalAppColors.current.textTertiary
                    message == null -> LocalAppColors.current.textPrimary
                    else -> LocalAppColors.current.textSecondary
                },
                style = if (message == null) {
                    LocalAppTypography.current.body
                } else {
                    LocalAppTypography.current.caption
                }
            )
            // With a linked account the subtitle is only shown for a status message
            if (account.isNullOrBlank() || message != null) {
                VerticalSpacer(4.dp)
                Text(
                    text = if (!account.isNullOrBlank()) {
                        // With a non-blank account this branch is reached only when message is
                        // non-null, because of the enclosing condition.
                        localizedText(message ?: "")
                    } else {
                        // Without an account the commission is shown even when a status message
                        // exists, but the styling below still follows message, so that commission
                        // text would get body style and primary color.
                        stringResource(R.string.commission) + " " + transaction.commission
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = when {
                        isLocked -> LocalAppColors.current.textTertiary
                        message == null -> LocalAppColors.current.textSecondary
                        else -> LocalAppColors.current.textPrimary
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    style = if (message == null) {
                        LocalAppTypography.current.caption
                    } else {
                        LocalAppTypography.current.body
                    }
                )
            }
        }
        HorizontalSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalAppColors.current.textTertiary
        )
        HorizontalSpacer(16.dp)
    }
}

/**
 * Draws the icon tile and picks at most one badge in priority order: a lock when isLocked, else a
 * colored status badge when there is an account and a status, else a plain wallet badge when there
 * is only an account, else none. Only the inner box is faded, so the badge stays fully opaque on a
 * locked tile.
 */
@Composable
fun AvatarWithStatus(
    icon: IconSource?,
    status: VerificationStatus?,
    hasAccount: Boolean,
    modifier: Modifier = Modifier,
    isLocked: Boolean = false
) {
    // Without an icon the placeholder tile gets a border instead of the filled background
    val tileModifier = if (icon != null) {
        // Background comes after the 4dp padding, so the filled rounded square is 36dp inside the
        // 44dp bounds, leaving room for the overhanging badge.
        modifier.size(44.dp).padding(4.dp)
            .background(LocalAppColors.current.surfaceSecondary, RoundedCornerShape(12.dp))
    } else {
        modifier.size(44.dp).padding(4.dp)
            .background(LocalAppColors.current.background, RoundedCornerShape(12.dp))
            .border(1.dp, LocalAppColors.current.border)
    }
    Box(modifier = tileModifier, contentAlignment = Alignment.Center) {
        // matchParentSize fits this box to the tile without changing the tile's measured size;
        // alpha 0.4 dims only the icon of a locked method.
        Box(
            modifier = Modifier.matchParentSize().alpha(if (isLocked) 0.4f else 1.0f),
            contentAlignment = Alignment.Center
        ) {
            if (icon != null) {
                // Resource icons are tinted with iconPrimary; URL icons load through Coil with a
                // crossfade, are not tinted, and show the tinted placeholder if loading fails.
                when (icon) {
                    is ResourceIcon -> Image(
                        painter = painterResource(icon.resId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(LocalAppColors.current.iconPrimary)
                    )
                    is UrlIcon -> SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(icon.url)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        error = {
                            Image(
                                painter = painterResource(R.drawable.ic_image_placeholder_40),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(LocalAppColors.current.iconPrimary)
                            )
                        }
                    )
                }
            } else {
                // With no icon the placeholder is requested at 40dp rather than the 24dp used for
                // real icons, so it fills the tile.
                Image(
                    painter = painterResource(R.drawable.ic_image_placeholder_40),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    colorFilter = ColorFilter.tint(LocalAppColors.current.iconPrimary)
                )
            }
        }
        // Corner badge: lock, account status or linked wallet
        if (isLocked) {
            // The badge is 24dp, aligned to the bottom-end corner and shifted 6dp right and down
            // so it hangs over the corner; the 4dp inner padding leaves a 16dp glyph area.
            Icon(
                painter = painterResource(R.drawable.ic_lock_16),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.BottomEnd).offset(6.dp, 6.dp)
                    .badgeBackground(LocalAppColors.current.background, CircleShape)
                    .padding(4.dp),
                tint = LocalAppColors.current.textTertiary
            )
        } else if (hasAccount && status != null) {
            // As a when expression this must cover every VerificationStatus; a new status needs
            // branches here and in the tint below.
            val statusIcon = when (status) {
                VerificationStatus.PENDING -> R.drawable.ic_clock_circle_solid_12
                VerificationStatus.REJECTED, VerificationStatus.BLOCKED -> R.drawable.ic_warning_solid_12
                // A verified status shows the same wallet glyph and tint as the account-only badge
                // further down, so the two cases look identical.
                VerificationStatus.VERIFIED -> R.drawable.ic_wallet_16
            }
            Icon(
                painter = painterResource(statusIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.BottomEnd).offset(6.dp, 6.dp)
                    .badgeBackground(LocalAppColors.current.background, CircleShape)
                    .padding(4.dp),
                tint = when (status) {
                    VerificationStatus.PENDING -> LocalAppColors.current.statusPending
                    VerificationStatus.REJECTED, VerificationStatus.BLOCKED -> LocalAppColors.current.statusError
                    VerificationStatus.VERIFIED -> LocalAppColors.current.iconPrimary
                }
            )
        } else if (hasAccount) {
            Icon(
                painter = painterResource(R.drawable.ic_wallet_16),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.BottomEnd).offset(6.dp, 6.dp)
                    .badgeBackground(LocalAppColors.current.background, CircleShape)
                    .padding(4.dp),
                tint = LocalAppColors.current.iconPrimary
            )
        }
    }
}

/**
 * Draws a MethodGroup with the same spacing and chevron as TransactionRow, but a single text line
 * and never a badge or lock, since status is null and hasAccount false. A null iconType gives the
 * bordered placeholder tile.
 */
@Composable
fun TransactionTypeRow(
    group: MethodGroup,
    modifier: Modifier
) {
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(16.dp)
        val iconType = group.iconType
        AvatarWithStatus(
            icon = if (iconType != null) {
                ResourceIcon(
                    when (iconType) {
                        TransactionIconType.CARD -> R.drawable.ic_card_bulk_24
                        TransactionIconType.MONEY -> R.drawable.ic_money_24
                        TransactionIconType.WALLET -> R.drawable.ic_wallet_bulk_24
                        TransactionIconType.BTC -> R.drawable.ic_crypto_btc_bulk_24
                        TransactionIconType.BANK -> R.drawable.ic_bank_bulk_24
                        TransactionIconType.MONEY_OUT -> R.drawable.ic_money_out_bulk_24
                    }
                )
            } else {
                null
            },
            status = null,
            hasAccount = false
        )
        HorizontalSpacer(8.dp)
        Text(
            text = group.title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body
        )
        HorizontalSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = LocalAppColors.current.textTertiary
        )
        HorizontalSpacer(16.dp)
    }
}

@Composable
fun SectionLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    // The 16dp horizontal inset lines the header up with the 16dp leading spacer of the rows.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.label
    )
}

/**
 * Holds only method rows, with 16dp padding on every side. The caller owns listState, so scroll
 * position survives this composable being recomposed or replaced.
 */
@Composable
fun TransactionList(
    transactions: List<Withdrawal>,
    methods: WithdrawalMethods,
    listState: LazyListState,
    onClick: (Withdrawal) -> Unit,
    onLongClick: (Withdrawal) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
    ) {
        methodItems(transactions, methods, onClick, onLongClick)
    }
}

/**
 * Items are keyed by title, so titles must be unique within one LazyColumn; Compose throws on
 * duplicate keys.
 */
fun LazyListScope.groupItems(
    groups: List<MethodGroup>,
    onClick: (MethodGroup) -> Unit
) {
    // One shape is shared by every row; clipping before clickable keeps the ripple inside the
    // rounded corners.
    val shape = RoundedCornerShape(16.dp)
    items(groups, key = { it.title }) { group ->
        TransactionTypeRow(
            group = group,
            modifier = Modifier.clip(shape).clickable { onClick(group) }
        )
    }
}

/**
 * Items have no key, so they are identified by position, and a reorder recomposes rows by index.
 * Every row gets the same isLocked from methods, and locked rows still receive tap and long-press
 * events.
 */
fun LazyListScope.methodItems(
    transactions: List<Withdrawal>,
    methods: WithdrawalMethods,
    onClick: (Withdrawal) -> Unit,
    onLongClick: (Withdrawal) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // combinedClickable routes a tap to onClick and a long press to onLongClick, each with the
    // row's own transaction.
    items(transactions) { transaction ->
        TransactionRow(
            transaction = transaction,
            isLocked = methods.isLocked,
            modifier = Modifier.clip(shape).combinedClickable(onLongClick = { onLongClick(transaction) }) { onClick(transaction) }
        )
    }
}
