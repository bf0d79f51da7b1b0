package com.garmetor.common.feature.finances.ui.wallets.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Sizes of a wallet icon: the whole [container], the method [logo] inside it and the card status
 * badge [overlay].
 */
enum class WalletIconSize(val container: Dp, val logo: Dp, val overlay: Dp) {
    Small(container = 48.dp, logo = 24.dp, overlay = 20.dp),
    Medium(container = 80.dp, logo = 40.dp, overlay = 24.dp),
}

/**
 * The wallet's method icon on a rounded [logoAreaColor] square; a card also shows its verification
 * status in the bottom-end corner.
 */
@Composable
fun WalletIcon(
    wallet: Wallet,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surfaceLayer1,
    logoAreaColor: Color = AppTheme.colors.surfaceLayer2,
    size: WalletIconSize = WalletIconSize.Small,
) {
    val method = wallet.method
    Box(
        modifier = modifier
            .size(size.container)
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .padding(4.dp)
            .background(logoAreaColor, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(
                if (method is Wallet.Method.Card) R.drawable.ic_card_bulk_24 else R.drawable.ic_wallet_bulk_24,
            ),
            contentDescription = null,
            modifier = Modifier.size(size.logo),
            tint = Color.Unspecified,
        )
        if (method is Wallet.Method.Card) {
            Icon(
                painter = painterResource(method.status.toDrawableRes()),
                contentDescription = null,
                modifier = Modifier
                    .size(size.overlay)
                    .align(Alignment.BottomEnd)
                    .offset(size.overlay / 4, size.overlay / 4)
                    .background(backgroundColor, CircleShape)
                    .padding(4.dp),
                tint = method.status.color,
            )
        }
    }
}
