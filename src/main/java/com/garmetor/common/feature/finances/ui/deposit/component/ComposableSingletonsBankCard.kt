/*
 * Holds one stored lambda that draws the card-scan icon, tinted with the theme's tertiary content
 * colour, for any slot that takes a parameterless composable.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsBankCard {
    /**
     * Because this is a val inside an object, every read returns the same lambda instance.
     */
    val scanCardIcon: @Composable () -> Unit = { scanCardIconContent() }

    @Composable
    private fun scanCardIconContent() {
        Icon(
            painter = painterResource(R.drawable.ic_scan_24),
            contentDescription = "scan card",
            tint = AppTheme.colors.contentTertiary
        )
    }
}
