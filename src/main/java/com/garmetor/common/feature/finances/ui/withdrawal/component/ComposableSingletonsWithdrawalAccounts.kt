/*
 * Holds composable icon lambdas as fields of one object, so each lambda is created once and the
 * same instance can be passed as a slot wherever it is used.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsWithdrawalAccounts {
    val cardIconLambda: @Composable () -> Unit = @Composable {
        CardIcon()
    }

    /**
     * A decorative icon with no content description, tinted with the theme's quaternary content
     * color.
     */
    val arrowDownIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_circle_16),
            contentDescription = null,
            tint = AppTheme.colors.contentQuaternary
        )
    }
}
