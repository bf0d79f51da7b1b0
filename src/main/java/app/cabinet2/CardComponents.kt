/*
 * Builds Compose rows for a payment and deposit picker, reading colours and typography from the
 * app's composition locals. renderItemList hands each tap from renderLazyItems to two callbacks.
 * renderLazyItems puts one ListItemContent per entry into a LazyListScope. renderDetailRow and
 * renderStatusRow both start with renderLeadingIcon, a 44dp tile that shows a drawable, a remote
 * image or a placeholder. That tile can carry a corner badge for selection or card status.
 * renderCaption is a plain section heading.
 */
package app.cabinet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose2.FixedSpacer
import app.ui.compose2.PaddedSpacer
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui2.PainterImage
import app.ui2.applyBorder
import app.ui2.badgeBackground
import app.ui2.withAlpha
import app.util3.DashboardUtils
import app.util3.paymentIcon
import app.util3.paymentSubtitle
import app.sessions.ListItemContent
import app.corner.CornerSizeDefaults
import app.network.model.Cen
import app.network.model.CentOption
import app.network.model.DynamicItemValue
import app.network.model.PaymentType
import app.network.model.VerificationStatus
import app.network.model.WalletInfo
import resource.DepositRequest
import resource.FormState
import resource.Res
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.litefinance.cabinet.R

@Composable
fun renderItemList(
    deposit: List<DynamicItemValue>,
    selected: CentOption,
    state: LazyListState,
    onSelect: (DynamicItemValue) -> Unit,
    onItemClick: (DynamicItemValue) -> Unit,
    modifier: Modifier
) {
    // The content lambda's receiver is passed on as the LazyListScope, so the entries are emitted
    // into whatever lazy list PriceChart hosts with the given state and 16dp padding.
    DashboardUtils.PriceChart(
        modifier = modifier.fillMaxWidth(), // Ensure it takes full width
        state = state,
        contentPadding = PaddingValues(16.dp),
        content = {
            renderLazyItems(this, deposit, selected) { item ->
                onSelect(item)
                // Each pick calls onSelect first and then onItemClick, both with the same item.
                onItemClick(item)
            }
        }
    )
}

@Composable
fun renderDetailRow(
    deposit: DynamicItemValue,
    selected: Boolean,
    modifier: Modifier
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The subtitle and pendingInfo together decide both whether the second line appears and what
    // it says.
    val subtitle = deposit.paymentSubtitle()
    val pendingInfo = deposit.pendingInfo

    Row(
        modifier = modifier.padding(vertical = 12.dp, horizontal = 0.dp)
    ) {
        PaddedSpacer(16f)
        renderLeadingIcon(
            icon = deposit.paymentIcon(),
            indicator = deposit.play,
            selected = selected,
        )
        PaddedSpacer(8f)
        Column(modifier = Modifier.weight(1f)) {
            // With no subtitle the title is the prominent line (bodyMedium, textPrimary). With a
            // subtitle it shrinks to bodySmall and textSecondary. Selection overrides the colour
            // with textTertiary in either case.
            Text(
                text = deposit.displayTitle,
                style = if (subtitle == null) typography.bodyMedium else typography.bodySmall,
                color = if (selected) colors.textTertiary else if (subtitle == null) colors.textPrimary else colors.textSecondary,
                modifier = Modifier.fillMaxWidth()
            )
            // The secondary line is hidden only when there is pending info and no subtitle
            if (pendingInfo.isNullOrBlank() || subtitle != null) {
                FixedSpacer(4f)
                // If pendingInfo is non-blank, the existing guard means the subtitle is non-null,
                // so the subtitle is shown. Otherwise the line is the commission label, a space
                // and deposit.commission. For example, blank pendingInfo with subtitle "X" still
                // shows the commission, not "X". Styles mirror the title's: they are bodyMedium
                // and textPrimary when a subtitle exists.
                Text(
                    text = if (!pendingInfo.isNullOrBlank()) subtitle ?: ""
                    else stringResource(R.string.commission) + " " + deposit.commission,
                    style = if (subtitle == null) typography.bodySmall else typography.bodyMedium,
                    color = if (selected) colors.textTertiary else if (subtitle == null) colors.textSecondary else colors.textPrimary,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
            }
        }

        PaddedSpacer(12f)
        // This chevron is drawn for every row and is not clickable itself.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            tint = colors.textTertiary,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        PaddedSpacer(16f)
    }
}

@Composable
fun renderLeadingIcon(
    icon: FormState?,
    indicator: WalletInfo?,
    modifier: Modifier = Modifier,
    selected: Boolean = false
) {
    val colors = LocalAppColors.current
    val shape = CornerSizeDefaults.allCorners(12f)
    // Despite its name, this alpha dims only the inner image box, so at 0.4 the picture fades
    // while the outer tile and the badge stay fully opaque.
    val borderAlpha = if (selected) 0.4f else 1f
    // Only a null icon gets the secondary surface plus a 1dp border. Any non-null icon sits on the
    // tertiary surface without a border. The 4dp padding leaves a 36dp content area.
    Box(
        modifier = modifier
            .size(44.dp)
            .then(
                if (icon != null)
                    Modifier
                        .background(colors.surfaceTertiary, shape)
                else
                    Modifier
                        .background(colors.surfaceSecondary, shape)
                        .applyBorder(1f, colors.border, shape)
            )
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .withAlpha(borderAlpha),
            contentAlignment = Alignment.Center
        ) {
            // This when covers Res, DepositRequest and null. Res draws a local drawable tinted
            // iconPrimary. DepositRequest loads its url. Null falls back to the tinted
            // placeholder.
            when (icon) {
                is Res -> {
                    PainterImage(
                        painter = painterResource(icon.drawableRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(colors.iconPrimary)
                    )
                }

                is DepositRequest -> {
                    // The image crossfades in when loaded. If the load fails, the error slot shows
                    // the same tinted placeholder that a null icon gets.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(icon.url)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        error = {
                            PainterImage(
                                painter = painterResource(R.drawable.ic_image_placeholder_40),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(colors.iconPlaceholder)
                            )
                        }
                    )
                }

                null -> {
                    PainterImage(
                        painter = painterResource(R.drawable.ic_image_placeholder_40),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(colors.iconPlaceholder)
                    )
                }
            }
        }
        // Selection takes precedence: a selected tile shows the lock badge and ignores the
        // indicator entirely.
        if (selected) {
            // The badge is aligned to the bottom-end of the 36dp padded area and then shifted 6dp.
            // Its right edge lands at 4 + 36 + 6 = 46dp, which is 2dp past the 44dp tile, so it
            // overhangs the corner.
            Icon(
                painter = painterResource(R.drawable.ic_lock_16),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd)
                    .offset(6.dp, 6.dp)
                    .badgeBackground(colors.surfaceSecondary, CornerSizeDefaults.circle)
                    .padding(4.dp),
                tint = colors.textTertiary
            )
        } else if (indicator != null) {
            // Rejected and expired share the warning icon. A null status draws the same wallet
            // icon as verified.
            val (iconRes, tint) = when (indicator.cardStatus) {
                VerificationStatus.verified -> R.drawable.ic_wallet_16 to colors.iconPrimary
                VerificationStatus.inProcess -> R.drawable.ic_clock_circle_solid_12 to colors.statusPending
                VerificationStatus.rejected -> R.drawable.ic_warning_solid_12 to colors.statusWarning
                VerificationStatus.expired -> R.drawable.ic_warning_solid_12 to colors.statusWarning
                null -> R.drawable.ic_wallet_16 to colors.iconPrimary
            }
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd)
                    .offset(6.dp, 6.dp)
                    .badgeBackground(colors.surfaceSecondary, CornerSizeDefaults.circle)
                    .padding(4.dp),
                tint = tint
            )
        }
    }
}

