/*
 * Composable bodies for lazy list items. Each takes the item scope as an ordinary parameter, but
 * only the empty history state passes it on.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.HistoryEmptyState
import com.garmetor.uikit.component.ButtonDefaults
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.VSpacer

/**
 * Composable item bodies used by the instrument details list.
 */
internal object InstrumentDetailsScreenSingletons {

    /**
     * The scope is not used here, though the signature matches the other item bodies.
     */
    @Composable
    fun renderSurfaceDivider(lazyItemScope: LazyItemScope) {
        SurfaceDivider()
    }

    @Composable
    fun renderHistoryEmptyState(lazyItemScope: LazyItemScope) {
        HistoryEmptyState(androidx.compose.foundation.lazy.a_2.f(lazyItemScope, Modifier, 0f, 1, null))
    }

    /**
     * The height is 64dp plus the large button's minimum height, so the gap follows any change to
     * that button size.
     */
    @Composable
    fun renderTradeSpacer(lazyItemScope: LazyItemScope) {
        // Leaves room for a large button below the list
        VSpacer(64.dp + ButtonDefaults.minHeight(ButtonSize.Large))
    }
}
