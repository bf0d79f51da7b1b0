/*
 * Routing entry that renders the shared SumSub screen, passing no arguments.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.sumsub.SumSubScreen

@Composable
fun SumSubContent() {
    SumSubScreen()
}