@Composable
fun renderStatusRow(
    option: PaymentType,
    modifier: Modifier
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        modifier = modifier
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PaddedSpacer(16f)
        // Only the listed icon values get a drawable. Any other value gives null, which
        // renderLeadingIcon shows as the bordered placeholder.
        val iconRes = when (option.icon) {
            Cen.visa -> Res(R.drawable.ic_card_bulk_24)
            Cen.sepa -> Res(R.drawable.ic_money_24)
            Cen.zellepay -> Res(R.drawable.ic_wallet_bulk_24)
            Cen.cryptopay -> Res(R.drawable.ic_crypto_btc_bulk_24)
            Cen.cashapppay -> Res(R.drawable.ic_money_in_bulk_24)
            Cen.paypal -> Res(R.drawable.ic_bank_bulk_24)
            else -> null
        }
        // With a null indicator and default selection, this tile never shows a badge.
        renderLeadingIcon(icon = iconRes, indicator = null)
        PaddedSpacer(8f)
        Text(
            text = option.name,
            style = typography.bodyMedium,
            color = colors.textPrimary,
            modifier = Modifier.weight(1f)
        )
        PaddedSpacer(12f)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            tint = colors.textTertiary,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        PaddedSpacer(16f)
    }
}


/**
 * A section heading in titleSmall and textSecondary, padded 16dp sideways and 8dp vertically
 * across the full width.
 */
@Composable
fun renderCaption(
    text: String,
    modifier: Modifier
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Text(
        text = text,
        style = typography.titleSmall,
        color = colors.textSecondary,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}


/**
 * This is a plain function, not a composable, because it only registers entries on the given
 * LazyListScope. It must be called from a lazy list's content block.
 */
fun renderLazyItems(
    lazyListScope: LazyListScope,
    deposit: List<DynamicItemValue>,
    selected: CentOption,
    onSelect: (DynamicItemValue) -> Unit,
) {
    // One shape instance is created per call and shared by every entry.
    val shape = CornerSizeDefaults.allCorners(16f)
    // Selection goes through onSelect. The onClick passed is empty, so any tap that
    // ListItemContent routes to onClick does nothing here.
    lazyListScope.items(deposit) { item ->
        ListItemContent(
            item = item,
            selected = selected,
            onSelect = onSelect,
            onClick = {},
            elevation = 4.dp,
            shape = shape
        )
    }
}
