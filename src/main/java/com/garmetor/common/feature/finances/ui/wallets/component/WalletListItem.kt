package com.garmetor.common.feature.finances.ui.wallets.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.uikit.theme.AppTheme

/**
 * One wallet of the list: its icon, name and the number, purse or description, whichever is set
 * first.
 */
@Composable
fun WalletListItem(
    wallet: Wallet,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        WalletIcon(wallet = wallet)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = wallet.name,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = wallet.number ?: wallet.purse ?: wallet.description,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentTertiary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
