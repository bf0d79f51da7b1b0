/*
 * Composable route that shows the demo account replenishment screen, passing it no arguments or
 * state.
 */
package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.ui.deposit.demo.DemoAccountReplenishmentScreen

@Composable
internal fun DemoAccountReplenishmentRoute() {
    DemoAccountReplenishmentScreen()
}
