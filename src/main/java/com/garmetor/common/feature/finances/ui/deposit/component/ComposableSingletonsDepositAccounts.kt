/*
 * Holds two stored lambdas. One draws a down-arrow circle icon in the quaternary content colour,
 * matching the one in the demo account details. The other draws the card icon through CardIcon.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsDepositAccounts {
    val depositArrowDown: @Composable () -> Unit = { depositArrowDownIcon() }

    @Composable
    private fun depositArrowDownIcon() {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_circle_16),
            contentDescription = null,
            tint = AppTheme.colors.contentQuaternary
        )
    }

    /**
     * Wraps CardIcon with no arguments so it fits a parameterless composable slot.
     */
    val depositCard: @Composable () -> Unit = { depositCardIcon() }

    @Composable
    private fun depositCardIcon() {
        CardIcon()
    }
}
