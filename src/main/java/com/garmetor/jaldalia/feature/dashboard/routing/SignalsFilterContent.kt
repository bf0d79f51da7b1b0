/*
 * A singleton composable lambda that renders SignalsFilterScreen with no arguments, so it keeps no
 * per-instance state.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter.SignalsFilterScreen

private object SignalsFilterContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SignalsFilterScreen()
    }
}
