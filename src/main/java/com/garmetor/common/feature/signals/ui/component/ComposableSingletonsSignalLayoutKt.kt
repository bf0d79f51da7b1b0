/*
 * Keeps two composable lambdas as fields of a singleton object, so every caller reuses the same
 * lambda instances. One draws the favorite status icon inside the caller's Box scope. The other
 * draws SignalLayout for one fixed Signal on a rounded surface inside the caller's Column scope.
 * Neither lambda holds state.
 */
package com.garmetor.common.feature.signals.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.SeparatedIconScope
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDateTime

object ComposableSingletonsSignalLayoutKt {
    internal val favoriteStatusIconContent: @Composable BoxScope.() -> Unit = {
        with(SeparatedIconScope) {
            // FavoriteStatusIcon resolves through the SeparatedIconScope that `with` brings into
            // scope, and it gets a bare Modifier with no size or padding.
            FavoriteStatusIcon(modifier = Modifier)
        }
    }

    /**
     * The outer Column paints surfaceLayer1 with 16dp rounded corners, and SignalLayout adds 16dp
     * horizontal and 12dp vertical padding inside that surface.
     */
    internal val signalLayoutContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Signal is built from positional arguments; its timestamp is 20:15:00 on 1 January of
            // year 0, and its trailing map is empty.
            SignalLayout(
                signal = Signal(
                    true,
                    "AUDCAD",
                    Symbol("AUDCAD"),
                    SymbolOriginal("AUDCAD"),
                    InstrumentIcon.Single(UrlPath("")),
                    LocalDateTime.of(0, 1, 1, 20, 15, 0),
                    Signal.Recommendation.Buy,
                    emptyMap(),
                ),
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            )
        }
    }
}
