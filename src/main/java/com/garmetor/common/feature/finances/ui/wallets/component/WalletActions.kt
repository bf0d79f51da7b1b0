/*
 * Draws a row of equal-width tappable tiles, one per wallet action, each with a layered accent
 * icon and a title of up to two lines. Tapping a tile passes its action to onAction. Each tile's
 * icon and title come from two private extension properties that map every Wallet.Action case to a
 * drawable and a string. Tiles appear in the set's iteration order.
 */
package com.garmetor.common.feature.finances.ui.wallets.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Because actions is a Set, no tile is repeated; an empty set draws a row with no tiles.
 */
@Composable
internal fun WalletActions(
    actions: Set<Wallet.Action>,
    onAction: (Wallet.Action) -> Unit,
) {
    // Alignment.Top keeps the tiles aligned at their top edges when one title wraps to two lines
    // and another does not.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives each tile an equal share of the width. With two actions on a 360dp-wide
        // row, 360 minus 32 of margins minus one 16dp gap leaves 312, so each tile is 156dp.
        // Because surface comes before padding, both the background and the click area cover the
        // tile's 12dp inner padding.
        actions.forEach { action ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                        onClick = { onAction(action) },
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is built in layers: a 40dp rounded box on layer 2, inset 8dp to a 24dp
                // accent circle at 25% alpha, then inset 6dp more, which leaves 12dp for the
                // glyph. The title beside it carries the label, so the icon has no
                // contentDescription.
                Icon(
                    modifier = Modifier
                        .size(40.dp)
                        .surface(
                            color = AppTheme.colors.surfaceLayer2,
                            shape = RoundedCornerShape(12.dp),
                        )
                        .padding(8.dp)
                        .surface(
                            color = AppTheme.colors.contentAccent.copy(alpha = 0.25f),
                            shape = CircleShape,
                        )
                        .padding(6.dp),
                    painter = painterResource(action.iconRes),
                    contentDescription = null,
                    tint = AppTheme.colors.contentAccent,
                )
                // The title takes the width left after the icon and the 12dp gap, and is cut off
                // with an ellipsis after the second line.
                Text(
                    text = stringResource(action.titleRes),
                    color = AppTheme.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body2,
                )
            }
        }
    }
}

/**
 * The when has no else branch, so a new Wallet.Action case will not compile here until it is given
 * a drawable.
 */
@get:DrawableRes
private val Wallet.Action.iconRes: Int
    get() = when (this) {
        Wallet.Action.Withdrawal -> R.drawable.ic_arrow_up_8_10
        Wallet.Action.Deposit -> R.drawable.ic_arrow_down_8_10
    }

/**
 * Like iconRes, this when is exhaustive, but its strings come from the translations module's R,
 * not the uikit R imported above.
 */
@get:StringRes
private val Wallet.Action.titleRes: Int
    get() = when (this) {
        Wallet.Action.Withdrawal -> com.garmetor.core.translations.R.string.walletDetail_action_withdrawal
        Wallet.Action.Deposit -> com.garmetor.core.translations.R.string.walletDetail_action_deposit
    }
