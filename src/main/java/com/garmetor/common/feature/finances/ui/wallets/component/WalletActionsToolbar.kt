/*
 * Draws the header of a wallet screen as a centered column: the wallet icon, an identifier
 * headline, the wallet name and, when present, the action tiles, followed by a divider. The
 * headline uses the first available of card number, purse or description. Taps on the action tiles
 * are passed to onAction unchanged.
 */
package com.garmetor.common.feature.finances.ui.wallets.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.ui.formatter.adjustPlusInRtl
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun WalletActionsToolbar(
    wallet: Wallet,
    onAction: (Wallet.Action) -> Unit,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.surfaceBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        VSpacer(height = 16.dp)
        WalletIcon(
            wallet = wallet,
            backgroundColor = AppTheme.colors.surfaceLayer1,
            logoAreaColor = AppTheme.colors.surfaceLayer2,
            size = WalletIconSize.Medium,
        )
        VSpacer(height = 40.dp)
        // The headline uses the number split into groups of four when it is present:
        // "1234567890123456" becomes "1234 5678 9012 3456", and "12345" becomes "1234 5". Without
        // a number it uses purse, then description. adjustPlusInRtl is applied to whichever value
        // is chosen.
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = (wallet.number?.chunked(4)?.joinToString(" ") ?: wallet.purse ?: wallet.description)
                .adjustPlusInRtl(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
            textAlign = TextAlign.Center,
        )
        VSpacer(height = 8.dp)
        // The name is centered and cut off with an ellipsis when it does not fit.
        HtmlText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = wallet.name,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
        // The 40dp spacer sits inside the check, so a wallet with no actions leaves no empty gap
        // above the divider.
        if (wallet.actions.isNotEmpty()) {
            VSpacer(height = 40.dp)
            WalletActions(
                actions = wallet.actions,
                onAction = onAction,
            )
        }
        // The bottom spacing and the divider are drawn whether or not the actions row is shown.
        VSpacer(height = 24.dp)
        SurfaceDivider()
    }
}
