/*
 * Keeps one composable lambda, stored once in an object, that draws an accent-tinted chart-bar
 * icon centred on a rounded tile.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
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

internal object ComposableSingletonsAllTradesCard {
    /**
     * It has a RowScope receiver, so it can only be invoked inside a Row or another RowScope.
     * Padding comes before size, so the 4dp start gap sits outside the 40dp tile and the element
     * takes 44dp of width. The 12dp-rounded surface covers just the tile.
     */
    val chartBarIcon: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(40.dp)
                .surface(AppTheme.colors.surfaceLayer2, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.ic_chart_bar_bulk_24),
                contentDescription = "chart bar icon",
                tint = AppTheme.colors.contentAccent,
            )
        }
    }
}
