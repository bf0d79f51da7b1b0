/*
 * Provides three stored composable lambdas: a wallet icon inside a rounded tile, a small
 * down-arrow circle icon, and a source block drawn on a rounded surface with padding supplied by
 * the caller. All colours come from AppTheme, so each piece follows the active theme.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsDemoAccountsDetails {
    val demoWallet: @Composable () -> Unit = { demoWalletIcon() }

    @Composable
    private fun demoWalletIcon() {
        // Modifier order decides the sizes. size fixes the box at 44 dp, then padding insets it by
        // 4 dp, so the background tile drawn afterwards is 36 by 36 dp with 12 dp corners. That
        // leaves a 4 dp transparent margin around it.
        val modifier = Modifier
            .size(44.dp)
            .padding(4.dp)
            .background(
                color = AppTheme.colors.surfaceLayer2,
                shape = RoundedCornerShape(12.dp)
            )
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The 24 dp icon is centred in the 36 dp tile, which leaves 6 dp on each side. With a
            // null contentDescription, accessibility services treat it as decorative.
            Icon(
                painter = painterResource(R.drawable.ic_wallet_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent
            )
        }
    }

    val demoArrowDown: @Composable () -> Unit = { demoArrowDownIcon() }

    @Composable
    private fun demoArrowDownIcon() {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_circle_16),
            contentDescription = null,
            tint = AppTheme.colors.contentQuaternary
        )
    }

    /**
     * The caller decides the inset by passing PaddingValues.
     */
    val demoSource: @Composable (PaddingValues) -> Unit = { paddingValues -> demoSourceContent(paddingValues) }

    @Composable
    private fun demoSourceContent(paddingValues: PaddingValues) {
        // padding is applied after surface, so the rounded layer1 surface covers the whole area
        // and only the content is inset. Swapping the two calls would shrink the surface as well.
        LiteFinanceSource(
            Modifier
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(paddingValues)
        )
    }
}
