/*
 * Renders a tappable banner that shows a card's verification status. The banner has an icon on a
 * tinted tile, a title, a description and, for statuses that need the user's action, a forward
 * chevron. Extension properties on the status map each value to a drawable, a tint, a pale tile
 * colour and string resource ids, and the composable reads all of them. The colour getters are
 * @Composable because they read AppTheme, so they can only be used during composition. The
 * resource id properties are plain, and their ids are resolved by stringResource at the call site.
 */
package com.garmetor.common.feature.finances.ui.wallets.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * onClick is passed to the banner surface for every status, even when no chevron is shown; the
 * default is a no-op.
 */
@Composable
fun WalletVerificationStatus(
    status: Wallet.Method.Card.Status,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The first padding comes before surface, so its 16dp lies outside the rounded background as a
    // margin. The last padding comes after surface, so it insets the content by 16dp horizontally
    // and 12dp vertically inside the background.
    Row(
        modifier =
            modifier
                .padding(16.dp)
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(20.dp),
                    onClick = onClick,
                ).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // align(Alignment.Top) overrides the row's centre alignment, so the icon stays at the top
        // when the text wraps. The 8dp padding inside the 40dp tile leaves 24dp for the glyph.
        Icon(
            modifier =
                Modifier
                    .size(40.dp)
                    .align(Alignment.Top)
                    .surface(
                        color = status.backgroundColor.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(12.dp),
                    ).padding(8.dp),
            painter = painterResource(id = status.toDrawableRes()),
            contentDescription = null,
            tint = status.color,
        )
        // weight(1f) gives the text all width left over after the icons, which keeps the chevron
        // at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(status.titleRes),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1,
            )
            Text(
                text = stringResource(status.descriptionRes),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
        // Only statuses that need the user's action show the forward chevron
        if (status == Wallet.Method.Card.Status.NotVerified || status == Wallet.Method.Card.Status.Rejected) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_forward_24),
                contentDescription = "icon forward",
                tint = AppTheme.colors.contentSecondary,
            )
        }
    }
}

/**
 * Because this when has no else branch, each status maps to exactly one drawable, and a new status
 * must be added here before the code compiles.
 */
fun Wallet.Method.Card.Status.toDrawableRes(): Int =
    when (this) {
        Wallet.Method.Card.Status.NotVerified -> R.drawable.ic_warning_solid_12
        Wallet.Method.Card.Status.OnVerification -> R.drawable.ic_clock_circle_solid_12
        Wallet.Method.Card.Status.Verified -> R.drawable.ic_checklist_circle_solid_16
        Wallet.Method.Card.Status.Rejected -> R.drawable.ic_close_circle_solid_12
    }

/**
 * Used both as the icon tint and, for NotVerified and Rejected, gives the same negative colour.
 */
val Wallet.Method.Card.Status.color: Color
    @Composable
    get() =
        when (this) {
            Wallet.Method.Card.Status.NotVerified -> AppTheme.colors.contentNegative
            Wallet.Method.Card.Status.OnVerification -> AppTheme.colors.contentWarning
            Wallet.Method.Card.Status.Verified -> AppTheme.colors.contentPositive
            Wallet.Method.Card.Status.Rejected -> AppTheme.colors.contentNegative
        }

/**
 * Visible only in this file; the banner fades it further with alpha 0.2f for the icon tile.
 */
private val Wallet.Method.Card.Status.backgroundColor: Color
    @Composable
    get() =
        when (this) {
            Wallet.Method.Card.Status.NotVerified -> AppTheme.colors.surfaceLayerNegativePale
            Wallet.Method.Card.Status.OnVerification -> AppTheme.colors.surfaceLayerWarningPale
            Wallet.Method.Card.Status.Verified -> AppTheme.colors.surfaceLayerPositivePale
            Wallet.Method.Card.Status.Rejected -> AppTheme.colors.surfaceLayerNegativePale
        }

/**
 * Returns a resource id, not text, so it can be read outside composition.
 */
@get:StringRes
val Wallet.Method.Card.Status.titleRes: Int
    get() =
        when (this) {
            Wallet.Method.Card.Status.NotVerified -> com.garmetor.core.translations.R.string.walletDetail_banner_cardUnverified_title
            Wallet.Method.Card.Status.OnVerification -> com.garmetor.core.translations.R.string.walletDetail_banner_cardOnVerification_title
            Wallet.Method.Card.Status.Verified -> com.garmetor.core.translations.R.string.walletDetail_banner_cardVerified_title
            Wallet.Method.Card.Status.Rejected -> com.garmetor.core.translations.R.string.walletDetail_banner_cardRejected_title
        }

/**
 * Returns a resource id like titleRes, and the banner shows it as the secondary caption line.
 */
@get:StringRes
val Wallet.Method.Card.Status.descriptionRes: Int
    get() =
        when (this) {
            Wallet.Method.Card.Status.NotVerified -> com.garmetor.core.translations.R.string.walletDetail_banner_cardUnverified_description
            Wallet.Method.Card.Status.OnVerification -> com.garmetor.core.translations.R.string.walletDetail_banner_cardOnVerification_description
            Wallet.Method.Card.Status.Verified -> com.garmetor.core.translations.R.string.walletDetail_banner_cardVerified_title
            Wallet.Method.Card.Status.Rejected -> com.garmetor.core.translations.R.string.walletDetail_banner_cardUnverified_description
        }
