/*
 * Stacks one TrailingSignal for each Signal.Recommendation value in the caller's Column scope.
 */
package com.garmetor.common.feature.signals.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.garmetor.common.feature.signals.domain.entity.Signal

object ComposableSingletonsTrailingSignalKt {
    internal val trailingSignalsContent: @Composable ColumnScope.() -> Unit = {
        Signal.Recommendation.entries.forEach {
            TrailingSignal(it)
        }
    }
}
