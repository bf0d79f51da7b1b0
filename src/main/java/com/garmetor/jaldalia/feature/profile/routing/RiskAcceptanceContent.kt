/*
 * Routing entry that renders the shared risk-acceptance screen, passing it no arguments.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.RiskAcceptanceScreen

@Composable
fun RiskAcceptanceContent() {
    RiskAcceptanceScreen()
}
